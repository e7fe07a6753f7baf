// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.resources.*;

public record ConfiguredFeature<FC, F>(ResourceLocation feature) {
    /**
     * Reads only "type"; Minecraft also decodes "config".
     */
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("type").forGetter(ConfiguredFeature::feature)
    ).apply(i, ConfiguredFeature::new));
}
