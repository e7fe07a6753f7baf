package com.example.chaotic_world_content.darkworld.world;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Scatters Tall Purple Grass on the field's dark grass, never on the board.
 */
public final class ScarletDecoration {
    private static final int GRASS_ATTEMPTS = 4;

    private ScarletDecoration() {}

    /**
     * The spots come from the seed and chunk position, so decorating the same chunk again picks
     * the same spots, finds grass already there and adds nothing.
     */
    public static void decorate(WorldGenLevel level, ChunkAccess chunk) {
        ChunkPos pos = chunk.m_7697_();
        RandomSource random = RandomSource.create(level.getSeed() ^ pos.toLong());
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int attempt = 0; attempt < GRASS_ATTEMPTS; attempt++) {
            int localX = random.nextInt(16);
            int localZ = random.nextInt(16);
            int worldX = pos.m_45604_() + localX;
            int worldZ = pos.m_45605_() + localZ;
            if (ScarletTerrain.isInsideBoard(worldX, worldZ)) continue;
            // Carving may have opened the surface, so the block must still be grass with air above.
            int surface = ScarletTerrain.heightAt(level.getSeed(), worldX, worldZ);
            if (!chunk.m_8055_(mutable.m_122178_(localX, surface, localZ)).m_60713_(DarkWorldRegistry.DARK_GRASS_BLOCK.get())
                    || !chunk.m_8055_(mutable.m_122178_(localX, surface + 1, localZ)).isAir()) continue;
            chunk.m_6978_(mutable, DarkWorldRegistry.TALL_PURPLE_GRASS.get().m_49966_(), false);
        }
    }
}
