// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Stream<Holder.Reference<T>> m_214062_();
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);
}
