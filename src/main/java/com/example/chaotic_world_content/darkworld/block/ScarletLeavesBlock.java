/*
 * A leaf block that turns persistent instead of decaying. On the client it now and then sheds
 * scarlet leaf particles that drift downward and toward positive x and z.
 */
package com.example.chaotic_world_content.darkworld.block;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class ScarletLeavesBlock extends LeavesBlock {
    public ScarletLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Instead of decaying, the leaves become persistent
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Leaves that are already persistent are skipped, so each block is rewritten at most once.
        if (!state.m_61143_(f_54419_)) {
            level.m_7731_(pos, state.m_61124_(f_54419_, true), 2);
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.m_214162_(state, level, pos, random);
        // Only about one call in twelve goes on to spawn a particle.
        if (random.m_188503_(12) != 0) {
            return;
        }

        // The spawn point lies between 0.15 and 0.85 into the block on x and z, and between 0.05
        // and 0.5 up. Velocity is 0.016 to 0.032 on x, -0.018 to -0.036 on y, and 0.006 to 0.018
        // on z.
        level.m_7106_(
                DarkWorldRegistry.SCARLET_LEAF_PARTICLE.get(),
                pos.m_123341_() + 0.15D + random.m_188500_() * 0.7D,
                pos.m_123342_() + 0.05D + random.m_188500_() * 0.45D,
                pos.m_123343_() + 0.15D + random.m_188500_() * 0.7D,
                0.016D + random.m_188500_() * 0.016D,
                -0.018D - random.m_188500_() * 0.018D,
                0.006D + random.m_188500_() * 0.012D
        );
    }
}
