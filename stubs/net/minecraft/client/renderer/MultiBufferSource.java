// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
    static BufferSource m_109898_(BufferBuilder builder) { return new BufferSource(builder); }
    class BufferSource implements MultiBufferSource {
        public final List<Batch> drawn = new ArrayList<>();
        protected final BufferBuilder builder;
        private RenderType type;
        protected BufferSource(BufferBuilder builder) { this.builder = builder; }
        public VertexConsumer m_6299_(RenderType type) { if (!type.equals(this.type)) m_109911_(); this.type = type; return builder; }
        /**
         * Records the batch with the current shader colour instead of drawing it as the game does.
         */
        public void m_109911_() {
            if (!builder.vertices.isEmpty()) drawn.add(new Batch(type, List.copyOf(builder.vertices), RenderSystem.getShaderColor()));
            builder.vertices.clear();
            type = null;
        }
        public record Batch(RenderType type, List<BufferBuilder.Vertex> vertices, float[] shaderColor) {}
    }
}
