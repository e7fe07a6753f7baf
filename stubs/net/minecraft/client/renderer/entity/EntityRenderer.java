// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
    public final void render(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { m_7392_(entity, yaw, partialTick, pose, buffers, light); }
    /**
     * Base draws nothing; the game's may draw a name tag.
     */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {}
    public abstract ResourceLocation getTextureLocation(T entity);
}
