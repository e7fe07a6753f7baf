/*
 * Defines three player attributes and the four Lacquer armor pieces under bielgg_spells, all on
 * two deferred registers. register(bus) attaches both registers and subscribes addAttributes,
 * which gives players each attribute with its default of 1. The RegistryObject fields can be read
 * only after the registry events have run. The two helpers build every attribute and every piece
 * the same way, so adding one takes a single line.
 */
package com.example.chaotic_world_content.roaring;

import com.example.chaotic_world_content.roaring.armor.LacquerArmorItem;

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
 * The shadow and unstable magic attributes and the four Lacquer armor pieces.
 */
public final class ShadowMagicRegistry {
    /**
     * This is a separate register from RelicronMagicRegistry's for the same namespace; each one
     * has to be attached to the bus through its own register call.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "bielgg_spells");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bielgg_spells");

    /**
     * The name also forms the translation key, for example shadow_spell_power gives
     * attribute.bielgg_spells.shadow_spell_power.
     */
    public static final RegistryObject<Attribute> SHADOW_SPELL_POWER = attribute("shadow_spell_power");
    public static final RegistryObject<Attribute> SHADOW_MAGIC_RESIST = attribute("shadow_magic_resist");
    public static final RegistryObject<Attribute> UNSTABLE_SPELL_POWER = attribute("unstable_spell_power");

    public static final RegistryObject<LacquerArmorItem> LACQUER_HELMET = armor("lacquer_helmet", ArmorItem.Type.HELMET);
    public static final RegistryObject<LacquerArmorItem> LACQUER_CHESTPLATE = armor("lacquer_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<LacquerArmorItem> LACQUER_LEGGINGS = armor("lacquer_leggings", ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<LacquerArmorItem> LACQUER_BOOTS = armor("lacquer_boots", ArmorItem.Type.BOOTS);

    private ShadowMagicRegistry() {}

    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
        ITEMS.register(bus);
        bus.register(ShadowMagicRegistry.class);
    }

    /** Players get the attributes, so the armor's modifiers on them take effect. */
    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        event.add(EntityType.PLAYER, SHADOW_SPELL_POWER.get());
        event.add(EntityType.PLAYER, SHADOW_MAGIC_RESIST.get());
        event.add(EntityType.PLAYER, UNSTABLE_SPELL_POWER.get());
    }

    /** Base 1, so MULTIPLY_BASE modifiers read as percents of it. */
    private static RegistryObject<Attribute> attribute(String name) {
        // Range is 0 to 100 and the value is synced to clients. Example: a +0.05 MULTIPLY_BASE
        // modifier reads 1 + 1 × 0.05 = 1.05, the value GearTest expects from one Lacquer piece.
        return ATTRIBUTES.register(name,
                () -> new RangedAttribute("attribute.bielgg_spells." + name, 1.0D, 0.0D, 100.0D).setSyncable(true));
    }

    /**
     * Every piece uses the vanilla diamond material; the type alone picks its slot.
     */
    private static RegistryObject<LacquerArmorItem> armor(String name, ArmorItem.Type type) {
        return ITEMS.register(name, () -> new LacquerArmorItem(ArmorMaterials.DIAMOND, type, new Item.Properties()));
    }
}
