/*
 * Defines armor pieces that report themselves as undamageable and force stored damage to 0. They
 * render through GeckoLib with RelicronArmorRenderer and, in their own slot, add fixed spell-power
 * and mana bonuses. Only the chestplate carries a one-slot spell container, created on the default
 * stack, when a tooltip is built and on each inventory tick. Static helpers test for a full set
 * and keep a leap charge in the stack's tag, clamped to 0..LEAP_MAX_CHARGE.
 */
package com.example.chaotic_world_content.relicron;

import com.example.chaotic_world_content.client.relicron.RelicronArmorRenderer;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class RelicronArmorItem extends ArmorItem implements GeoItem, IPresetSpellContainer {
    /**
     * Upper bound of the leap charge; both accessors clamp into 0..300.
     */
    public static final int LEAP_MAX_CHARGE = 300;
    /**
     * Key under which the leap charge is stored in the stack's tag.
     */
    public static final String LEAP_CHARGE_TAG = "RealmforgedRelicronLeapCharge";

    /**
     * One UUID per armor type, indexed by typeIndex, so the four pieces' modifiers have distinct
     * ids and add together rather than replacing one another.
     */
    private static final UUID[] RELICRON_POWER_UUIDS = uuids("21e34762-c83a-4cd9-a911-28479721c10");
    private static final UUID[] FIRE_POWER_UUIDS = uuids("31e34762-c83a-4cd9-a911-28479721c10");
    private static final UUID[] SPELL_POWER_UUIDS = uuids("41e34762-c83a-4cd9-a911-28479721c10");
    private static final UUID[] MANA_UUIDS = uuids("51e34762-c83a-4cd9-a911-28479721c10");

    /**
     * GeckoLib animation state for this item, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RelicronArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_41465_() {
        return false;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    /**
     * Ignores the requested value and always stores 0.
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
        super.setDamage(stack, 0);
    }

    /**
     * Attaches the spell container before returning, which only has an effect for the chestplate.
     */
    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        initializeSpellContainer(stack);
        return stack;
    }

    /**
     * Adds bonuses only for this piece's own slot; other slots get the superclass map unchanged.
     * Each piece gives +10% base Relicron power, +5% fire and +5% spell power (MULTIPLY_BASE),
     * plus 150 max mana, so a full set totals 40%, 20%, 20% and 600.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> vanillaModifiers = super.m_7167_(slot);
        if (slot != this.m_266204_().m_266308_()) {
            return vanillaModifiers;
        }

        int index = typeIndex(this.m_266204_());
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Keeps the superclass entries and appends the four bonuses after them.
        builder.putAll(vanillaModifiers);
        builder.put(RelicronMagicRegistry.RELICRON_SPELL_POWER.get(),
                modifier(RELICRON_POWER_UUIDS[index], "Relicron Armor Relicron Spell Power", 0.10, AttributeModifier.Operation.MULTIPLY_BASE));
        builder.put(AttributeRegistry.FIRE_SPELL_POWER.get(),
                modifier(FIRE_POWER_UUIDS[index], "Relicron Armor Fire Spell Power", 0.05, AttributeModifier.Operation.MULTIPLY_BASE));
        builder.put(AttributeRegistry.SPELL_POWER.get(),
                modifier(SPELL_POWER_UUIDS[index], "Relicron Armor Spell Power", 0.05, AttributeModifier.Operation.MULTIPLY_BASE));
        builder.put(AttributeRegistry.MAX_MANA.get(),
                modifier(MANA_UUIDS[index], "Relicron Armor Mana", 150.0, AttributeModifier.Operation.ADDITION));
        return builder.build();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Also attaches the container to stacks that are only seen through a tooltip.
        initializeSpellContainer(stack);

        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.relicron_armor.unbreakable").m_130940_(ChatFormatting.GRAY));
        if (this.m_266204_() == ArmorItem.Type.CHESTPLATE) {
            tooltip.add(Component.m_237110_("tooltip.bielgg_spells.relicron_armor.can_be_imbued", 0, 1).m_130940_(ChatFormatting.AQUA));
        }
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.relicron_armor.full_set").m_130940_(ChatFormatting.DARK_AQUA));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.relicron_armor.full_set_leap").m_130940_(ChatFormatting.AQUA));
    }

    @Override
    public void initializeSpellContainer(ItemStack stack) {
        // Returns early for null, for stacks passing the m_41619_ check, for a different item, or
        // for any piece other than the chestplate.
        if (stack == null || stack.m_41619_() || stack.m_41720_() != this || this.m_266204_() != ArmorItem.Type.CHESTPLATE) {
            return;
        }
        // Creates the one-slot container only when none exists, so repeated calls leave inscribed
        // spells alone.
        if (!ISpellContainer.isSpellContainer(stack)) {
            ISpellContainer.create(1, true, true).save(stack);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
        super.m_6883_(stack, level, holder, slot, selected);
        initializeSpellContainer(stack);
        // Writes 0 through m_41721_ on every inventory tick, after the container check.
        stack.m_41721_(0);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on first use and reused for every later call through this
        // extension.
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> fallback) {
                if (this.renderer == null) {
                    this.renderer = new RelicronArmorRenderer();
                }
                this.renderer.prepForRender(entity, stack, slot, fallback);
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The single controller always returns STOP, so no animation plays; 20 is its transition
        // time in ticks.
        controllers.add(new AnimationController<>(this, 20, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Checks only the item class, so any RelicronArmorItem in each of the four armor slots counts.
     */
    public static boolean hasFullSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof RelicronArmorItem
                && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof RelicronArmorItem
                && entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof RelicronArmorItem
                && entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof RelicronArmorItem;
    }

    public static int getLeapCharge(ItemStack stack) {
        // Clamps whatever is stored, so 450 reads as 300 and -5 reads as 0.
        return Math.max(0, Math.min(LEAP_MAX_CHARGE, stack.m_41784_().m_128451_(LEAP_CHARGE_TAG)));
    }

    public static void setLeapCharge(ItemStack stack, int charge) {
        // Clamps before writing, so values written here always stay within 0..300.
        stack.m_41784_().m_128405_(LEAP_CHARGE_TAG, Math.max(0, Math.min(LEAP_MAX_CHARGE, charge)));
    }

    private static AttributeModifier modifier(UUID uuid, String name, double amount, AttributeModifier.Operation operation) {
        return new AttributeModifier(uuid, name, amount, operation);
    }

    /**
     * Exhaustive switch giving each armor type its index into the UUID arrays.
     */
    private static int typeIndex(ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> 0;
            case CHESTPLATE -> 1;
            case LEGGINGS -> 2;
            case BOOTS -> 3;
        };
    }

    /**
     * Appends the digits 1 to 4 to the prefix, giving one UUID per armor type in typeIndex order.
     */
    private static UUID[] uuids(String prefix) {
        return new UUID[] {
                UUID.fromString(prefix + "1"),
                UUID.fromString(prefix + "2"),
                UUID.fromString(prefix + "3"),
                UUID.fromString(prefix + "4")
        };
    }
}
