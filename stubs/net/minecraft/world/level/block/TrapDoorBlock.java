// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class TrapDoorBlock extends Block {
    /**
     * There are no facing, open, half, powered or waterlogged properties.
     */
    public TrapDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) { super(properties); }
}
