/*
 * Makes a head-slot curio that adds +5 armor and +10% spell power through a Curios capability
 * built for each stack. The capability's canEquip check gates both equipping and the modifier map,
 * so the bonuses exist only in a slot whose identifier is "head". A static helper lets other code
 * ask whether a player has the item equipped as a curio. The tooltip lists its effects as fixed
 * text.
 */
package com.example.chaotic_world_content.spamton;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * DealMaker:头部饰品，提供盔甲 +5 与法术强度 +10%。
 */
public final class DealmakerItem extends Item {
    /**
     * Fixed IDs for the two modifiers, reused for every stack and every call.
     */
    private static final UUID ARMOR = UUID.fromString("49e71f2e-2258-48d8-9e38-ff5017ec2101");
    private static final UUID SPELL_POWER = UUID.fromString("49e71f2e-2258-48d8-9e38-ff5017ec2102");

    public DealmakerItem(Properties properties) {
        super(properties);
    }

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, @Nullable final CompoundTag nbt) {
        // A new curio is built for each stack and captures that stack, which getStack hands back.
        return CuriosApi.createCurioProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public boolean canEquip(final SlotContext slotContext) {
                // Exact string match; because the literal is the receiver, a null identifier just
                // yields false.
                return "head".equals(slotContext.identifier());
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(final SlotContext slotContext,
                                                                                final UUID uuid) {
                // A fresh map on each call. For any slot but head it comes back empty, so the item
                // gives no bonuses elsewhere. The uuid argument is not used; both modifiers carry
                // the class's fixed IDs.
                final Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
                if (!this.canEquip(slotContext)) return attributes;
                // ADDITION adds a flat 5 armor, while spell power uses MULTIPLY_BASE, so a base of
                // 1.0 becomes 1.1 when no other modifiers apply.
                attributes.put(Attributes.f_22284_,
                        new AttributeModifier(ARMOR, "DealMaker Armor", 5.0D, AttributeModifier.Operation.ADDITION));
                attributes.put(AttributeRegistry.SPELL_POWER.get(),
                        new AttributeModifier(SPELL_POWER, "DealMaker Spell Power", 0.10D,
                                AttributeModifier.Operation.MULTIPLY_BASE));
                return attributes;
            }
        });
    }

    /** 玩家是否在饰品栏装备了 DealMaker。 */
    public static boolean isEquipped(final Player player) {
        // The lookup yields an Optional; the player counts as equipped exactly when it holds a
        // result.
        return CuriosApi.getCuriosHelper().findEquippedCurio(SpamtonNeoRegistry.DEAL_MAKER.get(), player).isPresent();
    }

    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level level, final List<Component> tooltip,
                        final TooltipFlag flag) {
        // No super call, so only these four fixed lines show, none with arguments.
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.deal_maker.slot")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.deal_maker.armor")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.deal_maker.spell_power")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.deal_maker.discount")
                .m_130940_(ChatFormatting.GREEN));
    }
}
