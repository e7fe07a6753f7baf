// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.*;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    public static ShaderInstance m_172817_() { return POSITION_TEX; }
    /**
     * Unlike the game, returns the GuiGraphics and fires only Post overlay events, never Pre.
     */
    public GuiGraphics render(Minecraft mc, float partialTick) {
        if (mc.f_91073_ != null && mc.f_91074_ != null) mc.f_91060_.renderLevel(mc, new PoseStack(), partialTick);
        GuiGraphics gui = new GuiGraphics();
        if (mc.f_91074_ != null) for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(gui, overlay.type()));
        if (mc.screen != null) mc.screen.render(gui, 0, 0, partialTick);
        mc.bufferSource.m_109911_();
        return gui;
    }
}
