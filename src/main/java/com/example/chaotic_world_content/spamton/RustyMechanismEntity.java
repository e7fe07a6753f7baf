/*
 * A GeckoLib entity that keeps two synced integers, a sequence state and a sequence tick, which
 * its renderer reads through the getters. Both start at 0 and are restored from and written to
 * saved data under SequenceState and SequenceTick. The tick rises by one in every tick call, on
 * whichever side ticks the entity. The state changes only through saved data, so a mechanism is
 * put into a state by spawning it from a tag, as GearTest does.
 */
package com.example.chaotic_world_content.spamton;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The rusty mechanism drawn by RustyMechanismModel. Its sequence state comes from its saved data;
 * the sequence tick counts up every tick.
 */
public final class RustyMechanismEntity extends Entity implements GeoEntity {
    /**
     * The synced ids belong to this class, so they are defined once as static constants and given
     * their defaults in defineSynchedData.
     */
    private static final EntityDataAccessor<Integer> SEQUENCE_STATE =
            SynchedEntityData.defineId(RustyMechanismEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> SEQUENCE_TICK =
            SynchedEntityData.defineId(RustyMechanismEntity.class, EntityDataSerializers.INT);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RustyMechanismEntity(EntityType<? extends RustyMechanismEntity> type, Level level) {
        super(type, level);
    }

    public int getSequenceState() {
        return this.entityData.get(SEQUENCE_STATE);
    }

    public int getSequenceTick() {
        return this.entityData.get(SEQUENCE_TICK);
    }

    @Override
    public void tick() {
        super.tick();
        // The count has no upper bound: after 2^31 − 1 ticks, about 3.4 years at 20 per second,
        // the int wraps to a negative value.
        this.entityData.set(SEQUENCE_TICK, getSequenceTick() + 1);
    }

    @Override
    protected void defineSynchedData() {
        this.entityData.define(SEQUENCE_STATE, 0);
        this.entityData.define(SEQUENCE_TICK, 0);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.entityData.set(SEQUENCE_STATE, tag.m_128451_("SequenceState"));
        this.entityData.set(SEQUENCE_TICK, tag.m_128451_("SequenceTick"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Uses the same keys as the read above, so saving and loading keeps both values.
        tag.m_128405_("SequenceState", getSequenceState());
        tag.m_128405_("SequenceTick", getSequenceTick());
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
