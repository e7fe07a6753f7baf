// Stand-in for Embeddium.
package me.jellysquid.mods.sodium.client.render.chunk.vertex.format;

import net.minecraft.client.renderer.block.model.*;

public interface ChunkVertexEncoder {
    class Vertex {
        public float x, y, z, u, v;
        public int color, light = 15728880;
        public Vertex(BakedQuad quad, int i, int dx, int dy, int dz) { x = dx + quad.positions()[i * 3]; y = dy + quad.positions()[i * 3 + 1]; z = dz + quad.positions()[i * 3 + 2]; u = quad.uvs()[i * 2]; v = quad.uvs()[i * 2 + 1]; }
    }
}
