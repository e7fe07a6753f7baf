/*
 * Decodes to a new, empty PacketCloakSnow without reading the buffer; GearTest expects message id
 * 10.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketCloakSnow extends EmptyPacket {
    public static PacketCloakSnow decode(FriendlyByteBuf buf) { return new PacketCloakSnow(); }
}
