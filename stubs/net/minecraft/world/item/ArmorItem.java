// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class ArmorItem extends Item {
    protected final Type type;
    protected final ArmorMaterial material;
    private final Multimap<Attribute, AttributeModifier> modifiers;
    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.maxDamage == 0 ? properties.durability(material.getDurabilityForType(type)) : properties);
        this.material = material;
        this.type = type;
        UUID id = UUID.nameUUIDFromBytes(("armor/" + type).getBytes());
        // The knockback modifier is added even when the resistance is zero, unlike Minecraft,
        // which adds it only when the material's resistance is above zero.
        modifiers = ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.getDefenseForType(type), Operation.ADDITION),
                Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, "Armor toughness", material.getToughness(), Operation.ADDITION),
                Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, "Armor knockback resistance", material.getKnockbackResistance(), Operation.ADDITION));
    }
    public Type m_266204_() { return type; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == type.m_266308_() ? modifiers : super.m_7167_(slot); }
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot m_266308_() { return slot; }
    }
}
