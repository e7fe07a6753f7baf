// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
    /**
     * There are no door properties; Minecraft's door has facing, open, hinge, half and powered.
     */
    public DoorBlock(BlockBehaviour.Properties properties, BlockSetType type) { super(properties); }
}
