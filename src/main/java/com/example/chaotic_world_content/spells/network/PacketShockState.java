/*
 * Decodes to a new, empty PacketShockState without reading the buffer; GearTest expects message id
 * 8.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketShockState extends EmptyPacket {
    public static PacketShockState decode(FriendlyByteBuf buf) { return new PacketShockState(); }
}
