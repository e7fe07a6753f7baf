// Stand-in for Minecraft.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
    /**
     * Minecraft's constructor takes the client, connection, stats and recipe book instead.
     */
    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) { super(level, profile); }
}
