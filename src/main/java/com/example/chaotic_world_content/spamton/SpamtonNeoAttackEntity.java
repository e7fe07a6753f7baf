package com.example.chaotic_world_content.spamton;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One shot of a NEO attack. It moves by its velocity each tick, hurts the first living entity
 * other than its owner that it touches and is then removed, or is removed when its lifetime ends.
 */
public final class SpamtonNeoAttackEntity extends Projectile {
    @Nullable
    private Entity target;
    private int lifetime;
    private float size;
    private float damage;
    private int age;

    public SpamtonNeoAttackEntity(EntityType<? extends SpamtonNeoAttackEntity> type, Level level) {
        super(type, level);
    }

    public SpamtonNeoAttackEntity(Level level) {
        this(SpamtonNeoRegistry.NEO_ATTACK.get(), level);
    }

    /**
     * The kind only picks a look, which has no art here. A null target means the shot flies
     * straight; with a target it turns towards it each tick at the same speed.
     */
    public SpamtonNeoAttackEntity configure(int kind, Entity owner, @Nullable Entity target, int lifetime,
                                            float size, Vec3 velocity, float damage) {
        this.setOwner(owner);
        this.target = target;
        this.lifetime = lifetime;
        this.size = size;
        this.setDeltaMovement(velocity);
        this.damage = damage;
        return this;
    }

    @Override
    protected void defineSynchedData() {}

    @Override
    public void tick() {
        super.tick();
        if (this.target != null && this.target.isAlive()) {
            Vec3 toTarget = this.target.m_146892_().subtract(this.m_20182_()).normalize();
            this.setDeltaMovement(toTarget.scale(this.getDeltaMovement().length()));
        }
        this.m_146884_(this.m_20182_().add(this.getDeltaMovement()));
        if (this.m_9236_().f_46443_) {
            return;
        }

        Entity owner = this.getOwner();
        AABB reach = AABB.ofSize(this.m_20182_(), this.size, this.size, this.size);
        for (LivingEntity hit : this.m_9236_().getEntitiesOfClass(LivingEntity.class, reach,
                living -> living != owner && living.isAlive())) {
            hit.hurt(this.m_9236_().damageSources().mobProjectile(this, owner instanceof LivingEntity living ? living : null),
                    this.damage);
            this.discard();
            return;
        }
        if (++this.age >= this.lifetime) {
            this.discard();
        }
    }
}
