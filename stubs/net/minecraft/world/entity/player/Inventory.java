// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = slots(36), armor = slots(4), offhand = slots(1);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    public Inventory(Player player) { this.player = player; }
    private static List<ItemStack> slots(int n) { return new ArrayList<>(Collections.nCopies(n, ItemStack.EMPTY)); }
    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return 41; }
    public ItemStack getItem(int i) { for (List<ItemStack> l : compartments) { if (i < l.size()) return l.get(i); i -= l.size(); } return ItemStack.EMPTY; }
    /**
     * Only main slots can count as selected here; Minecraft passes selected == i for armor and
     * offhand too.
     */
    public void tick() { for (List<ItemStack> l : compartments) for (int i = 0; i < l.size(); i++) if (!l.get(i).m_41619_()) l.get(i).inventoryTick(player.level(), player, i, l == items && selected == i); }
}
