/*
 * Decodes to a new, empty PacketOpenCosmicalLightConfig without reading the buffer; GearTest
 * expects message id 16.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketOpenCosmicalLightConfig extends EmptyPacket {
    public static PacketOpenCosmicalLightConfig decode(FriendlyByteBuf buf) { return new PacketOpenCosmicalLightConfig(); }
}
