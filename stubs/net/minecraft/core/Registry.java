// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Optional<ResourceKey<T>> getResourceKey(T value);
    Stream<Holder.Reference<T>> holders();
    Set<ResourceLocation> keySet();
    default ResourceLocation getKey(T value) { return getResourceKey(value).map(ResourceKey::location).orElse(null); }
    default T get(ResourceLocation id) { return get(ResourceKey.create(key(), id)); }
    default T get(ResourceKey<T> key) { return getHolder(key).map(Holder::m_203334_).orElse(null); }
    default Holder.Reference<T> m_246971_(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key)); }
    default Holder<T> wrapAsHolder(T value) { Optional<ResourceKey<T>> key = getResourceKey(value); return key.isPresent() ? m_246971_(key.get()) : Holder.direct(value); }
    default Stream<T> stream() { return StreamSupport.stream(spliterator(), false); }
    default HolderLookup<T> asLookup() {
        return new HolderLookup<>() {
            public Stream<Holder.Reference<T>> m_214062_() { return holders(); }
        };
    }
    default Codec<T> byNameCodec() { return ResourceLocation.CODEC.flatXmap(id -> Optional.ofNullable(get(id)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + id)), v -> DataResult.success(getKey(v))); }
    /**
     * Casts to this stub's MappedRegistry, so any other implementation fails with a cast error;
     * the game writes through its writable registry interface.
     */
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { ((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value); return value; }
    static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, new ResourceLocation(id), value); }
}
