/*
 * Points GeckoLib to the geometry, texture and animation files for NeoCannonItem. Each method
 * ignores its item argument and returns a fixed location in the bielgg_spells namespace.
 */
package com.example.chaotic_world_content.client.spamton;

import com.example.chaotic_world_content.spamton.NeoCannonItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class NeoCannonItemModel extends GeoModel<NeoCannonItem> {
    @Override
    public ResourceLocation getModelResource(NeoCannonItem item) {
        return id("geo/item/neo_cannon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NeoCannonItem item) {
        // Same texture file as RustyMechanismModel's restored texture.
        return id("textures/entity/spamton_neo.png");
    }

    @Override
    public ResourceLocation getAnimationResource(NeoCannonItem item) {
        return id("animations/item/neo_cannon.animation.json");
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("bielgg_spells", path);
    }
}
