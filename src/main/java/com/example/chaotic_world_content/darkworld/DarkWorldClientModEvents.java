/*
 * Client-side setup for the dark world content. It hooks the scarlet leaf particle type to a
 * sprite-set provider, gives the roots socket and penumbra eye entities their renderers, and sets
 * block render layers once client setup runs. Each handler is static and only reads objects from
 * DarkWorldRegistry, so those entries must already be registered when the events fire.
 */
package com.example.chaotic_world_content.darkworld;

import com.example.chaotic_world_content.client.darkworld.RootsSocketRenderer;
import com.example.chaotic_world_content.client.particle.ScarletLeafParticle;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
public final class DarkWorldClientModEvents {
    private DarkWorldClientModEvents() {
    }

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // ScarletLeafParticle.Provider::new is used as the factory for the sprite set, so Provider
        // needs a constructor that takes one.
        event.registerSpriteSet(DarkWorldRegistry.SCARLET_LEAF_PARTICLE.get(), ScarletLeafParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(DarkWorldRegistry.ROOTS_SOCKET.get(), RootsSocketRenderer::new);
        // The penumbra eye reuses the stock thrown-item renderer, so it is drawn as its item
        // rather than with a model of its own.
        event.registerEntityRenderer(DarkWorldRegistry.PENUMBRA_EYE.get(), ThrownItemRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The layer assignments go through enqueueWork so they run on the main thread rather than
        // on the parallel setup worker.
        event.enqueueWork(() -> {
            // Three layers are in use. The grass, sapling, doors and trapdoors share m_110463_,
            // both leaf blocks share m_110457_, and the forcefield and photon light share
            // m_110466_. A new block of the same kind should join its matching group.
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.TALL_PURPLE_GRASS.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.SCARLET_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.SCARLET_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.SCARLET_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.SCARLET_TRAPDOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.GONER_LEAVES.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.GONER_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.GONER_TRAPDOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.ROOTS_FORCEFIELD.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(DarkWorldRegistry.PHOTON_LIGHT_BLOCK.get(), RenderType.m_110466_());
        });
    }
}
