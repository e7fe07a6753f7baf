// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);
    final Block block;
    public Fluid(Block block) { this.block = block; }
    public FluidState defaultFluidState() { return defaultState; }
}
