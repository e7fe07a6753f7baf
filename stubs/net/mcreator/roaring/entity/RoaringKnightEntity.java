// Stand-in for the Roaring mod.
package net.mcreator.roaring.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class RoaringKnightEntity extends Monster {
    public static final EntityDataAccessor<Boolean> RK_DEATH_ANIM_STARTED = SynchedEntityData.defineId(RoaringKnightEntity.class, EntityDataSerializers.BOOLEAN);

    public RoaringKnightEntity(EntityType<? extends RoaringKnightEntity> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MAX_HEALTH, 600.0D).add(Attributes.ATTACK_DAMAGE, 12.0D); }
    protected void defineSynchedData() { super.defineSynchedData(); entityData.define(RK_DEATH_ANIM_STARTED, false); }
    public void die(DamageSource source) { super.die(source); entityData.set(RK_DEATH_ANIM_STARTED, true); }
    protected void tickDeath() { if (++deathTime >= 60) remove(RemovalReason.KILLED); }
}
