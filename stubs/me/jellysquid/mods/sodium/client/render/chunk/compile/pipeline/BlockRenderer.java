// Stand-in for Embeddium.
package me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline;

import java.util.*;
import me.jellysquid.mods.sodium.client.render.chunk.vertex.format.ChunkVertexEncoder.Vertex;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.*;

public class BlockRenderer {
    public record BlockRenderContext(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, net.minecraft.client.resources.model.BakedModel model) {}
    public void renderModel(BlockRenderContext ctx, List<Vertex> buffers) { for (BakedQuad quad : ctx.model().getQuads(ctx.state(), null, null)) writeGeometry(ctx, buffers, quad); }
    private void writeGeometry(BlockRenderContext ctx, List<Vertex> buffers, BakedQuad quad) {
        Direction side = quad.direction();
        int shade = (int) (255 * (side == Direction.UP ? 1 : side == Direction.DOWN ? 0.5F : side.getAxis() == Direction.Axis.Z ? 0.8F : 0.6F));
        for (int i = 0; i < 4; i++) {
            Vertex out = new Vertex(quad, i, ctx.pos().getX() & 15, ctx.pos().getY() & 15, ctx.pos().getZ() & 15);
            out.color = 0xFF000000 | shade << 16 | shade << 8 | shade;
            buffers.add(out);
        }
    }
}
