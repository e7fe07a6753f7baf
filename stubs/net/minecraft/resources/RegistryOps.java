// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.*;

public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final RegistryAccess registries;

    private RegistryOps(DynamicOps<T> delegate, RegistryAccess registries) { this.delegate = delegate; this.registries = registries; }
    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, RegistryAccess registries) { return new RegistryOps<>(delegate, registries); }
    public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) { return registries.registry(key); }
    public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }
    public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }
    public DataResult<Stream<T>> getStream(T input) { return delegate.getStream(input); }
    public DataResult<MapLike<T>> getMap(T input) { return delegate.getMap(input); }
}
