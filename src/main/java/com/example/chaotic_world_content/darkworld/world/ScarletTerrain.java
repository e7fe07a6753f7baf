package com.example.chaotic_world_content.darkworld.world;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Dark World's shape: the Great Board, a flat disc of radius 224 around 0,0 at y 64, inside
 * a field of seeded smooth hills.
 */
public final class ScarletTerrain {
    static final int BOARD_Y = 64;
    private static final double BOARD_RADIUS = 224.0D;
    // Hills rise to full height over this many blocks past the board's edge
    private static final double EDGE_RAMP = 32.0D;

    private ScarletTerrain() {}

    public static boolean isInsideBoard(double x, double z) {
        return x * x + z * z <= BOARD_RADIUS * BOARD_RADIUS;
    }

    // The y of the top solid block: 64 on the board, 64 to 78 in the field
    public static int heightAt(long seed, int x, int z) {
        if (isInsideBoard(x, z)) return BOARD_Y;
        double ramp = Math.min(1.0D, (Math.sqrt((double) x * x + (double) z * z) - BOARD_RADIUS) / EDGE_RAMP);
        double hills = noise(seed, x, z, 64) * 11.0D + noise(seed + 1L, x, z, 16) * 3.0D;
        return BOARD_Y + (int) Math.round(hills * ramp);
    }

    // True when any of the chunk's biome cells changed
    public static boolean assignBiomes(ServerLevel level, ChunkAccess chunk) {
        BiomeSource source = level.getChunkSource().getGenerator().getBiomeSource();
        boolean[] changed = new boolean[1];
        chunk.fillBiomesFromNoise((x, y, z, sampler) -> {
            Holder<Biome> biome = source.m_203407_(x, y, z, sampler);
            // Each cell is read before it is written, so this compares against the old biome.
            if (!biome.equals(chunk.getNoiseBiome(x, y, z))) changed[0] = true;
            return biome;
        }, level.getChunkSource().randomState().sampler());
        return changed[0];
    }

    // Rewrites every column to DarkWorldChunkGenerator's layering, with air above the surface
    public static void shapeChunk(ChunkAccess chunk, long seed) {
        ChunkPos pos = chunk.m_7697_();
        BlockState air = Blocks.f_50016_.m_49966_();
        Block darkStone = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("roaring", "dark_stone"));
        // Same fallback as the generator's when the Roaring block is missing
        BlockState stone = (darkStone == null || darkStone == Blocks.f_50016_ ? Blocks.f_152550_ : darkStone).m_49966_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int localX = 0; localX < 16; localX++) {
            int worldX = pos.m_45604_() + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int worldZ = pos.m_45605_() + localZ;
                int surface = heightAt(seed, worldX, worldZ);
                boolean board = isInsideBoard(worldX, worldZ);
                for (int y = chunk.getMinBuildHeight(); y < chunk.getMaxBuildHeight(); y++) {
                    BlockState state = y < 0 || y > surface ? air : layer(y, surface, board, stone);
                    chunk.m_6978_(mutable.m_122178_(localX, y, localZ), state, false);
                }
            }
        }
    }

    // Bedrock at 0, checker or grass at the surface, three dirt below field grass, stone between.
    private static BlockState layer(int y, int surface, boolean board, BlockState stone) {
        if (y == 0) return Blocks.f_50752_.m_49966_();
        if (y == surface) {
            return (board ? DarkWorldRegistry.CHECKER_BLOCK : DarkWorldRegistry.DARK_GRASS_BLOCK).get().m_49966_();
        }
        return !board && y >= surface - 3 ? DarkWorldRegistry.DARK_DIRT.get().m_49966_() : stone;
    }

    // Value noise on a lattice of the given cell size, smoothly interpolated, in 0 to 1
    private static double noise(long seed, int x, int z, int cell) {
        int cellX = Math.floorDiv(x, cell);
        int cellZ = Math.floorDiv(z, cell);
        double fx = smooth((x - cellX * cell) / (double) cell);
        double fz = smooth((z - cellZ * cell) / (double) cell);
        double north = lerp(fx, lattice(seed, cellX, cellZ), lattice(seed, cellX + 1, cellZ));
        double south = lerp(fx, lattice(seed, cellX, cellZ + 1), lattice(seed, cellX + 1, cellZ + 1));
        return lerp(fz, north, south);
    }

    private static double lattice(long seed, int x, int z) {
        long hash = seed ^ x * 0x9E3779B97F4A7C15L ^ z * 0xC2B2AE3D27D4EB4FL;
        hash = (hash ^ hash >>> 31) * 0xBF58476D1CE4E5B9L;
        hash = (hash ^ hash >>> 29) * 0x94D049BB133111EBL;
        return ((hash ^ hash >>> 32) >>> 11) * 0x1.0p-53;
    }

    private static double smooth(double t) {
        return t * t * (3.0D - 2.0D * t);
    }

    private static double lerp(double t, double from, double to) {
        return from + t * (to - from);
    }
}
