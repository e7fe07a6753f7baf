// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class ButtonBlock extends Block {
    public ButtonBlock(BlockBehaviour.Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) { super(properties); registerDefaultState(stateDefinition.any().m_61124_(BlockStateProperties.f_61448_, false)); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.f_61448_); }
    /**
     * Powered stays set: ticksToStayPressed is ignored, and no release is scheduled and no sound
     * played, as Minecraft would do.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_61143_(BlockStateProperties.f_61448_)) return InteractionResult.CONSUME;
        level.setBlock(pos, state.m_61124_(BlockStateProperties.f_61448_, true), 3);
        return InteractionResult.sidedSuccess(level.f_46443_);
    }
}
