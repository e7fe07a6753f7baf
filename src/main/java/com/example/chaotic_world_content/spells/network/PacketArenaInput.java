/*
 * Decodes to a new, empty PacketArenaInput without reading the buffer; GearTest expects message id
 * 1.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketArenaInput extends EmptyPacket {
    public static PacketArenaInput decode(FriendlyByteBuf buf) { return new PacketArenaInput(); }
}
