// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); itemRenderer = context.getItemRenderer(); }
    /**
     * Draws the item with no scaling, camera-facing rotation or early-tick hiding, unlike the
     * game.
     */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        itemRenderer.render(entity.getItem(), ItemDisplayContext.GROUND, false, pose, buffers, light, OverlayTexture.f_118083_, itemRenderer.getModel(entity.getItem()));
    }
    public ResourceLocation getTextureLocation(T entity) { return new ResourceLocation("textures/atlas/blocks.png"); }
}
