// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.world.level.*;

public class ChunkSource {
    protected final Level level;
    public final Map<Long, LevelChunk> chunks = new HashMap<>();
    public ChunkSource(Level level) { this.level = level; }
    public LevelChunk getChunkNow(int x, int z) { return chunks.get(ChunkPos.asLong(x, z)); }
    /**
     * With load, makes a blank chunk and ignores status; Minecraft generates it.
     */
    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) {
        LevelChunk chunk = getChunkNow(x, z);
        if (chunk == null && load) chunks.put(ChunkPos.asLong(x, z), chunk = new LevelChunk(level, new ChunkPos(x, z)));
        return chunk;
    }
    public boolean m_5563_(int x, int z) { return getChunkNow(x, z) != null; }
}
