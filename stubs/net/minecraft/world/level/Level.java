// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.lighting.*;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
    public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record SentParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {}
    public final boolean f_46443_;
    public final RandomSource random = RandomSource.create();
    public final RandomSource f_46441_ = random;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SentParticle> particles = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected ChunkSource chunkSource = new ChunkSource(this);
    protected long gameTime;
    private final ResourceKey<Level> dimension;
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; f_46443_ = isClientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer getServer() { return null; }
    public RegistryAccess registryAccess() { return getServer().registryAccess(); }
    public DamageSources damageSources() { return new DamageSources(registryAccess()); }
    public long getGameTime() { return gameTime; }
    public long m_46467_() { return gameTime; }
    public LevelLightEngine getLightEngine() { return lightEngine; }
    public ChunkSource getChunkSource() { return chunkSource; }
    public ChunkSource m_7726_() { return getChunkSource(); }
    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) { return getChunkSource().getChunk(x, z, status, load); }
    public LevelChunk m_6325_(int x, int z) { return (LevelChunk) getChunk(x, z, ChunkStatus.FULL, true); }
    public boolean isLoaded(BlockPos pos) { return getChunkSource().m_5563_(pos.getX() >> 4, pos.getZ() >> 4); }
    /**
     * The sound is only recorded in the sounds list, centred on the block. Nothing is played or
     * sent to players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(player, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, source, volume, pitch)); }
    /**
     * The particle is only recorded in the particles list. Nothing is spawned or sent to clients.
     */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new SentParticle(type, x, y, z, dx, dy, dz)); }
    public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }
    public List<Entity> getAllEntities() { entities.removeIf(Entity::isRemoved); return new ArrayList<>(entities); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) { return getAllEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList(); }
    /**
     * Only whole cells whose state blocksMotion count here. Minecraft tests actual collision
     * shapes, solid entities and the world border.
     */
    public boolean noCollision(Entity entity) {
        AABB b = entity.getBoundingBox();
        for (int x = (int) Math.floor(b.minX); x < b.maxX; x++) for (int y = (int) Math.floor(b.minY); y < b.maxY; y++) for (int z = (int) Math.floor(b.minZ); z < b.maxZ; z++) if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return false;
        return true;
    }
    public boolean m_45786_(Entity entity) { return noCollision(entity); }
}
