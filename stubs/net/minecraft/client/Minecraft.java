// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen screen;
    public final LevelRenderer f_91060_ = new LevelRenderer();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Font f_91062_ = new Font();
    public final MultiBufferSource.BufferSource bufferSource = MultiBufferSource.m_109898_(new BufferBuilder(256));
    private final Window window = new Window();
    private final GameRenderer gameRenderer = new GameRenderer();
    private final ModelManager modelManager;
    private final EntityRenderDispatcher entityRenderDispatcher;
    public Minecraft(IEventBus modBus) {
        instance = this;
        modBus.post(new RegisterParticleProvidersEvent(f_91061_));
        Set<ResourceLocation> models = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(models));
        modelManager = new ModelManager(models);
        entityRenderDispatcher = new EntityRenderDispatcher(modBus, new ItemRenderer(modelManager));
    }
    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public ModelManager m_91304_() { return modelManager; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public void setLevel(ClientLevel level) { f_91073_ = level; f_91061_.particles.clear(); }
    /**
     * A null screen stays null here, while Minecraft opens the title screen when no level is
     * loaded; the old screen's removed() is not called.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_()); }
    /**
     * Only particles tick between the two events; Minecraft also ticks the level, player and GUI.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        f_91061_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
    public GuiGraphics render(float partialTick) { return gameRenderer.render(this, partialTick); }
}
