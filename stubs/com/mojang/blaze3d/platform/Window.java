// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

import java.util.*;

public final class Window {
    public final Set<Integer> keysDown = new HashSet<>();
    public int width = 854, height = 480;
    public double guiScale = 2;
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
}
