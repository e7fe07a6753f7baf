/*
 * Decodes to a new, empty PacketSnowgraveLock without reading the buffer; GearTest expects message
 * id 6.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketSnowgraveLock extends EmptyPacket {
    public static PacketSnowgraveLock decode(FriendlyByteBuf buf) { return new PacketSnowgraveLock(); }
}
