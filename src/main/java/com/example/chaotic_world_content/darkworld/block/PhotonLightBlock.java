/*
 * A block with a LIT boolean state. The registry's light function reads LIT to give light 15 or 0,
 * using the block flips LIT and reports success, and each placed block carries a
 * PhotonLightBlockEntity.
 */
package com.example.chaotic_world_content.darkworld.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A light that, while lit, gives light 15 and a photon field around it. Using it toggles LIT.
 */
public final class PhotonLightBlock extends Block implements EntityBlock {
    /**
     * Shared with DarkWorldRegistry, whose light-level function reads it for every state.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public PhotonLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state has LIT true, so a light is on until it is used.
        registerDefaultState(m_49966_().m_61124_(LIT, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be declared here before any state can hold it, including the default set in the
        // constructor.
        builder.add(LIT);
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
        level.m_7731_(pos, state.m_61124_(LIT, !state.m_61143_(LIT)), 3);
        // Returns SUCCESS whatever the hand or held item, so the use is always consumed.
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PhotonLightBlockEntity(pos, state);
    }
}
