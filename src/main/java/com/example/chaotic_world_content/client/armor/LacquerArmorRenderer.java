/*
 * Draws LacquerArmorItem armor with GeckoLib, loading its model, texture and animations from
 * default paths built from the id lacquer_armor.
 */
package com.example.chaotic_world_content.client.armor;

import com.example.chaotic_world_content.roaring.armor.LacquerArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class LacquerArmorRenderer extends GeoArmorRenderer<LacquerArmorItem> {
    public LacquerArmorRenderer() {
        super(new DefaultedItemGeoModel<>(new ResourceLocation("bielgg_spells", "lacquer_armor")));
    }
}
