/*
 * Routes the roaring knight intro spawner through DarkWorldEvents. Starting the sequence is
 * cancelled unless DarkWorldEvents.canStartKnightSequence accepts the player. Each
 * sendSystemMessage call in onServerTick is handed to DarkWorldEvents.onKnightWarning with the
 * same player and message instead of being sent directly.
 */
package com.example.chaotic_world_content.mixin.roaring;

import com.example.chaotic_world_content.darkworld.DarkWorldEvents;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.roaring.event.RoaringKnightDarkWorldIntroSpawner", remap = false)
public abstract class RoaringKnightDarkWorldIntroSpawnerMixin {
    @Inject(method = "tryStartSequence", at = @At("HEAD"), cancellable = true)
    private static void bielggSpells$onlyStartInsideGreatBoard(ServerLevel level, ServerPlayer player, CallbackInfo ci) {
        if (!DarkWorldEvents.canStartKnightSequence(player)) {
            ci.cancel();
        }
    }

    /**
     * remap = true on the target lets the Minecraft method reference resolve even though the mixin
     * as a whole uses remap = false.
     */
    @Redirect(method = "onServerTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;sendSystemMessage(Lnet/minecraft/network/chat/Component;)V", remap = true))
    private static void bielggSpells$warnOnlyPlayersInsideBoard(ServerPlayer player, Component message) {
        DarkWorldEvents.onKnightWarning(player, message);
    }
}
