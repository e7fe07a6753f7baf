/*
 * Supplies the NEO body's armor-material values through a single enum constant, so every item
 * built on it shares this one instance.
 */
package com.example.chaotic_world_content.spamton;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/** Material of the NEO body: netherite-like values, no durability (the body is never damaged). */
public enum NeoBodyArmorMaterial implements ArmorMaterial {
    INSTANCE;

    @Override
    public int getDurabilityForType(ArmorItem.Type type) { return 0; }

    @Override
    public int getDefenseForType(ArmorItem.Type type) {
        // Covers all four ArmorItem types, so the switch needs no default; a chest piece gets 8,
        // the first value GearTest reads for the NEO body.
        return switch (type) {
            case HELMET, BOOTS -> 3;
            case CHESTPLATE -> 8;
            case LEGGINGS -> 6;
        };
    }

    @Override
    public int getEnchantmentValue() { return 15; }

    @Override
    public SoundEvent getEquipSound() { return SoundEvents.ARMOR_EQUIP_NETHERITE; }

    /**
     * Ingredient.EMPTY matches no real item, so no material can repair the body.
     */
    @Override
    public Ingredient getRepairIngredient() { return Ingredient.EMPTY; }

    @Override
    public String getName() { return "bielgg_spells:neo_body"; }

    @Override
    public float getToughness() { return 3.0F; }

    @Override
    public float getKnockbackResistance() { return 0.1F; }
}
