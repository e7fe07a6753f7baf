/*
 * Decodes to a new, empty PacketRealmforgedImpact without reading the buffer; GearTest expects
 * message id 14.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketRealmforgedImpact extends EmptyPacket {
    public static PacketRealmforgedImpact decode(FriendlyByteBuf buf) { return new PacketRealmforgedImpact(); }
}
