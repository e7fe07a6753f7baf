// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class LevelChunkSection {
    /**
     * Blocks live in a plain array made on the first non-air write, not in Minecraft's paletted
     * container.
     */
    private BlockState[] states;
    private int nonAir;
    final Holder<Biome>[] biomes = new Holder[64];
    public BlockState getBlockState(int x, int y, int z) { return states == null ? Blocks.AIR.m_49966_() : states[y << 8 | z << 4 | x]; }
    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        if (states == null && state.isAir()) return state;
        if (states == null) Arrays.fill(states = new BlockState[4096], Blocks.AIR.m_49966_());
        BlockState old = states[y << 8 | z << 4 | x];
        states[y << 8 | z << 4 | x] = state;
        nonAir += (state.isAir() ? 0 : 1) - (old.isAir() ? 0 : 1);
        return old;
    }
    public boolean hasOnlyAir() { return nonAir == 0; }
}
