/*
 * Decodes to a new, empty PacketThornTorment without reading the buffer; GearTest expects message
 * id 11.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketThornTorment extends EmptyPacket {
    public static PacketThornTorment decode(FriendlyByteBuf buf) { return new PacketThornTorment(); }
}
