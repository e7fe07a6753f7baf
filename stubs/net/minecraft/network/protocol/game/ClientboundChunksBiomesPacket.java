// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import java.util.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public record ClientboundChunksBiomesPacket(List<ChunkPos> chunks) implements Packet<Object> {
    /**
     * Keeps only chunk positions; Minecraft's packet also carries each chunk's biome data.
     */
    public static ClientboundChunksBiomesPacket forChunks(List<? extends ChunkAccess> chunks) { return new ClientboundChunksBiomesPacket(chunks.stream().map(ChunkAccess::getPos).toList()); }
}
