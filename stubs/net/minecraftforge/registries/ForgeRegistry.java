// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Registry<V> registry;

    public ForgeRegistry(Registry<V> registry) { this.registry = registry; }
    public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.key(); }
    public ResourceLocation getKey(V value) { return registry.getKey(value); }
    public V getValue(ResourceLocation key) { return registry.get(key); }
    public Collection<V> getValues() { return registry.stream().toList(); }
    public Iterator<V> iterator() { return List.copyOf(getValues()).iterator(); }
}
