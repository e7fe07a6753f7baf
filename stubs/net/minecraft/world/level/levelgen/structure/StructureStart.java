// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.*;

public record StructureStart(Structure structure, ChunkPos chunkPos) {
    /**
     * Always true here.
     */
    public boolean isValid() { return true; }
}
