// Stand-in for the Roaring mod.
package net.mcreator.roaring.event;

import net.mcreator.roaring.*;
import net.mcreator.roaring.system.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;

public final class RoaringKnightDarkWorldIntroSpawner {
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        long overworldDay = event.getServer().overworld().getGameTime() / 24000L;
        for (ServerLevel level : event.getServer().getAllLevels()) {
            if (!level.dimension().location().getPath().equals("dark_world")) continue;
            RoaringKnightDarkWorldSpawnData data = data(level);
            if (data.bossLock || overworldDay < data.cooldownUntilOverworldDay) continue;
            if (data.stage == 0) {
                for (ServerPlayer player : level.players()) {
                    player.sendSystemMessage(Component.literal("Something stirs in the dark..."));
                    tryStartSequence(level, player);
                    if (data.stage != 0) break;
                }
            } else if (data.stage < 3 && level.getGameTime() - data.stageStartTick >= 100L) {
                if (data.stage == 2) level.getAllEntities().stream().filter(e -> e.getType() == RoaringMod.ROARING_KNIGHT_INTRO.get()).forEach(Entity::discard);
                spawn(level, data.stage == 1 ? RoaringMod.ROARING_KNIGHT_INTRO.get() : RoaringMod.ROARING_KNIGHT.get(), data);
                data.bossLock = ++data.stage == 3;
                data.stageStartTick = level.getGameTime();
                data.setDirty();
            }
        }
    }

    public static void tryStartSequence(ServerLevel level, ServerPlayer player) {
        RoaringKnightDarkWorldSpawnData data = data(level);
        if (data.stage != 0) return;
        data.stage = 1;
        data.setSpawnPos(player.blockPosition());
        data.stageStartTick = level.getGameTime();
        data.setDirty();
    }

    private static void spawn(ServerLevel level, EntityType<?> type, RoaringKnightDarkWorldSpawnData data) {
        Entity entity = type.create(level);
        if (entity == null) return;
        entity.moveTo(data.spawnX + 0.5D, data.spawnY, data.spawnZ + 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(entity);
    }

    private static RoaringKnightDarkWorldSpawnData data(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(RoaringKnightDarkWorldSpawnData::load, RoaringKnightDarkWorldSpawnData::new, "roaring_knight_dark_world_spawn");
    }
}
