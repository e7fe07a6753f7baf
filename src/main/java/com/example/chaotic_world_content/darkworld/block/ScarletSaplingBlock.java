/*
 * A sapling whose ground check also accepts the dark grass block, on top of whatever ground its
 * parent allows. The tree it grows comes from the grower passed in.
 */
package com.example.chaotic_world_content.darkworld.block;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class ScarletSaplingBlock extends SaplingBlock {
    public ScarletSaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(treeGrower, properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // The dark grass test runs first, so the parent check is only consulted for other blocks.
        return state.m_60713_(DarkWorldRegistry.DARK_GRASS_BLOCK.get()) || super.m_6266_(state, level, pos);
    }
}
