// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.sounds.*;
import net.minecraft.world.item.crafting.*;

public enum ArmorMaterials implements ArmorMaterial {
    DIAMOND("diamond", 33, 10, 2.0F, 0.0F), NETHERITE("netherite", 37, 15, 3.0F, 0.1F);
    private final String name;
    private final int durability, enchantment;
    private final float toughness, knockbackResistance;
    ArmorMaterials(String name, int durability, int enchantment, float toughness, float knockbackResistance) { this.name = name; this.durability = durability; this.enchantment = enchantment; this.toughness = toughness; this.knockbackResistance = knockbackResistance; }
    public int getDurabilityForType(ArmorItem.Type type) { return durability * switch (type) { case HELMET -> 11; case CHESTPLATE -> 16; case LEGGINGS -> 15; case BOOTS -> 13; }; }
    public int getDefenseForType(ArmorItem.Type type) { return switch (type) { case HELMET, BOOTS -> 3; case CHESTPLATE -> 8; case LEGGINGS -> 6; }; }
    public int getEnchantmentValue() { return enchantment; }
    /**
     * Every material plays the netherite sound in this stub; in Minecraft, diamond has its own
     * equip sound.
     */
    public SoundEvent getEquipSound() { return SoundEvents.ARMOR_EQUIP_NETHERITE; }
    /**
     * Empty for every material here, unlike Minecraft, where diamonds and netherite ingots repair
     * these.
     */
    public Ingredient getRepairIngredient() { return Ingredient.EMPTY; }
    public String getName() { return name; }
    public float getToughness() { return toughness; }
    public float getKnockbackResistance() { return knockbackResistance; }
}
