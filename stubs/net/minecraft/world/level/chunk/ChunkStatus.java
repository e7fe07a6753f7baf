// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus FULL = new ChunkStatus();
}
