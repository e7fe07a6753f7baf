/*
 * Marks block vertices for the negative-light shader while Embeddium builds chunk geometry. The
 * renderModel HEAD hook asks NegativeLightClient.shouldShiftBlock about the context's position and
 * state and stores the answer in a thread-local flag. Color writes in writeGeometry are redirected
 * so they set alpha 254 while the flag is on, and the RETURN hook clears it. The ThreadLocal keeps
 * each building thread's flag separate.
 */
package com.example.chaotic_world_content.mixin.client.embeddium;

import com.example.chaotic_world_content.client.darkworld.NegativeLightClient;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stores per-block negative-light intent in the vertex color alpha so the
 * terrain fragment-shader patch can recognize those vertices.
 */
@Pseudo
@Mixin(
        targets = "me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer",
        remap = false)
public abstract class EmbeddiumNegativeLightBlockRendererMixin {
    /**
     * Defaults to FALSE, so color writes outside a renderModel call pass through unchanged.
     */
    private static final ThreadLocal<Boolean> BIELGG_NEGATIVE_BLOCK = ThreadLocal.withInitial(() -> Boolean.FALSE);
    /**
     * Cached reflective handles shared across threads; volatile so a handle published by one
     * thread is fully visible to the others, and a race only repeats the lookup.
     */
    private static volatile Method bielgg$positionMethod;
    private static volatile Method bielgg$stateMethod;

    @Inject(method = "renderModel", at = @At("HEAD"), remap = false)
    private void bielgg$beginNegativeBlock(@Coerce Object context, @Coerce Object buffers, CallbackInfo ci) {
        BIELGG_NEGATIVE_BLOCK.set(bielgg$shouldShift(context));
    }

    @Inject(method = "renderModel", at = @At("RETURN"), remap = false)
    private void bielgg$endNegativeBlock(@Coerce Object context, @Coerce Object buffers, CallbackInfo ci) {
        BIELGG_NEGATIVE_BLOCK.set(Boolean.FALSE);
    }

    @Redirect(
            method = "writeGeometry",
            at = @At(
                    value = "FIELD",
                    target = "Lme/jellysquid/mods/sodium/client/render/chunk/vertex/format/ChunkVertexEncoder$Vertex;color:I",
                    opcode = Opcodes.PUTFIELD),
            remap = false)
    private void bielgg$markNegativeBlock(@Coerce Object vertex, int color) {
        // Keeps RGB and replaces alpha with 0xFE (254), the shader's 254/255 block marker; e.g.
        // 0xFF8040A0 becomes 0xFE8040A0.
        int markedColor = Boolean.TRUE.equals(BIELGG_NEGATIVE_BLOCK.get())
                ? (color & 0x00FFFFFF) | 0xFE000000
                : color;
        ((EmbeddiumChunkVertexAccessor) vertex).bielgg$setColor(markedColor);
    }

    /**
     * Reads pos() and state() reflectively because the context type is known only by name at
     * runtime; any reflective failure, including a missing method, means no shift.
     */
    private static boolean bielgg$shouldShift(Object context) {
        try {
            Method positionMethod = bielgg$positionMethod;
            Method stateMethod = bielgg$stateMethod;
            // Both handles are looked up and stored together, so a later call normally finds both
            // cached.
            if (positionMethod == null || stateMethod == null) {
                positionMethod = context.getClass().getMethod("pos");
                stateMethod = context.getClass().getMethod("state");
                bielgg$positionMethod = positionMethod;
                bielgg$stateMethod = stateMethod;
            }
            BlockPos position = (BlockPos) positionMethod.invoke(context);
            BlockState state = (BlockState) stateMethod.invoke(context);
            return NegativeLightClient.shouldShiftBlock(position, state);
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
