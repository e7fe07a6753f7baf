// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private double x, y, z;
    private float u, v, nx, ny, nz;
    private int[] color = {255, 255, 255, 255}, defaultColor;
    private int overlay, light;
    /**
     * Capacity is ignored and no begin call is needed; vertices go to a growing list instead of a
     * native buffer.
     */
    public BufferBuilder(int capacity) {}
    public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { color = new int[]{r, g, b, a}; return this; }
    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
    public VertexConsumer m_7122_(int u, int v) { overlay = u | v << 16; return this; }
    public VertexConsumer m_7120_(int u, int v) { light = u | v << 16; return this; }
    public VertexConsumer m_5601_(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
    public void m_7404_(int r, int g, int b, int a) { defaultColor = new int[]{r, g, b, a}; }
    public void m_141991_() { defaultColor = null; }
    /**
     * Colour persists between vertices until changed, so later vertices reuse the last colour
     * given.
     */
    public void m_5752_() { int[] c = defaultColor != null ? defaultColor : color; vertices.add(new Vertex(x, y, z, c[0], c[1], c[2], c[3], u, v, overlay, light, nx, ny, nz)); }
    public record Vertex(double x, double y, double z, int red, int green, int blue, int alpha, float u, float v, int overlay, int light, float nx, float ny, float nz) {}
}
