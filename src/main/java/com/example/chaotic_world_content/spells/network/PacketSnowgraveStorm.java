/*
 * Decodes to a new, empty PacketSnowgraveStorm without reading the buffer; GearTest expects
 * message id 7.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketSnowgraveStorm extends EmptyPacket {
    public static PacketSnowgraveStorm decode(FriendlyByteBuf buf) { return new PacketSnowgraveStorm(); }
}
