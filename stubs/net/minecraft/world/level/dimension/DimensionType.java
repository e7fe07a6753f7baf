// Stand-in for Minecraft.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class DimensionType {
    /**
     * Decodes no fields, unlike Minecraft's.
     */
    public static final Codec<DimensionType> DIRECT_CODEC = (ops, input) -> ops.getMap(input).map(map -> new DimensionType());
    public static final Codec<Holder<DimensionType>> CODEC = RegistryFileCodec.create(Registries.DIMENSION_TYPE, DIRECT_CODEC);
}
