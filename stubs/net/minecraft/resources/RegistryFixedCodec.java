// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;
import net.minecraft.core.*;

public final class RegistryFixedCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;

    private RegistryFixedCodec(ResourceKey<? extends Registry<E>> registryKey) { this.registryKey = registryKey; }
    public static <E> RegistryFixedCodec<E> create(ResourceKey<? extends Registry<E>> registryKey) { return new RegistryFixedCodec<>(registryKey); }
    public DataResult<Holder<E>> read(DynamicOps<Object> ops, Object input) { return ResourceLocation.CODEC.read(ops, input).flatMap(id -> lookup(ops, registryKey, id)); }
    static <E> DataResult<Holder<E>> lookup(DynamicOps<Object> ops, ResourceKey<? extends Registry<E>> registryKey, ResourceLocation id) {
        if (!(ops instanceof RegistryOps<Object> registryOps)) return DataResult.error(() -> "Can't look up " + id + " without registry access");
        return registryOps.<E>registry(registryKey).flatMap(r -> r.getHolder(ResourceKey.create(registryKey, id)))
                .<DataResult<Holder<E>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element in " + registryKey.location() + ": " + id));
    }
}
