// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class EyeOfEnder extends Entity implements ItemSupplier {
    public EyeOfEnder(EntityType<? extends EyeOfEnder> type, Level level) { super(type, level); }
    /**
     * Always a fresh ender eye in this stub, unlike Minecraft, which returns the stack the eye was
     * given when one is set.
     */
    public ItemStack getItem() { return new ItemStack(Items.ENDER_EYE); }
}
