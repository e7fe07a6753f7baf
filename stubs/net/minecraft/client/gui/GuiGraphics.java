// Stand-in for Minecraft.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
    /**
     * Calls are only recorded here with the shader color; nothing is drawn, unlike Minecraft.
     */
    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { blits.add(new Blit(texture, x, y, u, v, width, height, texWidth, texHeight, RenderSystem.getShaderColor())); }
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { m_280163_(texture, x, y, u, v, width, height, 256, 256); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { String s = text.getString(); strings.add(new Text(s, x - font.width(s) / 2, y, color)); }
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight, float[] shaderColor) {}
    public record Text(String text, int x, int y, int color) {}
}
