/*
 * Defines a chestplate that reports itself as not damageable and, in the chest slot, adds a large
 * mana pool and several spell attribute bonuses on top of the parent's modifiers. The attribute
 * method starts from the parent map for that slot and appends up to six modifiers through a small
 * factory, each under its own fixed UUID. The shadow power entry is added only when its registry
 * object is present. The armor texture is one fixed path and the tooltip is fixed text.
 */
package com.example.chaotic_world_content.spamton;

import com.example.chaotic_world_content.roaring.ShadowMagicRegistry;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * NEO 胸甲:
 * - 大幅提升魔力上限与各类法术属性
 * - 永不损坏
 */
public final class NeoBodyItem extends ArmorItem {
    // 各加成独立 UUID，避免与其他装备冲突
    private static final UUID MANA = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3101");
    private static final UUID SHADOW = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3102");
    private static final UUID UNSTABLE = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3103");
    private static final UUID SPELL = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3104");
    private static final UUID RESIST = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3105");
    private static final UUID COOLDOWN = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3106");

    public NeoBodyItem(Properties p) {
        // Material and CHESTPLATE type are fixed here, so callers pass only item properties.
        super(NeoBodyArmorMaterial.INSTANCE, ArmorItem.Type.CHESTPLATE, p);
    }

    /** 永不损坏。 */
    @Override
    public boolean isDamageable(ItemStack stack) { return false; }

    @Override
    public boolean m_41465_() { return false; } // 不会被耗损

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot s) {
        // Any other slot gets the plain parent map with no bonuses.
        if (s != EquipmentSlot.CHEST) return super.m_7167_(s);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.putAll(super.m_7167_(s));
        // 魔力池：操作为 ADDITION 直接加上魔力值。
        b.put(AttributeRegistry.MAX_MANA.get(), modifier(MANA, "NEO Body Mana", 1000.0D, AttributeModifier.Operation.ADDITION));
        // 暗影法术强度属性可能未注册，先判空。
        if (ShadowMagicRegistry.SHADOW_SPELL_POWER != null && ShadowMagicRegistry.SHADOW_SPELL_POWER.isPresent())
            b.put(ShadowMagicRegistry.SHADOW_SPELL_POWER.get(), modifier(SHADOW, "NEO Body Shadow Power", 0.65D, AttributeModifier.Operation.MULTIPLY_BASE));
        // get() is called with no presence check, so this attribute has to be registered whenever
        // the map is built.
        b.put(ShadowMagicRegistry.UNSTABLE_SPELL_POWER.get(), modifier(UNSTABLE, "NEO Body Unstable Power", 0.80D, AttributeModifier.Operation.MULTIPLY_BASE));
        // Iron's 属性：法术强度 +30% / 法术抗性 / 冷却缩减 +20%。
        b.put(AttributeRegistry.SPELL_POWER.get(), modifier(SPELL, "NEO Body Spell Power", 0.30D, AttributeModifier.Operation.MULTIPLY_BASE));
        // MULTIPLY_BASE with 5.00 adds five times the base, e.g. a base of 1.0 becomes 6.0 when no
        // other modifiers apply.
        b.put(AttributeRegistry.SPELL_RESIST.get(), modifier(RESIST, "NEO Body Spell Resist", 5.00D, AttributeModifier.Operation.MULTIPLY_BASE));
        // Like the other multiplier entries, this 0.20 is summed with any other MULTIPLY_BASE
        // modifiers on the attribute before the base is scaled.
        b.put(AttributeRegistry.COOLDOWN_REDUCTION.get(), modifier(COOLDOWN, "NEO Body Cooldown", 0.20D, AttributeModifier.Operation.MULTIPLY_BASE));
        return b.build();
    }

    /**
     * Only shortens the put calls above; it adds no checks.
     */
    private static AttributeModifier modifier(UUID id, String name, double amount, AttributeModifier.Operation op) {
        return new AttributeModifier(id, name, amount, op);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same texture is returned whatever stack, entity, slot or type string is passed.
        return "bielgg_spells:textures/models/armor/neo_body_layer_1.png";
    }

    // 暗影伤害减免由 NeoEquipmentEvents 处理；这里只显示提示。
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Parent tooltip text is not added; only these four fixed lines show.
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.magic")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.defense")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.pipis")
                .m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.visual")
                .m_130940_(ChatFormatting.DARK_GREEN));
    }
}
