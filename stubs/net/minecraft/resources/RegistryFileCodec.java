// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;
import net.minecraft.core.*;

public final class RegistryFileCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;
    private final Codec<E> elementCodec;

    private RegistryFileCodec(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) { this.registryKey = registryKey; this.elementCodec = elementCodec; }
    public static <E> RegistryFileCodec<E> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) { return new RegistryFileCodec<>(registryKey, elementCodec); }
    /**
     * With ops that are not RegistryOps, an id input fails here; Minecraft decodes any input
     * through the element codec in that case.
     */
    public DataResult<Holder<E>> read(DynamicOps<Object> ops, Object input) {
        DataResult<ResourceLocation> id = ResourceLocation.CODEC.read(ops, input);
        return id.result().isPresent() ? RegistryFixedCodec.lookup(ops, registryKey, id.result().get()) : elementCodec.read(ops, input).map(Holder::direct);
    }
}
