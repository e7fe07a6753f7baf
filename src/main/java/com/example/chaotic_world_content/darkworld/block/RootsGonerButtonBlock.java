/*
 * A button that, on its first press on the server, clears the roots forcefield by turning
 * forcefield blocks at six fixed offsets into air. The button and the forcefield are both placed
 * relative to a shared structure origin. That origin is found by taking the button's own local
 * offset away from its world position.
 */
package com.example.chaotic_world_content.darkworld.block;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

public final class RootsGonerButtonBlock extends ButtonBlock {
    // Positions relative to the structure origin; the button's own offset locates that origin
    private static final BlockPos BUTTON_LOCAL = new BlockPos(18, 5, 171);
    private static final BlockPos[] FORCEFIELD_LOCAL = new BlockPos[] {
            new BlockPos(24, 4, 80),
            new BlockPos(25, 4, 80),
            new BlockPos(24, 5, 80),
            new BlockPos(25, 5, 80),
            new BlockPos(24, 6, 80),
            new BlockPos(25, 6, 80)
    };

    public RootsGonerButtonBlock(BlockBehaviour.Properties properties) {
        super(properties, BlockSetType.f_271528_, 30, true);
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        // Read before calling super, since the parent's handling may change the pressed state.
        // Checking afterwards could not tell a fresh press from a click on a button that is
        // already pressed.
        boolean wasPressed = state.m_61143_(BlockStateProperties.f_61448_);
        InteractionResult result = super.m_6227_(state, level, pos, player, hand, hit);
        // Skipped on the client and while the button is still pressed, so repeated clicks during
        // one press do nothing extra.
        if (!wasPressed && level instanceof ServerLevel serverLevel) {
            unlockLocalForcefield(serverLevel, pos);
        }
        return result;
    }

    private static void unlockLocalForcefield(ServerLevel level, BlockPos buttonPos) {
        // Example: a button at (100, 70, 300) gives the origin (82, 65, 129), and the first
        // forcefield offset (24, 4, 80) then lands at (106, 69, 209).
        BlockPos origin = buttonPos.m_121996_(BUTTON_LOCAL);
        boolean changed = false;
        // The sound plays at the first forcefield slot even if that block was already gone.
        BlockPos soundPos = origin.m_121955_(FORCEFIELD_LOCAL[0]);
        for (BlockPos local : FORCEFIELD_LOCAL) {
            BlockPos target = origin.m_121955_(local);
            // Only forcefield blocks are removed; any other block in a slot stays in place.
            if (level.m_8055_(target).m_60713_(DarkWorldRegistry.ROOTS_FORCEFIELD.get())) {
                level.m_7731_(target, Blocks.f_50016_.m_49966_(), 3);
                changed = true;
            }
        }
        // No sound plays when nothing was cleared, for example on a second unlock of the same
        // structure.
        if (changed) {
            level.m_5594_(null, soundPos, SoundEvents.f_11738_, SoundSource.BLOCKS,
                    1.4F, 0.8F);
        }
    }
}
