// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.google.common.collect.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    private final Item item;
    private CompoundTag tag;
    private final ICapabilityProvider capabilities;
    public ItemStack(ItemLike item) { this.item = item == null ? null : item.asItem(); capabilities = this.item == null ? null : this.item.initCapabilities(this, null); }
    public Item getItem() { return m_41619_() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }
    /**
     * This stub keeps no count, so emptiness depends only on the item. In Minecraft, a stack whose
     * count is zero or less is also empty, and the item constructor starts the count at one.
     */
    public boolean m_41619_() { return item == null || item == Items.AIR; }
    public boolean is(Item item) { return getItem() == item; }
    public boolean m_150930_(Item item) { return is(item); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public int getDamageValue() { return getItem().getDamage(this); }
    public void m_41721_(int damage) { getItem().setDamage(this, damage); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return getItem().getAttributeModifiers(slot, this); }
    public boolean canPerformAction(ToolAction action) { return getItem().canPerformAction(this, action); }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { getItem().m_6883_(this, level, entity, slot, selected); }
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return capabilities == null || m_41619_() ? LazyOptional.empty() : capabilities.getCapability(capability, side); }
}
