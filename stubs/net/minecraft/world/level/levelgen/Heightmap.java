// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public class Heightmap {
    public enum Types {
        /**
         * MOTION_BLOCKING ignores fluids here; in Minecraft a block holding fluid also counts.
         */
        WORLD_SURFACE_WG(s -> !s.isAir()), OCEAN_FLOOR_WG(BlockState::blocksMotion), MOTION_BLOCKING(BlockState::blocksMotion);
        final Predicate<BlockState> opaque;
        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }
    }
    private final ChunkAccess chunk;
    private final Types type;
    private final int[] data = new int[256];
    public Heightmap(ChunkAccess chunk, Types type) {
        this.chunk = chunk; this.type = type;
        for (int i = 0; i < 256; i++) data[i] = topFrom(i & 15, chunk.getMaxBuildHeight() - 1, i >> 4);
    }
    private int topFrom(int x, int y, int z) {
        for (; y >= chunk.getMinBuildHeight(); y--) if (type.opaque.test(chunk.getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return chunk.getMinBuildHeight();
    }
    public boolean m_64249_(int x, int y, int z, BlockState state) {
        int first = getFirstAvailable(x, z);
        if (type.opaque.test(state) ? y < first : y != first - 1) return false;
        data[x + z * 16] = type.opaque.test(state) ? y + 1 : topFrom(x, y - 1, z);
        return true;
    }
    public int getFirstAvailable(int x, int z) { return data[x + z * 16]; }
}
