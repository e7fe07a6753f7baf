/*
 * Decodes to a new, empty PacketSilentThornDamage without reading the buffer; GearTest expects
 * message id 12.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketSilentThornDamage extends EmptyPacket {
    public static PacketSilentThornDamage decode(FriendlyByteBuf buf) { return new PacketSilentThornDamage(); }
}
