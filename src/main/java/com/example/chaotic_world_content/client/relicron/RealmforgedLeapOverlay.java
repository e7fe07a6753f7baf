/*
 * Draws a leap-charge bar on the HUD for a player wearing the full Relicron armor set. onRenderGui
 * filters the event, checks the player and chest piece, and turns the chest stack's leap charge
 * into a fraction capped at 1. renderBar then layers four 176x24 strips from one 192x112 texture
 * at one screen spot: a frame, a fill and pulsing glow cut to the charge, and a pulsing accent
 * across the full width.
 */
package com.example.chaotic_world_content.client.relicron;

import com.example.chaotic_world_content.relicron.RelicronArmorItem;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class RealmforgedLeapOverlay {
    private static final ResourceLocation BAR_TEXTURE = new ResourceLocation("bielgg_spells", "textures/gui/armor/realmforged_leap_bar.png");
    private static final int TEXTURE_WIDTH = 192;
    private static final int TEXTURE_HEIGHT = 112;
    private static final int BAR_WIDTH = 176;
    private static final int BAR_HEIGHT = 24;
    private static final int BAR_U = 8;
    /**
     * The four strip rows sit 28 texture pixels apart; each is read BAR_HEIGHT tall starting at
     * column BAR_U.
     */
    private static final int FRAME_V = 2;
    private static final int FILL_V = 30;
    private static final int ACCENT_V = 58;
    private static final int GLOW_V = 86;
    /**
     * A full charge fills 18 + 140 = 158 of the bar's 176 pixels.
     */
    private static final int ENERGY_START = 18;
    private static final int ENERGY_WIDTH = 140;

    private RealmforgedLeapOverlay() {
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // The event follows every HUD overlay; the bar is drawn once a frame, after the hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if (player == null || player.m_5833_() || !RelicronArmorItem.hasFullSet(player)) {
            return;
        }

        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        // The charge is read from this stack, so it must itself be a RelicronArmorItem even after
        // the full-set check.
        if (!(chest.m_41720_() instanceof RelicronArmorItem)) {
            return;
        }

        // The float cast avoids integer division: half of LEAP_MAX_CHARGE gives 0.5. Values above
        // the maximum are capped to 1 on the next line.
        float progress = RelicronArmorItem.getLeapCharge(chest) / (float) RelicronArmorItem.LEAP_MAX_CHARGE;
        renderBar(event.getGuiGraphics(), minecraft, Math.min(1.0F, progress));
    }

    private static void renderBar(GuiGraphics gui, Minecraft minecraft, float progress) {
        // Centers the bar horizontally and places its top 90 units above the bottom edge.
        int x = (minecraft.m_91268_().m_85445_() - BAR_WIDTH) / 2;
        int y = minecraft.m_91268_().m_85446_() - 90;
        // A full bar pulses faster, one radian per 115 ms instead of 260 ms.
        double pulseTime = System.currentTimeMillis() / (progress >= 1.0F ? 115.0D : 260.0D);
        // pulse stays between 0.76 and 1.0 and serves as both brightness and alpha.
        float pulse = 0.76F + 0.24F * (0.5F + 0.5F * (float) Math.sin(pulseTime));

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, BAR_TEXTURE);

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        gui.m_280163_(BAR_TEXTURE, x, y, BAR_U, FRAME_V, BAR_WIDTH, BAR_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Any charge above zero shows at least the 18-pixel lead-in; progress 0.5 gives 18 + 70 =
        // 88 pixels.
        int fillWidth = progress <= 0.0F ? 0 : ENERGY_START + Math.round(ENERGY_WIDTH * progress);
        if (fillWidth > 0) {
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            gui.m_280163_(BAR_TEXTURE, x, y, BAR_U, FILL_V, fillWidth, BAR_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);

            RenderSystem.setShaderColor(pulse, pulse, pulse, 0.55F + 0.35F * pulse);
            gui.m_280163_(BAR_TEXTURE, x, y, BAR_U, GLOW_V, fillWidth, BAR_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        }

        // Drawn last, at alpha 0.93 to 1.0, so the accent lies over the fill and glow.
        RenderSystem.setShaderColor(pulse, pulse, pulse, 0.72F + 0.28F * pulse);
        gui.m_280163_(BAR_TEXTURE, x, y, BAR_U, ACCENT_V, BAR_WIDTH, BAR_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Resets tint and blending so later HUD drawing is not affected.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }
}
