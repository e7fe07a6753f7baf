// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkAccess center;
    public WorldGenRegion(ServerLevel level, ChunkAccess center) { this.level = level; this.center = center; }
    /**
     * Other chunks are fetched from the level, not limited to the region.
     */
    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) { return center.getPos().x == x && center.getPos().z == z ? center : level.getChunk(x, z, status, load); }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public long getSeed() { return level.getSeed(); }
}
