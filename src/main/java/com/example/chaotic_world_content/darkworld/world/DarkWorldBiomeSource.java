/*
 * A biome source with exactly two biomes. Columns inside the board get boardBiome and every other
 * column gets fieldBiome, as decided by ScarletTerrain.isInsideBoard. The codec stores both
 * holders under board_biome and field_biome.
 */
package com.example.chaotic_world_content.darkworld.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

public final class DarkWorldBiomeSource extends BiomeSource {
    public static final Codec<DarkWorldBiomeSource> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Biome.f_47431_.fieldOf("board_biome").forGetter(source -> source.boardBiome),
            Biome.f_47431_.fieldOf("field_biome").forGetter(source -> source.fieldBiome)
    ).apply(instance, instance.stable(DarkWorldBiomeSource::new)));

    private final Holder<Biome> boardBiome;
    private final Holder<Biome> fieldBiome;

    public DarkWorldBiomeSource(Holder<Biome> boardBiome, Holder<Biome> fieldBiome) {
        this.boardBiome = boardBiome;
        this.fieldBiome = fieldBiome;
    }

    @Override
    protected Codec<? extends BiomeSource> m_5820_() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        // These are the only two biomes m_203407_ can return.
        return Stream.of(boardBiome, fieldBiome);
    }

    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
        // Sample at the centre of the quart cell
        int blockX = QuartPos.m_175402_(x) + 2;
        int blockZ = QuartPos.m_175402_(z) + 2;
        // Height is ignored, so each column has a single biome from top to bottom. With quart
        // cells four blocks wide, quart x 3 covers blocks 12 to 15 and is tested at block 14.
        return ScarletTerrain.isInsideBoard(blockX, blockZ) ? boardBiome : fieldBiome;
    }
}
