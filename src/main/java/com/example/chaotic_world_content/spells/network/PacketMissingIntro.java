/*
 * Decodes to a new, empty PacketMissingIntro without reading the buffer; GearTest expects message
 * id 4.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketMissingIntro extends EmptyPacket {
    public static PacketMissingIntro decode(FriendlyByteBuf buf) { return new PacketMissingIntro(); }
}
