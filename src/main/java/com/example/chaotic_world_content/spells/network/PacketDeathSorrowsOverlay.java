/*
 * Decodes to a new, empty PacketDeathSorrowsOverlay without reading the buffer; GearTest expects
 * message id 2.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.network.FriendlyByteBuf;

public class PacketDeathSorrowsOverlay extends EmptyPacket {
    public static PacketDeathSorrowsOverlay decode(FriendlyByteBuf buf) { return new PacketDeathSorrowsOverlay(); }
}
