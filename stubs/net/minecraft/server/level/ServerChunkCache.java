// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.blending.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.level.*;

public class ServerChunkCache extends ChunkSource {
    public final ChunkMap chunkMap;
    public final Map<Long, LevelChunk> stored = new HashMap<>();
    private final ServerLevel serverLevel;
    private final ChunkGenerator generator;
    private final RandomState randomState = new RandomState();
    private final List<Runnable> pending = new ArrayList<>();
    private ChunkGeneratorStructureState generatorState;
    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) { super(level); serverLevel = level; this.generator = generator; chunkMap = new ChunkMap(level); }
    public ChunkGenerator getGenerator() { return generator; }
    public RandomState randomState() { return randomState; }
    public ChunkGeneratorStructureState getGeneratorState() {
        if (generatorState == null) generatorState = generator.m_255169_(serverLevel.registryAccess().registryOrThrow(Registries.STRUCTURE_SET).asLookup(), randomState, serverLevel.getSeed());
        return generatorState;
    }
    /**
     * The status is ignored: a missing chunk is taken from stored or generated in full at once,
     * where Minecraft advances it only to the requested status.
     */
    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) {
        LevelChunk chunk = getChunkNow(x, z);
        if (chunk != null || !load) return chunk;
        chunk = stored.remove(ChunkPos.asLong(x, z));
        boolean fresh = chunk == null;
        chunks.put(ChunkPos.asLong(x, z), chunk = fresh ? new LevelChunk(serverLevel, new ChunkPos(x, z)) : chunk);
        if (fresh) generate(chunk);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, fresh));
        return chunk;
    }
    private void generate(LevelChunk chunk) {
        WorldGenRegion region = new WorldGenRegion(serverLevel, chunk);
        StructureManager structures = new StructureManager();
        generator.createStructures(getGeneratorState(), chunk);
        generator.createBiomes(Runnable::run, randomState, Blender.empty(), structures, chunk).join();
        generator.m_213974_(Runnable::run, Blender.empty(), randomState, structures, chunk).join();
        generator.m_214194_(region, structures, randomState, chunk);
        generator.m_213679_(region, serverLevel.getSeed(), randomState, new BiomeManager(), structures, chunk, GenerationStep.Carving.AIR);
        generator.m_213609_(region, chunk, structures);
    }
    public CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>> getChunkFuture(int x, int z, ChunkStatus status, boolean load) {
        CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>> future = new CompletableFuture<>();
        // The future completes only when tick next runs this queued load.
        pending.add(() -> { ChunkAccess c = getChunk(x, z, status, load); future.complete(c == null ? Either.right(ChunkHolder.ChunkLoadingFailure.UNLOADED) : Either.left(c)); });
        return future;
    }
    /**
     * Loads every chunk in the square at once and keeps no ticket, so type and value are ignored
     * and nothing later releases those chunks.
     */
    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) { for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) getChunk(pos.x + dx, pos.z + dz, ChunkStatus.FULL, true); }
    public void tick() { List<Runnable> due = List.copyOf(pending); pending.clear(); due.forEach(Runnable::run); }
}
