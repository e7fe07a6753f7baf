/*
 * Client mod-bus handlers. One binds renderers to two entity types, one attaches the NEO body
 * layer to each player skin renderer, and one adds three extra glow models to model loading so
 * they can be looked up later.
 */
package com.example.chaotic_world_content.client;

import com.example.chaotic_world_content.client.spamton.NeoBodyVisualLayer;
import com.example.chaotic_world_content.client.spamton.RustyMechanismModel;
import com.example.chaotic_world_content.spamton.SpamtonNeoRegistry;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Client-only registrations for the gear: entity renderers, the NEO body layer on players and the
 * Roaring weapon glow models.
 */
@OnlyIn(Dist.CLIENT)
public final class GearClientModEvents {
    private GearClientModEvents() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // RUSTY_MECHANISM is drawn through GeckoLib using RustyMechanismModel.
        event.registerEntityRenderer(SpamtonNeoRegistry.RUSTY_MECHANISM.get(),
                context -> new GeoEntityRenderer<>(context, new RustyMechanismModel()));
        // NEO_ATTACK gets NoopRenderer, so it has a renderer bound but is never drawn.
        event.registerEntityRenderer(SpamtonNeoRegistry.NEO_ATTACK.get(), NoopRenderer::new);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Each player skin model, normally default and slim, has its own renderer, so the layer is
        // added to each one.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            renderer.addLayer(new NeoBodyVisualLayer(renderer));
        }
    }

    @SubscribeEvent
    public static void registerModels(ModelEvent.RegisterAdditional event) {
        // The glow models RoaringWeaponEmissiveMixin looks up; nothing else loads them.
        for (String name : new String[] {"roaring_blade_emissive", "roaring_blade_big_emissive", "black_knife_emissive"}) {
            // For example, "black_knife_emissive" becomes
            // bielgg_spells:roaring_compat/black_knife_emissive with the inventory variant.
            event.register(new ModelResourceLocation(new ResourceLocation("bielgg_spells", "roaring_compat/" + name), "inventory"));
        }
    }
}
