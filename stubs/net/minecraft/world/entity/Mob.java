// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean persistenceRequired;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public void setTarget(LivingEntity target) { this.target = target; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    /**
     * Returns the data unchanged in this stub; Minecraft's version also adds a random follow-range
     * bonus and rolls left-handedness.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }
    public void addAdditionalSaveData(CompoundTag tag) { tag.m_128379_("PersistenceRequired", persistenceRequired); }
    public void readAdditionalSaveData(CompoundTag tag) { persistenceRequired = tag.m_128471_("PersistenceRequired"); }
}
