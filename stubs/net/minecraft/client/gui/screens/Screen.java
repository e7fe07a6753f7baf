// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected Font f_96547_;
    public int width, height;
    public final List<Button> children = new ArrayList<>();
    protected Screen(Component title) {}
    public final void init(Minecraft minecraft, int width, int height) { f_96547_ = minecraft.f_91062_; this.width = width; this.height = height; children.clear(); m_7856_(); }
    protected void m_7856_() {}
    protected <T extends Button> T m_142416_(T widget) { children.add(widget); return widget; }
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) { for (Button widget : children) widget.render(gui); }
    /**
     * The clicked widget is not focused and dragging is not set here, unlike Minecraft.
     */
    public boolean mouseClicked(double mx, double my, int button) { for (Button widget : List.copyOf(children)) if (widget.mouseClicked(mx, my, button)) return true; return false; }
    public static boolean m_96638_() { Minecraft mc = Minecraft.m_91087_(); return mc != null && (mc.m_91268_().keysDown.contains(340) || mc.m_91268_().keysDown.contains(344)); }
}
