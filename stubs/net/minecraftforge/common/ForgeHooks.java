// Stand-in for Forge.
package net.minecraftforge.common;

import io.redspace.ironsspellbooks.api.registry.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;

public class ForgeHooks {
    private static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
    public static AttributeSupplier getAttributes(EntityType<?> type) { return ATTRIBUTES.getOrDefault(type, LivingEntity.createLivingAttributes().build()); }
    /**
     * Forge posts both events through its mod loader; here the bus is passed in and the mod's
     * AttributeRegistry.addToPlayers runs before the modification event.
     */
    public static void modifyAttributes(IEventBus modBus) {
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> created = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build()));
        modBus.post(new EntityAttributeCreationEvent(created));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> builders = new HashMap<>();
        created.forEach((type, supplier) -> builders.put(type, new AttributeSupplier.Builder(supplier)));
        EntityAttributeModificationEvent event = new EntityAttributeModificationEvent(builders);
        AttributeRegistry.addToPlayers(event);
        modBus.post(event);
        builders.forEach((type, builder) -> ATTRIBUTES.put(type, builder.build()));
    }
}
