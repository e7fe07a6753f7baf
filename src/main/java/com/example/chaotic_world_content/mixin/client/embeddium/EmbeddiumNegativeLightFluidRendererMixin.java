/*
 * Marks fluid vertices the way block vertices are marked, but with one of three alpha codes. The
 * render HEAD hook picks 253, 252 or 251 by fluid tag when NegativeLightClient.shouldShiftBlock
 * agrees, color writes in writeQuad put that code into the alpha byte, and the RETURN hook resets
 * it to 0.
 */
package com.example.chaotic_world_content.mixin.client.embeddium;

import com.example.chaotic_world_content.client.darkworld.NegativeLightClient;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.FluidState;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(
        targets = "me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.FluidRenderer",
        remap = false)
public abstract class EmbeddiumNegativeLightFluidRendererMixin {
    /**
     * 0 means unmarked and is also the value for threads that have never entered render.
     */
    private static final ThreadLocal<Integer> BIELGG_FLUID_MARKER = ThreadLocal.withInitial(() -> 0);

    @Inject(method = "render", at = @At("HEAD"), remap = false)
    private void bielgg$beginNegativeFluid(
            @Coerce Object world,
            FluidState fluidState,
            BlockPos position,
            BlockPos offset,
            @Coerce Object buffers,
            CallbackInfo ci) {
        if (!NegativeLightClient.shouldShiftBlock(position, fluidState.m_76188_())) {
            BIELGG_FLUID_MARKER.set(0);
        } else if (fluidState.m_205070_(FluidTags.f_13131_)) {
            BIELGG_FLUID_MARKER.set(253);
        } else if (fluidState.m_205070_(FluidTags.f_13132_)) {
            BIELGG_FLUID_MARKER.set(252);
        } else {
            BIELGG_FLUID_MARKER.set(251);
        }
    }

    @Inject(method = "render", at = @At("RETURN"), remap = false)
    private void bielgg$endNegativeFluid(
            @Coerce Object world,
            FluidState fluidState,
            BlockPos position,
            BlockPos offset,
            @Coerce Object buffers,
            CallbackInfo ci) {
        BIELGG_FLUID_MARKER.set(0);
    }

    @Redirect(
            method = "writeQuad",
            at = @At(
                    value = "FIELD",
                    target = "Lme/jellysquid/mods/sodium/client/render/chunk/vertex/format/ChunkVertexEncoder$Vertex;color:I",
                    opcode = Opcodes.PUTFIELD),
            remap = false)
    private void bielgg$markNegativeFluid(@Coerce Object vertex, int color) {
        int marker = BIELGG_FLUID_MARKER.get();
        // Shifting the code into the top byte replaces only alpha; e.g. marker 252 on 0xFF336699
        // gives 0xFC336699.
        int markedColor = marker == 0 ? color : (color & 0x00FFFFFF) | (marker << 24);
        ((EmbeddiumChunkVertexAccessor) vertex).bielgg$setColor(markedColor);
    }
}
