// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import java.util.stream.*;
import net.minecraft.core.*;

public abstract class BiomeSource implements BiomeResolver {
    protected abstract Codec<? extends BiomeSource> m_5820_();
    protected abstract Stream<Holder<Biome>> m_274359_();
    public abstract Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler);
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) { return m_203407_(x, y, z, sampler); }
}
