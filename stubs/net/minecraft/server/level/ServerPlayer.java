// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayer extends Player implements CommandSource {
    public ServerGamePacketListenerImpl connection;
    public final MinecraftServer server, f_8924_;
    public final List<Component> chatMessages = new ArrayList<>(), actionBarMessages = new ArrayList<>();
    private GameType gameType = GameType.SURVIVAL;
    /**
     * Every player starts at level 4, where Minecraft takes the level from the server's operator
     * list.
     */
    private int permissionLevel = 4;
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0.0F, profile); this.server = f_8924_ = server; connection = new ServerGamePacketListenerImpl(this); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public PlayerAdvancements getAdvancements() { return server.getPlayerList().getPlayerAdvancements(this); }
    public boolean isCreative() { return gameType == GameType.CREATIVE; }
    public boolean isSpectator() { return gameType == GameType.SPECTATOR; }
    /**
     * Messages are recorded in lists instead of being sent to the client as packets.
     */
    public void sendSystemMessage(Component message) { chatMessages.add(message); }
    public void displayClientMessage(Component message, boolean actionBar) { if (actionBar) actionBarMessages.add(message); else sendSystemMessage(message); }
    public boolean acceptsSuccess() { return true; }
    public boolean acceptsFailure() { return true; }
    public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, m_20182_(), new Vec2(getXRot(), getYRot()), serverLevel(), permissionLevel, getGameProfile().getName(), m_5446_(), server, this); }
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = serverLevel();
        moveTo(x, y, z, yRot, xRot);
        if (from == level) return;
        from.removeEntityStandin(this);
        setLevel(level);
        level.addDuringTeleport(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), level.dimension()));
    }
}
