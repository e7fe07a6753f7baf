// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271528_ = new BlockSetType("oak");
}
