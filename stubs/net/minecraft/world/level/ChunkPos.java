// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.*;

public class ChunkPos {
    public final int x;
    public final int z;
    public ChunkPos(int x, int z) { this.x = x; this.z = z; }
    public ChunkPos(BlockPos pos) { this(pos.getX() >> 4, pos.getZ() >> 4); }
    public ChunkPos(long packed) { this((int) packed, (int) (packed >>> 32)); }
    public static long asLong(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    public long toLong() { return asLong(x, z); }
    public int m_45604_() { return x << 4; }
    public int m_45605_() { return z << 4; }
    public boolean equals(Object o) { return o instanceof ChunkPos p && p.x == x && p.z == z; }
    /**
     * Differs from Minecraft's hash, which mixes x and z with its own constants.
     */
    public int hashCode() { return Long.hashCode(toLong()); }
}
