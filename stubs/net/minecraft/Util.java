// Stand-in for Minecraft.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class Util {
    private Util() {}
    public static <T, R> Function<T, R> memoize(Function<T, R> function) { Map<T, R> cache = new ConcurrentHashMap<>(); return t -> cache.computeIfAbsent(t, function); }
    public static <T, R> Function<T, R> m_143827_(Function<T, R> function) { return memoize(function); }
}
