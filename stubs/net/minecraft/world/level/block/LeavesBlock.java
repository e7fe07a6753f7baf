// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LeavesBlock extends Block {
    public static final BooleanProperty f_54419_ = BooleanProperty.create("persistent");
    public LeavesBlock(BlockBehaviour.Properties properties) { super(properties); registerDefaultState(stateDefinition.any().m_61124_(f_54419_, false)); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(f_54419_); }
    public boolean isRandomlyTicking(BlockState state) { return !state.m_61143_(f_54419_); }
    /**
     * Any non-persistent leaf is removed without drops on its first random tick. Minecraft decays
     * only leaves at distance 7 from a log.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { if (isRandomlyTicking(state)) level.setBlock(pos, Blocks.AIR.m_49966_(), 3); }
}
