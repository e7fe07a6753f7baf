// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;
    protected PlayerInteractEvent(Player player, BlockPos pos) { super(player); this.pos = pos; }
    public BlockPos getPos() { return pos; }
    public Level getLevel() { return getEntity().level(); }
    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent { public LeftClickBlock(Player player, BlockPos pos) { super(player, pos); } }
}
