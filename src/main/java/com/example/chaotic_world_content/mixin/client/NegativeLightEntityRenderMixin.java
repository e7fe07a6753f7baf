/*
 * Wraps each entity draw made through EntityRenderDispatcher.render so NegativeLightClient can act
 * on it. A HEAD hook calls beginEntityRender, the redirected inner EntityRenderer call receives
 * the buffer source from wrapEntityBuffers instead of the caller's, and a RETURN hook calls
 * endEntityRender. All three receive the same entity and the original source, so pairing the begin
 * and end calls per entity is left to NegativeLightClient.
 */
package com.example.chaotic_world_content.mixin.client;

import com.example.chaotic_world_content.client.darkworld.NegativeLightClient;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Brackets each entity render with negative-light begin/end hooks and hands the
 * entity renderer a wrapped buffer source so its emitted colors can be shifted.
 */
@Mixin(EntityRenderDispatcher.class)
public abstract class NegativeLightEntityRenderMixin {
    /**
     * Runs before any of the dispatcher's render body, so NegativeLightClient sees the entity
     * before its renderer emits any vertices.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void bielgg$beginNegativeEntity(Entity entity, double x, double y, double z, float yaw,
                                            float partialTick, PoseStack poseStack, MultiBufferSource source,
                                            int packedLight, CallbackInfo ci) {
        NegativeLightClient.beginEntityRender(entity, source);
    }

    /**
     * Fires at each normal return of render; an exception thrown mid-render skips it, leaving the
     * matching begin call without its end.
     */
    @Inject(method = "render", at = @At("RETURN"))
    private void bielgg$endNegativeEntity(Entity entity, double x, double y, double z, float yaw,
                                          float partialTick, PoseStack poseStack, MultiBufferSource source,
                                          int packedLight, CallbackInfo ci) {
        NegativeLightClient.endEntityRender(entity, source);
    }

    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/entity/EntityRenderer;render(Lnet/minecraft/world/entity/Entity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V"))
    private void bielgg$renderWithNegativePalette(EntityRenderer renderer, Entity entity,
                                                  float yaw, float partialTick, PoseStack poseStack,
                                                  MultiBufferSource source, int packedLight) {
        // Passes the same arguments as the replaced call except the buffer source, so only the
        // destination of the emitted vertices changes.
        renderer.m_7392_(entity, yaw, partialTick, poseStack,
                NegativeLightClient.wrapEntityBuffers(entity, source), packedLight);
    }
}
