// Stand-in for Forge.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    /**
     * Builds a new renderer on every call here, where Forge returns the item renderer's shared
     * one.
     */
    static IClientItemExtensions of(ItemStack stack) { return stack.getItem().getRenderPropertiesInternal() instanceof IClientItemExtensions e ? e : DEFAULT; }
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return new BlockEntityWithoutLevelRenderer(); }
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) { return original; }
}
