package com.example.chaotic_world_content.darkworld.world;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;
import com.example.chaotic_world_content.darkworld.entity.RootsSocketEntity;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;

/**
 * Entities can't be added while a chunk loads, so loaded Dark World chunks are queued here and
 * handled a few per tick: the chunk holding the Roots start gets the socket at the entrance.
 */
public final class RootsDeferredEntitySpawner {
    private static final ResourceLocation ROOTS = new ResourceLocation("bielgg_spells", "roots");
    private static final int ROOTS_ENTRANCE_Y = 33;
    private static final int CHUNKS_PER_TICK = 4;
    private static final Queue<Long> PENDING = new ConcurrentLinkedQueue<>();

    private RootsDeferredEntitySpawner() {}

    public static void queue(ChunkPos pos) {
        PENDING.add(pos.toLong());
    }

    public static void process(ServerLevel level) {
        Structure roots = level.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ROOTS);
        for (int handled = 0; handled < CHUNKS_PER_TICK; handled++) {
            Long chunkKey = PENDING.poll();
            if (chunkKey == null) return;
            ChunkPos chunkPos = new ChunkPos(chunkKey);
            // A chunk unloaded meanwhile is dropped; it is queued again when it loads.
            LevelChunk chunk = level.getChunkSource().getChunkNow(chunkPos.x, chunkPos.z);
            if (roots == null || chunk == null) continue;
            StructureStart start = chunk.getStartForStructure(roots);
            if (start == null || !start.isValid()) continue;
            // The entrance is where /roots locate points: the start chunk's corner, at y 33.
            BlockPos entrance = new BlockPos(chunkPos.m_45604_(), ROOTS_ENTRANCE_Y, chunkPos.m_45605_());
            if (!level.getEntitiesOfClass(RootsSocketEntity.class, new AABB(entrance).inflate(1.0D), socket -> true).isEmpty()) continue;
            RootsSocketEntity socket = DarkWorldRegistry.ROOTS_SOCKET.get().create(level);
            if (socket == null) continue;
            socket.moveTo(entrance.getX() + 0.5D, entrance.getY(), entrance.getZ() + 0.5D, 0.0F, 0.0F);
            level.addFreshEntity(socket);
        }
    }

    public static void clear() {
        PENDING.clear();
    }
}
