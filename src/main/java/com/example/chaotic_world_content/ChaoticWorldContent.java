/*
 * Mod entry point. The constructor attaches the four content registries to the mod event bus,
 * hooks network setup to common setup, and registers the game-bus handler classes. On the client
 * distribution it also adds the client renderers and overlays.
 */
package com.example.chaotic_world_content;

import com.example.chaotic_world_content.client.GearClientModEvents;
import com.example.chaotic_world_content.client.darkworld.NegativeLightClient;
import com.example.chaotic_world_content.client.relicron.RealmforgedLeapOverlay;
import com.example.chaotic_world_content.darkworld.DarkWorldClientModEvents;
import com.example.chaotic_world_content.darkworld.DarkWorldEvents;
import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;
import com.example.chaotic_world_content.relicron.RelicronMagicRegistry;
import com.example.chaotic_world_content.roaring.ShadowMagicRegistry;
import com.example.chaotic_world_content.spamton.NeoEquipmentEvents;
import com.example.chaotic_world_content.spamton.SpamtonNeoRegistry;
import com.example.chaotic_world_content.spells.network.NetworkHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(ChaoticWorldContent.MODID)
public class ChaoticWorldContent {
    /**
     * The registries and resource locations elsewhere repeat the literal "bielgg_spells", so
     * changing the id here alone would split the namespace.
     */
    public static final String MODID = "bielgg_spells";

    public ChaoticWorldContent() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registries must attach here, during construction, so their entries exist when the
        // registry events fire.
        DarkWorldRegistry.register(modBus);
        SpamtonNeoRegistry.register(modBus);
        RelicronMagicRegistry.register(modBus);
        ShadowMagicRegistry.register(modBus);
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::commonSetup);
        // Passing a class registers its static @SubscribeEvent methods on the game bus.
        MinecraftForge.EVENT_BUS.register(DarkWorldEvents.class);
        MinecraftForge.EVENT_BUS.register(NeoEquipmentEvents.class);
        // Client-only classes are referenced only inside this branch, so a dedicated server never
        // loads them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.register(DarkWorldClientModEvents.class);
            modBus.register(GearClientModEvents.class);
            MinecraftForge.EVENT_BUS.register(NegativeLightClient.class);
            MinecraftForge.EVENT_BUS.register(RealmforgedLeapOverlay.class);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Network channels are set up in common setup, which runs after the registries have
        // loaded.
        NetworkHandler.register();
    }
}
