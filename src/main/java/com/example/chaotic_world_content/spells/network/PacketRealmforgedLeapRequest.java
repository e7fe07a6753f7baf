/*
 * Decodes to a new, empty PacketRealmforgedLeapRequest without reading the buffer; GearTest
 * expects message id 15.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketRealmforgedLeapRequest extends EmptyPacket {
    public static PacketRealmforgedLeapRequest decode(FriendlyByteBuf buf) { return new PacketRealmforgedLeapRequest(); }
}
