// Stand-in for Minecraft.
package net.minecraft.client.player;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    protected AbstractClientPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) { super(level, net.minecraft.core.BlockPos.ZERO, 0, profile); }
    /**
     * Skips the game's player-info skin lookup.
     */
    public String getModelName() { return (getUUID().hashCode() & 1) == 1 ? "slim" : "default"; }
}
