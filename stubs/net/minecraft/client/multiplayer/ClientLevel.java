// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    private final RegistryAccess registryAccess;
    private final Level source;
    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) { super(dimension, true); this.registryAccess = registryAccess; this.source = null; }
    public ClientLevel(Level source) { super(source.dimension(), true); this.registryAccess = source.registryAccess(); this.source = source; this.chunkSource = source.getChunkSource(); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public List<Entity> getAllEntities() { return source != null ? source.getAllEntities() : super.getAllEntities(); }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(type, x, y, z, dx, dy, dz);
        // Particles skip the level renderer's distance and setting checks that Minecraft applies.
        Minecraft.m_91087_().f_91061_.createParticle(this, type, x, y, z, dx, dy, dz);
    }
}
