// Stand-in for Forge.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(() -> null);
    private final Supplier<T> supplier;
    private T value;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    /**
     * Null from the supplier gives empty here and is retried next call; Forge throws instead.
     */
    public Optional<T> resolve() { if (value == null) value = supplier.get(); return Optional.ofNullable(value); }
}
