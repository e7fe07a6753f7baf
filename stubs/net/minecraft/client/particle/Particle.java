// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.util.*;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    public double x, y, z;
    protected double xd, yd, zd;
    protected int age, lifetime = 20;
    protected float gravity, friction = 0.98F, alpha = 1;
    protected boolean removed;
    protected Particle(ClientLevel level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }
    /**
     * Movement ignores collision and ground slow-down here, unlike Minecraft.
     */
    public void tick() {
        if (age++ >= lifetime) { removed = true; return; }
        yd -= 0.04 * gravity;
        x += xd; y += yd; z += zd;
        xd *= friction; yd *= friction; zd *= friction;
    }
    public boolean isAlive() { return !removed; }
    public abstract ParticleRenderType getRenderType();
}
