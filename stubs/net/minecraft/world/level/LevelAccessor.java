// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public interface LevelAccessor extends LevelReader {
    /**
     * The flags are ignored, so no neighbour updates or client syncing happen as they do in
     * Minecraft.
     */
    default boolean setBlock(BlockPos pos, BlockState state, int flags) { return !isOutsideBuildHeight(pos.getY()) && getChunk(pos).setBlockState(pos, state, false) != null; }
    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }
}
