// Stand-in for Minecraft.
package net.minecraft.core;

public final class QuartPos {
    private QuartPos() {}
    public static int m_175402_(int quart) { return quart << 2; }
}
