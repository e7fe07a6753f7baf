/*
 * Defines an armor piece where each worn piece adds shadow spell power and a per-piece shadow
 * magic resist bonus, and the head and chest are drawn by a GeckoLib renderer. The attribute
 * method reads three static lookups keyed by the piece's Type: a resist percentage and two UUIDs.
 * The tooltip reads the same percentage, so its numbers match the modifiers. On the client, one
 * extension object per item creates its renderer on first use and keeps it. GeckoLib gets a single
 * controller and the item's own instance cache.
 */
package com.example.chaotic_world_content.roaring.armor;

import com.example.chaotic_world_content.client.armor.LacquerArmorRenderer;
import com.example.chaotic_world_content.roaring.ShadowMagicRegistry;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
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

/**
 * 斑漆盔甲:头盔与胸甲使用 GeckoLib 渲染([LacquerArmorRenderer]),
 * 并提供暗影法术强度与暗影魔法抗性加成。
 */
public class LacquerArmorItem extends ArmorItem implements GeoItem {

    // 稳定 UUID，保证多次装备时属性修饰符一致
    private static final UUID HELMET_SHADOW_POWER = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID CHEST_SHADOW_POWER  = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567891");
    private static final UUID LEGS_SHADOW_POWER   = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567892");
    private static final UUID BOOTS_SHADOW_POWER  = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567893");

    /**
     * The resist UUIDs differ from the power UUIDs and from each other, so a full set holds eight
     * separate modifiers instead of pieces overwriting one ID.
     */
    private static final UUID HELMET_SHADOW_RESIST = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f23456789012");
    private static final UUID CHEST_SHADOW_RESIST  = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f23456789013");
    private static final UUID LEGS_SHADOW_RESIST   = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f23456789014");
    private static final UUID BOOTS_SHADOW_RESIST  = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f23456789015");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Kept as a Supplier so the renderer is only constructed when getHumanoidArmorModel first asks
     * for it.
     */
    private static final Supplier<GeoArmorRenderer<LacquerArmorItem>> RENDERER_SUPPLIER
            = () -> new LacquerArmorRenderer();

    public LacquerArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    /** 部位加成: 暗影法术强度 +5% + 按部位计算的暗影魔法抗性。 */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        // Bonuses apply only in this piece's own slot; a helmet queried for the chest slot, or for
        // a hand, returns the parent map untouched.
        if (slot != this.m_266204_().m_266308_()) return base;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        // The parent's modifiers for this slot are copied in first so the material's normal values
        // stay alongside the bonuses.
        b.putAll(base);
        Type type = this.m_266204_();
        // MULTIPLY_BASE modifiers on one attribute are summed before scaling the base, so a full
        // set gives 4 × 0.05 = +20% shadow spell power.
        b.put(ShadowMagicRegistry.SHADOW_SPELL_POWER.get(),
                new AttributeModifier(shadowPowerUuid(type), "Lacquer Shadow Spell Power",
                        0.05D, AttributeModifier.Operation.MULTIPLY_BASE));
        // The amount comes from shadowResist, e.g. chestplate 15 → 0.15; a full set sums 10 + 15 +
        // 12 + 8 = 45%.
        b.put(ShadowMagicRegistry.SHADOW_MAGIC_RESIST.get(),
                new AttributeModifier(shadowResistUuid(type), "Lacquer Shadow Spell Resist",
                        shadowResist(type), AttributeModifier.Operation.MULTIPLY_BASE));
        return b.build();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The 5 is a literal that has to be kept in step with the 0.05 modifier above, while the
        // resist line reuses shadowResistPercent and cannot drift.
        tooltip.add(Component.m_237110_("tooltip.bielgg_spells.lacquer.shadow_power", 5)
                .m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237110_("tooltip.bielgg_spells.lacquer.shadow_resist",
                shadowResistPercent(this.m_266204_())).m_130940_(ChatFormatting.WHITE));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<LacquerArmorItem> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // 只渲染头盔与胸甲
                if (equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET) {
                    // Legs and feet get back the model passed in unchanged, so the GeckoLib
                    // renderer never runs for them.
                    return original;
                }
                // The renderer is created once per extension object and reused; prepForRender
                // loads the current entity, stack and slot into it before each return.
                if (this.renderer == null) {
                    this.renderer = RENDERER_SUPPLIER.get();
                }
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // 控制器始终返回 STOP，不播放动画
        controllers.add(new AnimationController<>(this, 20, state -> PlayState.STOP));
    }

    /**
     * Returns the one cache created for this item instance when the field was initialised.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    /**
     * Whole-number percent per piece, shown as-is in the tooltip and turned into a fraction by
     * shadowResist. The switch has no default, so it names every Type constant and a new constant
     * would not compile.
     */
    public static int shadowResistPercent(Type type) {
        return switch (type) {
            case HELMET -> 10;
            case CHESTPLATE -> 15;
            case LEGGINGS -> 12;
            case BOOTS -> 8;
        };
    }

    /**
     * Divides by a double, so 8 becomes 0.08 rather than integer 0.
     */
    static double shadowResist(Type type) { return shadowResistPercent(type) / 100D; }

    /**
     * Each Type maps to its own fixed power UUID, so the same piece always yields the same ID.
     */
    static UUID shadowPowerUuid(Type type) {
        return switch (type) {
            case HELMET -> HELMET_SHADOW_POWER;
            case CHESTPLATE -> CHEST_SHADOW_POWER;
            case LEGGINGS -> LEGS_SHADOW_POWER;
            case BOOTS -> BOOTS_SHADOW_POWER;
        };
    }

    static UUID shadowResistUuid(Type type) {
        return switch (type) {
            case HELMET -> HELMET_SHADOW_RESIST;
            case CHESTPLATE -> CHEST_SHADOW_RESIST;
            case LEGGINGS -> LEGS_SHADOW_RESIST;
            case BOOTS -> BOOTS_SHADOW_RESIST;
        };
    }
}
