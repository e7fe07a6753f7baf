// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Carries only the entity and the buffers; Forge's event also gives the renderer, pose stack,
 * partial tick and packed light.
 */
public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final LivingEntity entity;
    private final MultiBufferSource buffers;
    protected RenderLivingEvent(LivingEntity entity, MultiBufferSource buffers) { this.entity = entity; this.buffers = buffers; }
    public LivingEntity getEntity() { return entity; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    @Cancelable
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(LivingEntity entity, MultiBufferSource buffers) { super(entity, buffers); }
    }
    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(LivingEntity entity, MultiBufferSource buffers) { super(entity, buffers); }
    }
}
