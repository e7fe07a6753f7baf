package com.example.chaotic_world_content.spells.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shared encode and handle of the spell packets. Their spells are not part of this code, so the
 * packets carry nothing and handling only marks them handled; each subclass decodes to itself.
 */
public abstract class EmptyPacket {
    public static void encode(EmptyPacket msg, FriendlyByteBuf buf) {}

    public static void handle(EmptyPacket msg, Supplier<NetworkEvent.Context> ctx) { ctx.get().setPacketHandled(true); }
}
