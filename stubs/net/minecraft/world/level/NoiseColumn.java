// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class NoiseColumn {
    private final int minY;
    private final BlockState[] column;
    public NoiseColumn(int minY, BlockState[] column) { this.minY = minY; this.column = column; }
    public BlockState getBlock(int y) { int i = y - minY; return i < 0 || i >= column.length ? Blocks.AIR.m_49966_() : column[i]; }
}
