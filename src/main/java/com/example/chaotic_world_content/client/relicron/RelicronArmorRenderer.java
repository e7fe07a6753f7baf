/*
 * Draws RelicronArmorItem armor with GeckoLib, loading its model, texture and animations from
 * default paths built from the id relicron_armor.
 */
package com.example.chaotic_world_content.client.relicron;

import com.example.chaotic_world_content.relicron.RelicronArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class RelicronArmorRenderer extends GeoArmorRenderer<RelicronArmorItem> {
    public RelicronArmorRenderer() {
        super(new DefaultedItemGeoModel<>(new ResourceLocation("bielgg_spells", "relicron_armor")));
    }
}
