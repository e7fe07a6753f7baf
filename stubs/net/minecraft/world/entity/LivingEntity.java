// Stand-in for Minecraft.
package net.minecraft.world.entity;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), applied = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> appliedModifiers = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private boolean dead;
    public int deathTime;
    private ItemStack useItem = ItemStack.EMPTY;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); attributes = new AttributeMap(ForgeHooks.getAttributes(type)); health = getMaxHealth(); }
    public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.f_22284_).add(Attributes.ARMOR_TOUGHNESS); }
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        detectEquipmentUpdates();
        if (isDeadOrDying()) tickDeath();
    }
    protected void tickDeath() { if (++deathTime >= 20) remove(RemovalReason.KILLED); }
    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Attribute attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Attribute attribute) { return attributes.getInstance(attribute).getValue(); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); detectEquipmentUpdates(); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack current = m_6844_(slot);
            if (applied.get(slot) == current) continue;
            Multimap<Attribute, AttributeModifier> old = appliedModifiers.get(slot), added = current.m_41619_() ? ImmutableMultimap.of() : current.getAttributeModifiers(slot);
            if (old != null) attributes.removeAttributeModifiers(old);
            attributes.addTransientAttributeModifiers(added);
            applied.put(slot, current);
            appliedModifiers.put(slot, added);
        }
    }
    public void m_6672_(InteractionHand hand) { if (!isUsingItem()) useItem = m_21120_(hand); }
    public boolean isUsingItem() { return !useItem.m_41619_(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    public boolean isAlive() { return !isRemoved() && !isDeadOrDying(); }
    /**
     * Damage comes straight from the hurt event in this stub, with no reduction for armor, effects
     * or invulnerability time, unlike Minecraft.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (level().f_46443_ || !isAlive()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        if (event.getAmount() > 0.0F) setHealth(health - event.getAmount());
        if (isDeadOrDying()) die(source);
        return true;
    }
    /**
     * Only marks the entity dead here; Minecraft also drops its loot.
     */
    public void die(DamageSource source) { if (!dead && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) dead = true; }
    /**
     * Always replaces any effect of the same kind and returns true here, unlike Minecraft, which
     * checks whether the effect can apply and merges it with an existing one.
     */
    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public boolean removeEffect(MobEffect effect) { return effects.remove(effect) != null; }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
}
