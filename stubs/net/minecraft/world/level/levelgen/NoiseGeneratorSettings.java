// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record NoiseGeneratorSettings(NoiseSettings f_64439_, BlockState f_64440_, BlockState defaultFluid, Object f_209353_, Object f_188871_,
        List<?> f_224370_, int seaLevel, boolean f_64445_, boolean aquifersEnabled, boolean m_209369_, boolean f_209354_) {
    public static final ResourceKey<NoiseGeneratorSettings> OVERWORLD = ResourceKey.create(Registries.NOISE_SETTINGS, new ResourceLocation("overworld"));
    public static final ResourceKey<NoiseGeneratorSettings> f_64432_ = OVERWORLD;
    /**
     * Two components are bare Objects, unlike Minecraft's typed settings.
     */
    public static NoiseGeneratorSettings overworld() { return new NoiseGeneratorSettings(new NoiseSettings(-64, 384), Blocks.STONE.m_49966_(), Blocks.WATER.m_49966_(), new Object(), new Object(), List.of(), 63, false, true, true, false); }
}
