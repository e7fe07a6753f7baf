// Stand-in for the Roaring mod.
package net.mcreator.roaring.system;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class RoaringKnightDarkWorldSpawnData extends SavedData {
    public int stage, spawnX, spawnY, spawnZ;
    public boolean hasSpawnPos, bossLock;
    public long stageStartTick, cooldownUntilOverworldDay;

    public static RoaringKnightDarkWorldSpawnData load(CompoundTag tag) {
        RoaringKnightDarkWorldSpawnData d = new RoaringKnightDarkWorldSpawnData();
        d.stage = tag.getInt("Stage"); d.spawnX = tag.getInt("SpawnX"); d.spawnY = tag.getInt("SpawnY"); d.spawnZ = tag.getInt("SpawnZ");
        d.hasSpawnPos = tag.getBoolean("HasSpawnPos"); d.bossLock = tag.getBoolean("BossLock");
        d.stageStartTick = tag.getLong("StageTick"); d.cooldownUntilOverworldDay = tag.getLong("Cooldown");
        return d;
    }
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.putInt("Stage", stage); tag.putInt("SpawnX", spawnX); tag.putInt("SpawnY", spawnY); tag.putInt("SpawnZ", spawnZ);
        tag.putBoolean("HasSpawnPos", hasSpawnPos); tag.putBoolean("BossLock", bossLock);
        tag.m_128356_("StageTick", stageStartTick); tag.m_128356_("Cooldown", cooldownUntilOverworldDay);
        return tag;
    }
    public void resetSequenceOnly() { stage = 0; hasSpawnPos = false; stageStartTick = 0L; setDirty(); }
    public void clearBossLock() { bossLock = false; setDirty(); }
    public void setSpawnPos(BlockPos pos) { spawnX = pos.getX(); spawnY = pos.getY(); spawnZ = pos.getZ(); hasSpawnPos = true; }
    public BlockPos getSpawnPos() { return new BlockPos(spawnX, spawnY, spawnZ); }
}
