/*
 * Decodes to a new, empty PacketTaskontrolSelection without reading the buffer; GearTest expects
 * message id 13.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketTaskontrolSelection extends EmptyPacket {
    public static PacketTaskontrolSelection decode(FriendlyByteBuf buf) { return new PacketTaskontrolSelection(); }
}
