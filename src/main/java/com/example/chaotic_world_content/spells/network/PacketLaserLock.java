/*
 * Decodes to a new, empty PacketLaserLock without reading the buffer; GearTest expects message id
 * 5.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketLaserLock extends EmptyPacket {
    public static PacketLaserLock decode(FriendlyByteBuf buf) { return new PacketLaserLock(); }
}
