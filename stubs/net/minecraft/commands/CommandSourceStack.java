// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class CommandSourceStack {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(Component.translatable("permissions.requires.player"));
    private final CommandSource source;
    private final Vec3 worldPosition;
    private final Vec2 rotation;
    private final ServerLevel level;
    private final int permissionLevel;
    private final MinecraftServer server;
    private final Entity entity;

    /**
     * Drops the text and display names.
     */
    public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity) {
        this.source = source; this.worldPosition = worldPosition; this.rotation = rotation; this.level = level; this.permissionLevel = permissionLevel;
        this.server = server; this.entity = entity;
    }
    public MinecraftServer getServer() { return server; }
    public ServerLevel getLevel() { return level; }
    public Vec3 getPosition() { return worldPosition; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { if (entity instanceof ServerPlayer player) return player; throw ERROR_NOT_PLAYER.create(); }
    /**
     * Ignores allowLogging, so nothing is broadcast to operators or logged, unlike the game.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { if (source.acceptsSuccess()) source.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { if (source.acceptsFailure()) source.sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED)); }
}
