// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class ChunkMap {
    private final ServerLevel level;
    public ChunkMap(ServerLevel level) { this.level = level; }
    public List<ServerPlayer> getPlayers(ChunkPos pos, boolean boundaryOnly) {
        // Uses a fixed square radius of 10 chunks, where Minecraft uses the server view distance.
        return level.players().stream().filter(p -> { int d = Math.max(Math.abs(p.chunkPosition().x - pos.x), Math.abs(p.chunkPosition().z - pos.z)); return boundaryOnly ? d == 10 : d <= 10; }).toList();
    }
    public void resendBiomesForChunks(List<ChunkAccess> chunks) { for (ChunkAccess c : chunks) for (ServerPlayer p : getPlayers(c.getPos(), false)) p.connection.send(ClientboundChunksBiomesPacket.forChunks(List.of(c))); }
}
