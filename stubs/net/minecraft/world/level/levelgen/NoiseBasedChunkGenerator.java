// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.blending.*;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final Holder<NoiseGeneratorSettings> settings;
    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) { super(biomeSource, biome -> BiomeGenerationSettings.EMPTY); this.settings = settings; }
    protected Codec<? extends ChunkGenerator> m_6909_() { return Codec.unit(this); }
    /**
     * Copies one column into every x and z up to seaLevel + 1; Minecraft samples noise per
     * position.
     */
    public CompletableFuture<ChunkAccess> m_213974_(Executor e, Blender b, RandomState random, StructureManager s, ChunkAccess chunk) {
        NoiseColumn column = m_214184_(0, 0, chunk, random);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = chunk.getMinBuildHeight(); y <= settings.m_203334_().seaLevel() + 1; y++) for (int i = 0; i < 256; i++) chunk.setBlockState(pos.m_122178_(i & 15, y, i >> 4), column.getBlock(y), false);
        return CompletableFuture.completedFuture(chunk);
    }
    public void m_214194_(WorldGenRegion level, StructureManager s, RandomState random, ChunkAccess chunk) {}
    /**
     * Carves one random sphere per chunk; Minecraft runs the biome's carvers.
     */
    public void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomes, StructureManager s, ChunkAccess chunk, GenerationStep.Carving step) {
        RandomSource rand = RandomSource.create(seed ^ chunk.getPos().toLong() * 341873128712L);
        int cx = chunk.getPos().m_45604_() + 4 + rand.nextInt(8), cy = 8 + rand.nextInt(40), cz = chunk.getPos().m_45605_() + 4 + rand.nextInt(8), r = 2 + rand.nextInt(2);
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            BlockPos pos = new BlockPos(cx + x, cy + y, cz + z);
            if (x * x + y * y + z * z <= r * r && !chunk.getBlockState(pos).is(Blocks.BEDROCK)) chunk.setBlockState(pos, Blocks.AIR.m_49966_(), false);
        }
    }
    /**
     * Same height for every column and type, unlike Minecraft.
     */
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState r) { return settings.m_203334_().seaLevel() + 2; }
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState r) {
        int top = settings.m_203334_().seaLevel() + 1, min = settings.m_203334_().f_64439_().minY();
        BlockState[] column = new BlockState[top + 1 - min];
        for (int y = min; y <= top; y++) column[y - min] = y == min ? Blocks.BEDROCK.m_49966_() : y == top ? Blocks.GRASS_BLOCK.m_49966_() : y >= top - 3 ? Blocks.DIRT.m_49966_() : settings.m_203334_().f_64440_();
        return new NoiseColumn(min, column);
    }
}
