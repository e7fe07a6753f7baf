package com.example.chaotic_world_content.client.darkworld;

import com.example.chaotic_world_content.darkworld.entity.RootsSocketEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer of the Roots socket: the entity has no model, so only what every entity renderer draws.
 */
public final class RootsSocketRenderer extends EntityRenderer<RootsSocketEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bielgg_spells", "textures/entity/roots_socket.png");

    public RootsSocketRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(RootsSocketEntity entity) {
        return TEXTURE;
    }
}
