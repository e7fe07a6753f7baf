// Stand-in for Minecraft.
package net.minecraft.client.particle;

public abstract class TextureSheetParticle extends Particle {
    /**
     * The field holds a ResourceLocation here; in Minecraft it is a TextureAtlasSprite set through
     * setSprite.
     */
    public net.minecraft.resources.ResourceLocation sprite;
    protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
