// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();
    default Stream<Holder<T>> m_203614_() { return contents().stream(); }
    default boolean contains(Holder<T> holder) { return contents().contains(holder); }
    default Iterator<Holder<T>> iterator() { return contents().iterator(); }
    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) { return direct(List.of(holders)); }
    /**
     * The ArrayList copy accepts null entries, unlike Minecraft's List.copyOf-based copy, which
     * throws on them.
     */
    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) { List<Holder<T>> copy = new ArrayList<>(holders); return () -> copy; }
}
