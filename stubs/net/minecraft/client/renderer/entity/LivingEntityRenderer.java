// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }
    public M getModel() { return model; }
    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    /**
     * Skips body rotation and limb swing by passing zero for them, and always uses no overlay, so
     * the hurt tint never shows, unlike the game.
     */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, buffers))) return;
        pose.m_85836_();
        pose.m_85841_(-1, -1, 1);
        pose.m_252880_(0, -1.501F, 0);
        float age = entity.f_19797_ + partialTick;
        model.m_6973_(entity, 0, 0, age, 0, entity.getXRot());
        if (!entity.m_20145_()) model.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(getTextureLocation(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, age, 0, entity.getXRot());
        pose.popPose();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, buffers));
    }
}
