/*
 * A stair block with no behaviour of its own; it passes the base-state supplier and properties
 * straight to StairBlock.
 */
package com.example.chaotic_world_content.darkworld.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The stair form of IndestructibleBlock, for Roots stairways.
 */
public class IndestructibleStairBlock extends StairBlock {
    public IndestructibleStairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(baseState, properties);
    }
}
