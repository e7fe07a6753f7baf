// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) { super(EntityType.PLAYER, level); this.gameProfile = gameProfile; uuid = gameProfile.getId(); moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F); }
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1); }
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        inventory.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    protected void tickDeath() { deathTime++; }
    /**
     * A fixed standing value in this stub, unlike Minecraft, where eye height changes with pose,
     * for example when crouching.
     */
    public float getEyeHeight() { return 1.62F; }
    public GameProfile getGameProfile() { return gameProfile; }
    public Component m_5446_() { return Component.literal(gameProfile.getName()); }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    /**
     * Always false in this stub, unlike Minecraft, which reads it from the player's abilities.
     */
    public boolean isCreative() { return false; }
    public void displayClientMessage(Component message, boolean actionBar) {}
    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }
    public float m_36281_(BlockState state) { return m_21205_().getDestroySpeed(state); }
    public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : inventory.armor.get(slot.getIndex()); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.armor.set(slot.getIndex(), stack);
        detectEquipmentUpdates();
    }
    /**
     * Goes straight to the held item here, unlike Minecraft, which first lets the target entity
     * handle the interaction.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { ItemStack stack = m_21120_(hand); return !stack.m_41619_() && entity instanceof LivingEntity living ? stack.getItem().m_6880_(stack, this, living, hand) : InteractionResult.PASS; }
}
