/*
 * A chunk generator for the dark world that builds every column from ScarletTerrain's seeded
 * height. Each column is bedrock at y 0 and stone above it. The top is a checker block on the
 * board, or dark grass over three dirt layers elsewhere. The seed is stored by m_255169_, so that
 * call must come before any terrain or height query. Caves come from a lazily built overworld
 * noise generator, after which board columns are rebuilt up to ScarletTerrain.BOARD_Y.
 * generateTerrain, m_214184_ and restoreGreatBoardColumns each encode this column layout, so they
 * must change together.
 */
package com.example.chaotic_world_content.darkworld.world;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.stream.Stream;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.registries.ForgeRegistries;

public final class DarkWorldChunkGenerator extends ChunkGenerator {
    /**
     * The stored form holds the flat settings and both biomes. The constructor rebuilds the biome
     * source from the two biomes, so the source itself is not stored.
     */
    public static final Codec<DarkWorldChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            FlatLevelGeneratorSettings.f_70347_.fieldOf("settings").forGetter(generator -> generator.settings),
            Biome.f_47431_.fieldOf("board_biome").forGetter(generator -> generator.boardBiome),
            Biome.f_47431_.fieldOf("field_biome").forGetter(generator -> generator.fieldBiome)
    ).apply(instance, instance.stable(DarkWorldChunkGenerator::new)));

    private final FlatLevelGeneratorSettings settings;
    private final Holder<Biome> boardBiome;
    private final Holder<Biome> fieldBiome;
    /**
     * Volatile because m_255169_ writes it while worldgen threads read it. Any height query made
     * before that call uses the field's default value.
     */
    private volatile long levelSeed;
    /**
     * Built on first use by vanillaCarver and then shared across threads.
     */
    private volatile NoiseBasedChunkGenerator vanillaCarver;

    public DarkWorldChunkGenerator(
            FlatLevelGeneratorSettings settings,
            Holder<Biome> boardBiome,
            Holder<Biome> fieldBiome
    ) {
        super(new DarkWorldBiomeSource(boardBiome, fieldBiome), Util.m_143827_(settings::m_226294_));
        this.settings = settings;
        this.boardBiome = boardBiome;
        this.fieldBiome = fieldBiome;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public ChunkGeneratorStructureState m_255169_(
            HolderLookup<StructureSet> structureSets,
            RandomState random,
            long seed
    ) {
        // The terrain height depends on the seed, which is only known from here on
        this.levelSeed = seed;
        // Uses the structure sets named in the flat settings when they carry a list; otherwise it
        // uses every set in the lookup.
        Stream<Holder<StructureSet>> structures = settings.m_209810_()
                .map(HolderSet::m_203614_)
                .orElseGet(() -> structureSets.m_214062_().map(holder -> holder));
        return ChunkGeneratorStructureState.m_255343_(random, seed, f_62137_, structures);
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(
            Executor executor,
            Blender blender,
            RandomState random,
            StructureManager structureManager,
            ChunkAccess chunk
    ) {
        // The whole fill runs on the calling thread, so the returned future is already complete.
        generateTerrain(chunk);
        return CompletableFuture.completedFuture(chunk);
    }

    private void generateTerrain(ChunkAccess chunk) {
        ChunkPos pos = chunk.m_7697_();
        BlockState bedrock = Blocks.f_50752_.m_49966_();
        BlockState checker = DarkWorldRegistry.CHECKER_BLOCK.get().m_49966_();
        BlockState grass = DarkWorldRegistry.DARK_GRASS_BLOCK.get().m_49966_();
        BlockState fieldDirt = DarkWorldRegistry.DARK_DIRT.get().m_49966_();
        // darkStone is resolved once per chunk rather than once per block.
        BlockState stone = darkStone().m_49966_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        Heightmap oceanFloor = chunk.m_6005_(Heightmap.Types.OCEAN_FLOOR_WG);
        Heightmap worldSurface = chunk.m_6005_(Heightmap.Types.WORLD_SURFACE_WG);

        for (int localX = 0; localX < 16; localX++) {
            int worldX = pos.m_45604_() + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int worldZ = pos.m_45605_() + localZ;
                // Example: a field column with surface 64 gets bedrock at y 0, stone from 1 to 60,
                // dark dirt from 61 to 63 and grass at 64. A surface of 0 yields only bedrock,
                // because the y == 0 case is checked first.
                int surface = ScarletTerrain.heightAt(levelSeed, worldX, worldZ);
                boolean board = ScarletTerrain.isInsideBoard(worldX, worldZ);
                for (int y = 0; y <= surface; y++) {
                    BlockState state;
                    if (y == 0) {
                        state = bedrock;
                    } else if (y == surface) {
                        state = board ? checker : grass;
                    } else if (!board && y >= surface - 3) {
                        state = fieldDirt;
                    } else {
                        state = stone;
                    }
                    chunk.m_6978_(mutable.m_122178_(localX, y, localZ), state, false);
                    // Both worldgen heightmaps are updated block by block, so they match the fill
                    // without a later rescan.
                    oceanFloor.m_64249_(localX, y, localZ, state);
                    worldSurface.m_64249_(localX, y, localZ, state);
                }
            }
        }
    }

    @Override
    public void m_213609_(
            WorldGenLevel level,
            ChunkAccess chunk,
            StructureManager structureManager
    ) {
        super.m_213609_(level, chunk, structureManager);
        // Decoration runs after the parent's step, on the same chunk.
        ScarletDecoration.decorate(level, chunk);
    }

    @Override
    public void m_214194_(
            WorldGenRegion level,
            StructureManager structures,
            RandomState random,
            ChunkAccess chunk
    ) {
    }

    @Override
    public void m_213679_(
            WorldGenRegion level,
            long seed,
            RandomState random,
            BiomeManager biomes,
            StructureManager structures,
            ChunkAccess chunk,
            GenerationStep.Carving step
    ) {
        // Carving runs first and the board repair second. In the reverse order, caves would cut
        // through the board again.
        vanillaCarver(level).m_213679_(level, seed, random, biomes, structures, chunk, step);
        restoreGreatBoardColumns(chunk);
    }

    @Override
    public void m_6929_(WorldGenRegion level) {
    }

    @Override
    public int m_142051_(LevelHeightAccessor level) {
        return 65;
    }

    @Override
    public int m_214096_(
            int x,
            int z,
            Heightmap.Types type,
            LevelHeightAccessor level,
            RandomState random
    ) {
        // One above the top solid block, which is the first free y of the column, for every
        // heightmap type.
        return ScarletTerrain.heightAt(levelSeed, x, z) + 1;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random) {
        // Rebuilds the same column as generateTerrain without needing a chunk. The two must stay
        // in step, or callers would see a column different from the one placed.
        int surface = ScarletTerrain.heightAt(levelSeed, x, z);
        boolean board = ScarletTerrain.isInsideBoard(x, z);
        BlockState[] states = new BlockState[surface + 1];
        BlockState stone = darkStone().m_49966_();
        for (int y = 0; y <= surface; y++) {
            if (y == 0) {
                states[y] = Blocks.f_50752_.m_49966_();
            } else if (y == surface) {
                states[y] = board
                        ? DarkWorldRegistry.CHECKER_BLOCK.get().m_49966_()
                        : DarkWorldRegistry.DARK_GRASS_BLOCK.get().m_49966_();
            } else if (!board && y >= surface - 3) {
                states[y] = DarkWorldRegistry.DARK_DIRT.get().m_49966_();
            } else {
                states[y] = stone;
            }
        }
        // The base of 0 makes each array index equal to its y.
        return new NoiseColumn(0, states);
    }

    // Lazily built overworld generator used only for carving, with air as fluid so caves stay dry
    private NoiseBasedChunkGenerator vanillaCarver(WorldGenRegion level) {
        // Double-checked locking: the volatile read skips the lock once the generator exists. The
        // second read inside the lock stops two threads from each building one.
        NoiseBasedChunkGenerator local = vanillaCarver;
        if (local != null) {
            return local;
        }
        synchronized (this) {
            local = vanillaCarver;
            if (local != null) {
                return local;
            }

            // Starts from the overworld noise settings in the level's registry. It changes only
            // the default fluid (air), the -63 value that matches m_6337_, and one boolean flag.
            NoiseGeneratorSettings base = level.m_9598_()
                    .m_175515_(Registries.f_256932_)
                    .m_246971_(NoiseGeneratorSettings.f_64432_)
                    .m_203334_();
            NoiseGeneratorSettings dryOverworld = new NoiseGeneratorSettings(
                    base.f_64439_(),
                    base.f_64440_(),
                    Blocks.f_50016_.m_49966_(),
                    base.f_209353_(),
                    base.f_188871_(),
                    base.f_224370_(),
                    -63,
                    base.f_64445_(),
                    false,
                    base.m_209369_(),
                    base.f_209354_()
            );
            local = new NoiseBasedChunkGenerator(f_62137_, Holder.m_205709_(dryOverworld));
            vanillaCarver = local;
            return local;
        }
    }

    // Undo carving inside the board so its columns stay solid up to the checker floor
    private void restoreGreatBoardColumns(ChunkAccess chunk) {
        ChunkPos pos = chunk.m_7697_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        BlockState bedrock = Blocks.f_50752_.m_49966_();
        BlockState stone = darkStone().m_49966_();
        BlockState checker = DarkWorldRegistry.CHECKER_BLOCK.get().m_49966_();
        for (int localX = 0; localX < 16; localX++) {
            int worldX = pos.m_45604_() + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int worldZ = pos.m_45605_() + localZ;
                // Columns outside the board keep whatever shape carving gave them.
                if (!ScarletTerrain.isInsideBoard(worldX, worldZ)) {
                    continue;
                }
                // Fills y 0 to BOARD_Y - 1 with bedrock and then stone, overwriting any carving.
                // Blocks above BOARD_Y are not touched.
                for (int y = 0; y < ScarletTerrain.BOARD_Y; y++) {
                    chunk.m_6978_(mutable.m_122178_(localX, y, localZ), y == 0 ? bedrock : stone, false);
                }
                // Here the checker top always sits at BOARD_Y, whatever heightAt returns for the
                // column.
                chunk.m_6978_(mutable.m_122178_(localX, ScarletTerrain.BOARD_Y, localZ), checker, false);
            }
        }
    }

    @Override
    public void m_213600_(List<String> info, RandomState random, BlockPos pos) {
        info.add("Duskvale Dark World terrain");
    }

    @Override
    public int m_142062_() {
        return 0;
    }

    @Override
    public int m_6331_() {
        return 384;
    }

    @Override
    public int m_6337_() {
        return -63;
    }

    private static Block darkStone() {
        // Looked up on every call, which means once per chunk fill, once per m_214184_ call and
        // once per board repair.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("roaring", "dark_stone"));
        // Falls back to a vanilla block when nothing is registered under that id (the block
        // registry then answers air), so generation still works without it.
        return block == null || block == Blocks.f_50016_ ? Blocks.f_152550_ : block;
    }
}
