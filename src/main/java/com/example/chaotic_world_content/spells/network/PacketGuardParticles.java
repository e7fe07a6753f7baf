/*
 * Decodes to a new, empty PacketGuardParticles without reading the buffer; GearTest expects
 * message id 3.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketGuardParticles extends EmptyPacket {
    public static PacketGuardParticles decode(FriendlyByteBuf buf) { return new PacketGuardParticles(); }
}
