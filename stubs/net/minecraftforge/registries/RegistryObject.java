// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;

    RegistryObject(ResourceKey<? extends Registry<?>> registry, ResourceLocation id) { this.key = (ResourceKey<T>) ResourceKey.create((ResourceKey) registry, id); }
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) { return new RegistryObject<>(registry.getRegistryKey(), name); }
    /**
     * Looks the value up again on every call, where Forge stores it once registration has run.
     */
    private T lookup() { Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.registry()); return registry == null ? null : (T) registry.get(key.location()); }
    public T get() { T value = lookup(); if (value == null) throw new NullPointerException("Registry Object not present: " + key.location()); return value; }
    public boolean isPresent() { return lookup() != null; }
    public ResourceLocation getId() { return key.location(); }
}
