// Stand-in for Minecraft.
package net.minecraft.server.level;

public class ChunkHolder {
    public interface ChunkLoadingFailure {
        ChunkLoadingFailure UNLOADED = new ChunkLoadingFailure() { public String toString() { return "UNLOADED"; } };
    }
}
