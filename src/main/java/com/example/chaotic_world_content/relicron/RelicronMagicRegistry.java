/*
 * Registers one attribute and four armor items under the bielgg_spells namespace, on two deferred
 * registers, and adds that attribute to players. register(bus) must be called on the mod bus
 * during setup: it attaches both registers and subscribes addAttributes. The RegistryObject fields
 * resolve only after the registry events have run. The armor helper keeps the four pieces
 * identical apart from name and slot.
 */
package com.example.chaotic_world_content.relicron;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The relicron spell power attribute and the four Relicron armor pieces.
 */
public final class RelicronMagicRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "bielgg_spells");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bielgg_spells");

    /**
     * Defaults to 1, stays within 0 to 100 and is synced to clients; with the full Relicron set
     * worn, GearTest reads it as 1.4.
     */
    public static final RegistryObject<Attribute> RELICRON_SPELL_POWER = ATTRIBUTES.register("relicron_spell_power",
            () -> new RangedAttribute("attribute.bielgg_spells.relicron_spell_power", 1.0D, 0.0D, 100.0D).setSyncable(true));

    public static final RegistryObject<RelicronArmorItem> RELICRON_HELMET = armor("relicron_helmet", ArmorItem.Type.HELMET);
    public static final RegistryObject<RelicronArmorItem> RELICRON_CHESTPLATE = armor("relicron_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<RelicronArmorItem> RELICRON_LEGGINGS = armor("relicron_leggings", ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<RelicronArmorItem> RELICRON_BOOTS = armor("relicron_boots", ArmorItem.Type.BOOTS);

    private RelicronMagicRegistry() {}

    /**
     * Subscribing the class, not an instance, is what hooks the static addAttributes handler.
     */
    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
        ITEMS.register(bus);
        bus.register(RelicronMagicRegistry.class);
    }

    /** Players get the attribute, so the armor's modifiers on it take effect. */
    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        // get() is called here, not at class load, because the attribute exists only after the
        // attribute registry has been filled.
        event.add(EntityType.PLAYER, RELICRON_SPELL_POWER.get());
    }

    /**
     * The supplier runs only when the item registry fires, so each call yields one item under its
     * name.
     */
    private static RegistryObject<RelicronArmorItem> armor(String name, ArmorItem.Type type) {
        // The pieces are never damaged, so the vanilla netherite values only set their defense.
        return ITEMS.register(name, () -> new RelicronArmorItem(ArmorMaterials.NETHERITE, type, new Item.Properties()));
    }
}
