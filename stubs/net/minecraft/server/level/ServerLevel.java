// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, long seed) { super(dimension, false); this.server = server; this.seed = seed; chunkSource = new ServerChunkCache(this, generator); }
    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return (ServerChunkCache) chunkSource; }
    public long getSeed() { return seed; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public Difficulty getDifficulty() { return server.getDifficulty(); }
    /**
     * The position is ignored and inhabited time and moon brightness are passed as zero, where
     * Minecraft reads both from the chunk and the sky.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(getDifficulty(), gameTime, 0L, 0.0F); }
    public List<ServerPlayer> players() { return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
    public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }
    public void addDuringTeleport(Entity entity) { if (!entities.contains(entity)) entities.add(entity); }
    public void removeEntityStandin(Entity entity) { entities.remove(entity); }
    public void tick() {
        gameTime++;
        getChunkSource().tick();
        // Three random ticks per non-empty section are fixed here, where Minecraft reads the
        // randomTickSpeed game rule.
        for (LevelChunk chunk : List.copyOf(getChunkSource().chunks.values())) for (int i = 0; i < chunk.getSections().length; i++) for (int n = 0; n < 3 && !chunk.getSections()[i].hasOnlyAir(); n++) {
            BlockPos pos = new BlockPos(chunk.getPos().m_45604_() + random.nextInt(16), getMinBuildHeight() + i * 16 + random.nextInt(16), chunk.getPos().m_45605_() + random.nextInt(16));
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
        }
        for (Entity entity : getAllEntities()) if (!entity.isRemoved()) entity.tick();
    }
}
