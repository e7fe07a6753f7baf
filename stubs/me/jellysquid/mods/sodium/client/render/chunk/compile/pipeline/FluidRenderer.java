// Stand-in for Embeddium.
package me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline;

import java.util.*;
import me.jellysquid.mods.sodium.client.render.chunk.vertex.format.ChunkVertexEncoder.Vertex;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public class FluidRenderer {
    public void render(BlockAndTintGetter world, FluidState fluidState, BlockPos pos, BlockPos offset, List<Vertex> buffers) {
        writeQuad(buffers, offset, BakedQuad.face(Direction.UP, new float[]{0, 0, 0}, new float[]{1, 0.875F, 1}, new float[]{0, 0, 1, 1}), fluidState.m_205070_(FluidTags.f_13131_) ? 0xFFE4763F : 0xFFFFFFFF);
    }
    private void writeQuad(List<Vertex> buffers, BlockPos offset, BakedQuad quad, int color) {
        for (int i = 0; i < 4; i++) {
            Vertex out = new Vertex(quad, i, offset.getX(), offset.getY(), offset.getZ());
            out.color = color;
            buffers.add(out);
        }
    }
}
