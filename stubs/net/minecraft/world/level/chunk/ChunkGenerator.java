// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.blending.*;
import net.minecraft.world.level.levelgen.structure.*;

public abstract class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC = BuiltInRegistries.CHUNK_GENERATOR.byNameCodec().dispatchStable(ChunkGenerator::m_6909_, Function.identity());
    protected final BiomeSource f_62137_;
    /**
     * Ignores the settings function; Minecraft's ChunkGenerator keeps it to give per-biome
     * generation settings.
     */
    protected ChunkGenerator(BiomeSource biomeSource, Function<Holder<Biome>, BiomeGenerationSettings> settings) { f_62137_ = biomeSource; }
    protected abstract Codec<? extends ChunkGenerator> m_6909_();
    public BiomeSource getBiomeSource() { return f_62137_; }
    public ChunkGeneratorStructureState m_255169_(HolderLookup<StructureSet> sets, RandomState random, long seed) { return ChunkGeneratorStructureState.m_255343_(random, seed, f_62137_, sets.m_214062_().map(h -> h)); }
    /**
     * Starts at most one structure per set, picked from the biome sampled at the chunk centre at y
     * 0, and builds no pieces; Minecraft runs each structure's own generator.
     */
    public void createStructures(ChunkGeneratorStructureState state, ChunkAccess chunk) {
        for (Holder<StructureSet> set : state.possibleStructureSets()) {
            Holder<Structure> s = startAt(state, set.m_203334_(), chunk.getPos());
            if (s != null) chunk.setStartForStructure(s.m_203334_(), new StructureStart(s.m_203334_(), chunk.getPos()));
        }
    }
    private Holder<Structure> startAt(ChunkGeneratorStructureState state, StructureSet set, ChunkPos pos) {
        if (!set.placement().getPotentialStructureChunk(state.getLevelSeed(), pos.x, pos.z).equals(pos)) return null;
        Holder<Biome> biome = f_62137_.getNoiseBiome((pos.m_45604_() + 8) >> 2, 0, (pos.m_45605_() + 8) >> 2, state.randomState().sampler());
        return set.structures().stream().map(StructureSet.StructureSelectionEntry::structure).filter(s -> s.m_203334_().biomes().contains(biome)).findFirst().orElse(null);
    }
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnown) {
        ChunkGeneratorStructureState state = level.getChunkSource().getGeneratorState();
        int cx = pos.getX() >> 4, cz = pos.getZ() >> 4;
        Pair<BlockPos, Holder<Structure>> nearest = null;
        double best = Double.MAX_VALUE;
        for (Holder<StructureSet> set : state.possibleStructureSets()) {
            int n = set.m_203334_().placement().spacing();
            for (int rx = Math.floorDiv(cx - radius, n); rx <= Math.floorDiv(cx + radius, n); rx++) for (int rz = Math.floorDiv(cz - radius, n); rz <= Math.floorDiv(cz + radius, n); rz++) {
                ChunkPos c = set.m_203334_().placement().getPotentialStructureChunk(state.getLevelSeed(), rx * n, rz * n);
                Holder<Structure> s = startAt(state, set.m_203334_(), c);
                double dx = c.m_45604_() - pos.getX(), dz = c.m_45605_() - pos.getZ();
                if (s == null || !structures.contains(s) || Math.max(Math.abs(c.x - cx), Math.abs(c.z - cz)) > radius || dx * dx + dz * dz >= best) continue;
                best = dx * dx + dz * dz;
                nearest = Pair.of(new BlockPos(c.m_45604_(), 0, c.m_45605_()), s);
            }
        }
        return nearest;
    }
    public CompletableFuture<ChunkAccess> createBiomes(Executor e, RandomState random, Blender b, StructureManager s, ChunkAccess chunk) {
        chunk.fillBiomesFromNoise(f_62137_, random.sampler());
        return CompletableFuture.completedFuture(chunk);
    }
    public abstract CompletableFuture<ChunkAccess> m_213974_(Executor e, Blender b, RandomState random, StructureManager s, ChunkAccess chunk);
    public abstract void m_214194_(WorldGenRegion level, StructureManager s, RandomState random, ChunkAccess chunk);
    public abstract void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomes, StructureManager s, ChunkAccess chunk, GenerationStep.Carving step);
    /**
     * Empty here, as is the next method; Minecraft places biome features in the first and leaves
     * the second abstract.
     */
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager s) {}
    public void m_6929_(WorldGenRegion level) {}
    public int m_142051_(LevelHeightAccessor level) { return 64; }
    /**
     * Fixed depth, sea level and minimum Y; these are abstract in Minecraft and come from each
     * generator.
     */
    public int m_6331_() { return 384; }
    public int m_6337_() { return 63; }
    public int m_142062_() { return -64; }
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState r);
    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState r);
    public void m_213600_(List<String> info, RandomState r, BlockPos pos) {}
}
