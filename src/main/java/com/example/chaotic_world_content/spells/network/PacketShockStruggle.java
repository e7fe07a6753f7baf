/*
 * Decodes to a new, empty PacketShockStruggle without reading the buffer; GearTest expects message
 * id 9.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketShockStruggle extends EmptyPacket {
    public static PacketShockStruggle decode(FriendlyByteBuf buf) { return new PacketShockStruggle(); }
}
