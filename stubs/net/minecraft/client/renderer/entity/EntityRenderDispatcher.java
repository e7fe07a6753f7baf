// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;

public class EntityRenderDispatcher {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> players = new HashMap<>();
    private final EntityRenderer<?> noop, humanoid;
    public EntityRenderDispatcher(IEventBus modBus, ItemRenderer itemRenderer) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(itemRenderer);
        noop = new NoopRenderer<>(context);
        humanoid = new LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>>(context, new HumanoidModel<>(0), 0.5F) {
            public ResourceLocation getTextureLocation(LivingEntity e) { ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()); return new ResourceLocation(id.getNamespace(), "textures/entity/" + id.getPath() + ".png"); }
        };
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        players.put("default", new PlayerRenderer(context, false));
        players.put("slim", new PlayerRenderer(context, true));
        modBus.post(new EntityRenderersEvent.AddLayers(players));
    }
    public EntityRenderer<?> getRenderer(Entity entity) {
        if (entity instanceof AbstractClientPlayer player) return players.get(player.getModelName());
        // Unregistered types fall back to a humanoid or no-op renderer here, where the game
        // expects every type to have a registered renderer.
        return renderers.getOrDefault(entity.getType(), entity instanceof LivingEntity ? humanoid : noop);
    }
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) getRenderer(entity);
        pose.m_85836_();
        pose.m_252880_((float) x, (float) y, (float) z);
        renderer.render(entity, yaw, partialTick, pose, buffers, light);
        pose.popPose();
    }
}
