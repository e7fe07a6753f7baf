// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    private Mth() {}
    public static int floor(double v) { return (int) Math.floor(v); }
    /**
     * Exact sine, where Minecraft reads a lookup table.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float m_14036_(float v, float min, float max) { return clamp(v, min, max); }
}
