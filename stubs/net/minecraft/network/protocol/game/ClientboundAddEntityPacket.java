// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.*;

/**
 * Holds the entity object itself; Minecraft's packet copies its id, type, position and motion.
 */
public record ClientboundAddEntityPacket(Entity entity) implements Packet<ClientGamePacketListener> {}
