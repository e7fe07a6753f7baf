/*
 * Decodes to a new, empty PacketUpdateCosmicalLightConfig without reading the buffer; GearTest
 * expects message id 17.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketUpdateCosmicalLightConfig extends EmptyPacket {
    public static PacketUpdateCosmicalLightConfig decode(FriendlyByteBuf buf) { return new PacketUpdateCosmicalLightConfig(); }
}
