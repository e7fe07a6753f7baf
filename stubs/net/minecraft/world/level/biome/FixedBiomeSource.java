// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import java.util.stream.*;
import net.minecraft.core.*;

public class FixedBiomeSource extends BiomeSource {
    private final Holder<Biome> biome;
    public FixedBiomeSource(Holder<Biome> biome) { this.biome = biome; }
    /**
     * This codec stores no biome and always yields this instance, whereas Minecraft's codec
     * records the biome.
     */
    protected Codec<? extends BiomeSource> m_5820_() { return Codec.unit(this); }
    protected Stream<Holder<Biome>> m_274359_() { return Stream.of(biome); }
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) { return biome; }
}
