/*
 * Client particle for the scarlet leaf type. The provider builds each leaf with a random sprite
 * from its set. Every tick the leaf moves at its fixed speed while its alpha falls linearly over a
 * 60-tick life.
 */
package com.example.chaotic_world_content.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A falling scarlet leaf: it keeps the speeds it was given and fades out over its life.
 */
public final class ScarletLeafParticle extends TextureSheetParticle {
    private ScarletLeafParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z);
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        // No drag or gravity, so the leaf drifts at exactly the given speeds.
        this.friction = 1.0F;
        this.gravity = 0.0F;
        // Sixty ticks is three seconds at twenty ticks per second; the fade in tick() divides by
        // this value.
        this.lifetime = 60;
    }

    @Override
    public void tick() {
        super.tick();
        // This runs after super.tick() has advanced age. At age 30, alpha is 1 - 30/60 = 0.5, and
        // max keeps it from going below zero.
        this.alpha = Math.max(0.0F, 1.0F - (float) this.age / this.lifetime);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet is needed for the changing alpha to show.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed) {
            ScarletLeafParticle particle = new ScarletLeafParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // pickSprite picks one sprite of the set at random, so the leaves vary.
            particle.pickSprite(sprites);
            return particle;
        }
    }
}
