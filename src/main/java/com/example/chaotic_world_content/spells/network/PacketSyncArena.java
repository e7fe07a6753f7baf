/*
 * Decodes to a new, empty PacketSyncArena without reading the buffer; GearTest expects message id
 * 0.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketSyncArena extends EmptyPacket {
    public static PacketSyncArena decode(FriendlyByteBuf buf) { return new PacketSyncArena(); }
}
