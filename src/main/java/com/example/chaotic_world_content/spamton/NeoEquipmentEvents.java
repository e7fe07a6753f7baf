/*
 * Handles living-hurt events so that a wearer of the NEO chestplate takes a quarter of any damage
 * recognised as roaring dark damage. The class is static-only, holding one handler and the
 * damage-type key it compares against.
 */
package com.example.chaotic_world_content.spamton;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * NEO 装备相关事件。
 */
public final class NeoEquipmentEvents {

    /**
     * 穿戴 NEO 胸甲时，roaring 暗影伤害减免 75%。
     */
    @SubscribeEvent
    public static void reduceRoaringDarkDamage(LivingHurtEvent event) {
        // Returns early unless the chest slot holds the NEO chestplate, leaving all other hurt
        // events untouched.
        if (!event.getEntity().m_6844_(EquipmentSlot.CHEST).m_150930_(SpamtonNeoRegistry.NEO_BODY.get())) return;
        String id = event.getSource().m_19385_();
        // Counts as dark if the type's registry key is roaring:dark or the source's string id is
        // "dark" or "roaring.dark". A type with no key falls to false.
        boolean dark = event.getSource().m_269150_().m_203543_().map(ROARING_DARK::equals).orElse(false)
                || "dark".equals(id) || "roaring.dark".equals(id);
        // For example, 20 incoming damage becomes 5.
        if (dark) event.setAmount(event.getAmount() * 0.25F); // 减免 75%
    }

    private NeoEquipmentEvents() {}

    private static final ResourceKey<DamageType> ROARING_DARK = ResourceKey.m_135785_(
            Registries.f_268580_, new ResourceLocation("roaring", "dark"));
}
