/*
 * Changes block-breaking values for the roaring:dark_stone block only, matched by registry id on
 * every call. Its getDestroySpeed becomes 1.5, and its getDestroyProgress is computed here instead
 * of by the normal path; other blocks fall through unchanged.
 */
package com.example.chaotic_world_content.mixin.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class DarkStoneBreakableMixin {
    @Inject(method = "getDestroySpeed", at = @At("HEAD"), cancellable = true)
    private void bielggSpells$giveDarkStoneNormalHardness(BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> cir) {
        // The mixin instance is the block state itself, reached through the double cast.
        BlockState self = (BlockState) (Object) this;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(self.m_60734_());
        if (new ResourceLocation("roaring", "dark_stone").equals(id)) {
            // Setting the return value cancels the original, so dark stone always reports 1.5.
            cir.setReturnValue(1.5F);
        }
    }

    @Inject(method = "getDestroyProgress", at = @At("HEAD"), cancellable = true)
    private void bielggSpells$makeDarkStoneBreakable(Player player, BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> cir) {
        BlockState self = (BlockState) (Object) this;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(self.m_60734_());
        if (!new ResourceLocation("roaring", "dark_stone").equals(id)) {
            return;
        }

        // Progress is player.m_36281_(self) / 1.5, then divided by 30 if the m_21205_ item can do
        // PICKAXE_DIG, or by 100 otherwise; a value of 6 gives 6 / 1.5 / 30 ≈ 0.133 with a pickaxe
        // and 0.04 without.
        boolean pickaxe = player.m_21205_().canPerformAction(ToolActions.PICKAXE_DIG);
        float denominator = pickaxe ? 30.0F : 100.0F;
        float normalProgress = player.m_36281_(self) / 1.5F;
        cir.setReturnValue(normalProgress / denominator);
    }
}
