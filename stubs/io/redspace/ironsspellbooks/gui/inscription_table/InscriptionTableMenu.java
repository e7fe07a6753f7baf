// Stand-in for Iron's Spellbooks.
package io.redspace.ironsspellbooks.gui.inscription_table;

import net.minecraft.world.item.*;

public class InscriptionTableMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    public ItemStack spellBook = ItemStack.EMPTY;
    public InscriptionTableMenu(int containerId, net.minecraft.world.entity.player.Inventory inventory) { super(null, containerId); }
}
