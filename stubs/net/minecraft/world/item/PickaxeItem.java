// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;

public class PickaxeItem extends Item {
    private final float speed;
    public PickaxeItem(float speed, Item.Properties properties) { super(properties); this.speed = speed; }
    /**
     * Returns the speed for every state, whereas Minecraft gives it only for blocks its tag marks
     * mineable and 1.0 otherwise.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) { return speed; }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return ToolActions.PICKAXE_DIG.equals(action); }
}
