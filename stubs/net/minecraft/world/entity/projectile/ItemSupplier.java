// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

public interface ItemSupplier { net.minecraft.world.item.ItemStack getItem(); }
