// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.stream.Stream;

public interface HolderLookup<T> {
    Stream<Holder.Reference<T>> m_214062_();
}
