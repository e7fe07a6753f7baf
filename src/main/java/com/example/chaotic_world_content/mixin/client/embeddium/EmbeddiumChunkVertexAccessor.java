/*
 * Exposes a setter for the color field of Embeddium's ChunkVertexEncoder Vertex, so the block and
 * fluid mixins can write their marked colors.
 */
package com.example.chaotic_world_content.mixin.client.embeddium;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "me.jellysquid.mods.sodium.client.render.chunk.vertex.format.ChunkVertexEncoder$Vertex", remap = false)
public interface EmbeddiumChunkVertexAccessor {
    @Accessor(value = "color", remap = false)
    void bielgg$setColor(int color);
}
