package com.example.chaotic_world_content.darkworld.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A Roots block. It is registered unbreakable, and DarkWorldEvents cancels survival players'
 * attempts to break it.
 */
public class IndestructibleBlock extends Block {
    public IndestructibleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
