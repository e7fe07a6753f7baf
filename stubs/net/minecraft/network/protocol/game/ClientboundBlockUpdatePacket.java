// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.state.*;

/**
 * The accessors are pos() and blockState(); Minecraft's packet names them getPos() and
 * getBlockState().
 */
public record ClientboundBlockUpdatePacket(BlockPos pos, BlockState blockState) implements Packet<ClientGamePacketListener> {}
