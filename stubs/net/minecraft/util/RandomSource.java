// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) { Random r = new Random(seed); return () -> r; }
    default int nextInt(int bound) { return random().nextInt(bound); }
    default int m_188503_(int bound) { return nextInt(bound); }
    default float nextFloat() { return random().nextFloat(); }
    default double nextDouble() { return random().nextDouble(); }
    default double m_188500_() { return nextDouble(); }
    default double m_188583_() { return random().nextGaussian(); }
}
