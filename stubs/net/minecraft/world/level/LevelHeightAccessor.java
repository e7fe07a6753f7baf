// Stand-in for Minecraft.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    /**
     * Every level here spans -64 to 320. In Minecraft these bounds come from the dimension type.
     */
    default int getMinBuildHeight() { return -64; }
    default int getHeight() { return 384; }
    default int getMaxBuildHeight() { return getMinBuildHeight() + getHeight(); }
    default int getSectionsCount() { return getHeight() >> 4; }
    default int getSectionIndex(int y) { return (y >> 4) - (getMinBuildHeight() >> 4); }
    default boolean isOutsideBuildHeight(int y) { return y < getMinBuildHeight() || y >= getMaxBuildHeight(); }
}
