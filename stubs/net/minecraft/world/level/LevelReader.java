// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;

public interface LevelReader extends BlockAndTintGetter {
    ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load);
    default ChunkAccess getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4, ChunkStatus.FULL, true); }
    RegistryAccess registryAccess();
    default RegistryAccess m_9598_() { return registryAccess(); }
    /**
     * Outside build height this gives plain air, whereas Minecraft's Level gives void air.
     */
    default BlockState getBlockState(BlockPos pos) { return isOutsideBuildHeight(pos.getY()) ? Blocks.AIR.m_49966_() : getChunk(pos).getBlockState(pos); }
    default int getHeight(Heightmap.Types type, int x, int z) { return getChunk(new BlockPos(x, 0, z)).getHeight(type, x & 15, z & 15) + 1; }
}
