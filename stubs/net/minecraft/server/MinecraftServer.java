// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.event.server.*;

public class MinecraftServer implements CommandSource {
    private final RegistryAccess registryAccess = WorldLoader.load();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Commands commands = new Commands();
    private Difficulty difficulty = Difficulty.NORMAL;
    public final List<Component> consoleMessages = new ArrayList<>();

    public MinecraftServer(long seed) {
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(this));
        for (Holder.Reference<LevelStem> stem : registryAccess.registryOrThrow(Registries.LEVEL_STEM).holders().toList()) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, stem.key().location());
            levels.put(key, new ServerLevel(this, key, stem.m_203334_().generator(), seed));
        }
        levels.values().forEach(level -> MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level)));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    /**
     * Takes the first level in load order, where Minecraft looks up the overworld dimension key.
     */
    public ServerLevel overworld() { return levels.values().iterator().next(); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public Commands getCommands() { return commands; }
    public Difficulty getDifficulty() { return difficulty; }
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
    /**
     * Only posts unload events; unlike Minecraft, nothing is saved and no players are
     * disconnected.
     */
    public void stop() { levels.values().forEach(level -> MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(level))); }
    /**
     * The position is always the origin, where Minecraft uses the overworld's shared spawn
     * position.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, Vec3.ZERO, Vec2.ZERO, overworld(), 4, "Server", Component.literal("Server"), this, null); }
    /**
     * Records the message and prints it to standard output, where Minecraft writes it to its
     * logger.
     */
    public void sendSystemMessage(Component message) { consoleMessages.add(message); System.out.println(message.getString()); }
    public boolean acceptsSuccess() { return true; }
    public boolean acceptsFailure() { return true; }
}
