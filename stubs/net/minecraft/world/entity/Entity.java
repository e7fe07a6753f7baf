// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private final int id = COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    public float fallDistance;
    public int f_19797_;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private boolean invisible;
    protected final SynchedEntityData entityData;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; this.entityData = new SynchedEntityData(this); defineSynchedData(); }
    protected void defineSynchedData() {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}
    /**
     * Only counts ticks; none of Minecraft's base tick work, such as fire, air or fall handling,
     * runs.
     */
    public void tick() { f_19797_++; }
    public Packet<ClientGamePacketListener> getAddEntityPacket() { return new ClientboundAddEntityPacket(this); }
    public EntityType<?> getType() { return type; }
    public EntityType<?> m_6095_() { return getType(); }
    public Level level() { return level; }
    public Level m_9236_() { return level(); }
    protected void setLevel(Level level) { this.level = level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public UUID m_20148_() { return getUUID(); }
    public SynchedEntityData getEntityData() { return entityData; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public BlockPos m_20183_() { return blockPosition(); }
    public ChunkPos chunkPosition() { return new ChunkPos(blockPosition()); }
    public float getYRot() { return yRot; }
    public float m_146908_() { return getYRot(); }
    public float getXRot() { return xRot; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 p) { setPos(p.f_82479_, p.f_82480_, p.f_82481_); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void resetFallDistance() { fallDistance = 0.0F; }
    public AABB getBoundingBox() { double w = type.getWidth() / 2.0; return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w); }
    public AABB m_20191_() { return getBoundingBox(); }
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }
    public Vec3 m_20154_() { double p = Math.toRadians(xRot), r = Math.toRadians(-yRot); return new Vec3(Math.sin(r) * Math.cos(p), -Math.sin(p), Math.cos(r) * Math.cos(p)); }
    /**
     * Keeps the first reason only; unlike Minecraft, no level callback runs, so the entity stays
     * in its level's list until it is removed there.
     */
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void m_146870_() { discard(); }
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean m_20145_() { return invisible; }
    public boolean isSpectator() { return false; }
    public boolean m_5833_() { return isSpectator(); }
    public Component m_5446_() { return type.getDescription(); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public CompoundTag m_20240_(CompoundTag t) {
        // Position and rotation go under X, Y, Z, YRot and XRot, where Minecraft writes Pos and
        // Rotation lists and many more fields, so a tag saved by one does not load correctly in
        // the other.
        t.putDouble("X", x); t.putDouble("Y", y); t.putDouble("Z", z); t.putFloat("YRot", yRot); t.putFloat("XRot", xRot);
        t.m_128362_("UUID", uuid);
        if (persistentData != null) t.m_128365_("ForgeData", persistentData.m_6426_());
        addAdditionalSaveData(t);
        return t;
    }
    public void load(CompoundTag t) {
        moveTo(t.getDouble("X"), t.getDouble("Y"), t.getDouble("Z"), t.getFloat("YRot"), t.getFloat("XRot"));
        if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
        if (t.m_128425_("ForgeData", 10)) persistentData = t.m_128469_("ForgeData").m_6426_();
        readAdditionalSaveData(t);
    }
    public enum RemovalReason { KILLED, DISCARDED, CHANGED_DIMENSION }
}
