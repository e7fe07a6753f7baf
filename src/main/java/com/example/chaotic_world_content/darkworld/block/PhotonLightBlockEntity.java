package com.example.chaotic_world_content.darkworld.block;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no data; it exists so NegativeLightClient finds photon lights among each chunk's block
 * entities instead of scanning every block.
 */
public final class PhotonLightBlockEntity extends BlockEntity {
    public PhotonLightBlockEntity(BlockPos pos, BlockState state) {
        super(DarkWorldRegistry.PHOTON_LIGHT_BLOCK_ENTITY.get(), pos, state);
    }
}
