// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Biome {
    /**
     * Any map decodes to a bare Biome. Minecraft's codec reads climate, effects and generation
     * settings.
     */
    public static final Codec<Biome> DIRECT_CODEC = (ops, input) -> ops.getMap(input).map(map -> new Biome());
    public static final Codec<Holder<Biome>> f_47431_ = RegistryFileCodec.create(Registries.BIOME, DIRECT_CODEC);
}
