// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;

public class NoopRenderer<T extends net.minecraft.world.entity.Entity> extends EntityRenderer<T> {
    public NoopRenderer(EntityRendererProvider.Context context) { super(context); }
    /**
     * This returns a new location on each call; Minecraft returns the shared
     * TextureAtlas.LOCATION_BLOCKS.
     */
    public ResourceLocation getTextureLocation(T entity) { return new ResourceLocation("textures/atlas/blocks.png"); }
}
