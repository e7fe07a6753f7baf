/*
 * Stores pacified mobs inside the item stack's tag and spawns them back out again. Hitting a
 * pacified mob you own with the storage calls capture, which saves the mob's full data as an
 * entry, stamps the owner, records the mob as stored in PacifySavedData and removes the mob from
 * the world. Using the item in the air releases the most recently captured entry in front of the
 * player and clears the stored flag. Both paths refresh TiredPacifyRuntime's bonus, and the two
 * static getters read back the same tag for ids and counts.
 */
package com.example.chaotic_world_content.equipment;

import com.example.chaotic_world_content.spells.PacifySavedData;
import com.example.chaotic_world_content.spells.TiredPacifyRuntime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * One stack holds at most CAPACITY entries, and the first capture binds it to that player's UUID.
 */
public class RecruitStorageItem extends Item {
    public static final int CAPACITY = 100;
    private static final String OWNER = "RecruitStorageOwner";
    private static final String RECRUITS = "RecruitStorageRecruits";
    private static final String ENTITY = "Entity";
    private static final String NAME = "Name";
    private static final String RECRUIT_ID = "RecruitId";
    private static final String RELEASE_AFTER = "RecruitStorageReleaseAfter";

    public RecruitStorageItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns PASS rather than FAIL for mobs that are not pacified or are pacified by someone
     * else, so other interactions can still handle the click.
     */
    public static InteractionResult capture(ItemStack storage, ServerPlayer player, Mob recruit) {
        if (!(storage.m_41720_() instanceof RecruitStorageItem)
                || !TiredPacifyRuntime.isPacified(recruit)
                || !recruit.getPersistentData().m_128403_("BielGGPacifiedOwner")
                || !player.m_20148_().equals(recruit.getPersistentData().m_128342_("BielGGPacifiedOwner"))) {
            return InteractionResult.PASS;
        }

        CompoundTag storageTag = storage.m_41784_();
        if (storageTag.m_128403_(OWNER) && !player.m_20148_().equals(storageTag.m_128342_(OWNER))) {
            player.m_5661_(Component.m_237115_("message.bielgg_spells.recruit_storage.not_owner"), true);
            return InteractionResult.FAIL;
        }

        // Type 10 is the compound tag id, so the list only yields entry compounds and is empty
        // when the key is absent.
        ListTag recruits = storageTag.m_128437_(RECRUITS, 10);
        if (recruits.size() >= CAPACITY) {
            player.m_5661_(Component.m_237115_("message.bielgg_spells.recruit_storage.full"), true);
            return InteractionResult.FAIL;
        }

        CompoundTag recruitTag = new CompoundTag();
        // The entity is saved without its type id, so the id is written next so that the release
        // path can rebuild the right entity type.
        recruit.m_20240_(recruitTag);
        ResourceLocation entityId = EntityType.m_20613_(recruit.m_6095_());
        recruitTag.m_128359_("id", entityId.toString());

        CompoundTag entry = new CompoundTag();
        entry.m_128365_(ENTITY, recruitTag);
        entry.m_128359_(NAME, recruit.m_5446_().getString());
        // The mob's original UUID is kept separately because the respawned entity's own UUID is
        // not relied on when clearing the stored flag.
        entry.m_128362_(RECRUIT_ID, recruit.m_20148_());
        recruits.add(entry);

        storageTag.m_128362_(OWNER, player.m_20148_());
        storageTag.m_128365_(RECRUITS, recruits);
        // The game time plus 2 marks a short lock that the use handler checks, so the same click
        // that captured cannot immediately release. For example, a capture at tick 1000 stores
        // 1002, and a release only goes through from tick 1003.
        storageTag.m_128356_(RELEASE_AFTER, player.m_9236_().m_46467_() + 2L);
        PacifySavedData.get(player.f_8924_).setStored(player.m_20148_(), recruit.m_20148_(), true);
        // The mob is removed only after its data and the stored flag are written, so the entry
        // exists before the live mob is gone.
        recruit.m_146870_();
        TiredPacifyRuntime.updateBonus(player);

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_144243_,
                SoundSource.PLAYERS, 0.8F, 1.35F);
        player.m_5661_(Component.m_237110_("message.bielgg_spells.recruit_storage.captured",
                entry.m_128461_(NAME)), true);
        return InteractionResult.SUCCESS;
    }

    // Using the storage on a mob tries to capture it; the client only passes.
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return player instanceof ServerPlayer serverPlayer && target instanceof Mob recruit
                ? capture(stack, serverPlayer, recruit) : InteractionResult.PASS;
    }

    /**
     * Releases entries in last-in, first-out order, and each use pops one entry only once the lock
     * has passed and the owner matches.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack storage = player.m_21120_(hand);
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(storage, true);
        }
        if (!(player instanceof ServerPlayer serverPlayer) || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.m_19098_(storage);
        }

        CompoundTag storageTag = storage.m_41783_();
        // Type 4 is the long tag id. Once the lock has expired it is deleted so later uses skip
        // this check.
        if (storageTag != null && storageTag.m_128425_(RELEASE_AFTER, 4)) {
            if (level.m_46467_() <= storageTag.m_128454_(RELEASE_AFTER)) {
                return InteractionResultHolder.m_19090_(storage);
            }
            storageTag.m_128473_(RELEASE_AFTER);
        }

        if (storageTag == null || !storageTag.m_128403_(OWNER) || storageTag.m_128437_(RECRUITS, 10).isEmpty()) {
            return InteractionResultHolder.m_19098_(storage);
        }
        if (!player.m_20148_().equals(storageTag.m_128342_(OWNER))) {
            player.m_5661_(Component.m_237115_("message.bielgg_spells.recruit_storage.not_owner"), true);
            return InteractionResultHolder.m_19100_(storage);
        }

        ListTag recruits = storageTag.m_128437_(RECRUITS, 10);
        // The tail entry is the newest capture, since capture appends.
        int index = recruits.size() - 1;
        CompoundTag entry = recruits.m_128728_(index);
        // A copy is loaded so that building the entity cannot alter the stored entry if the spawn
        // later fails.
        CompoundTag recruitTag = entry.m_128469_(ENTITY).m_6426_();
        Entity restored = EntityType.m_20645_(recruitTag, serverLevel, entity -> entity);
        if (!(restored instanceof Mob recruit)) {
            player.m_5661_(Component.m_237115_("message.bielgg_spells.recruit_storage.restore_failed"), true);
            return InteractionResultHolder.m_19100_(storage);
        }

        Vec3 look = player.m_20154_().m_82541_();
        // The vertical part of the look vector is ignored, so the mob lands 2.5 blocks ahead
        // horizontally and 0.15 above the player's feet even when the player is looking up or
        // down.
        Vec3 spawnPos = player.m_20182_().m_82520_(look.f_82479_ * 2.5, 0.15, look.f_82481_ * 2.5);
        recruit.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, player.m_146908_(), 0.0F);
        // If that spot is obstructed, one retry is made a block higher. The entity is still added
        // even if that spot is also blocked.
        if (!serverLevel.m_45786_(recruit)) {
            recruit.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_ + 1.0D, spawnPos.f_82481_, player.m_146908_(), 0.0F);
        }
        // Returning before the removal leaves the entry in storage, so a failed spawn loses no
        // recruit.
        if (!serverLevel.m_7967_(recruit)) {
            player.m_5661_(Component.m_237115_("message.bielgg_spells.recruit_storage.restore_failed"), true);
            return InteractionResultHolder.m_19100_(storage);
        }

        // Older entries without a RECRUIT_ID fall back to the restored entity's UUID.
        UUID recruitId = entry.m_128403_(RECRUIT_ID) ? entry.m_128342_(RECRUIT_ID) : recruit.m_20148_();
        recruits.remove(index);
        storageTag.m_128365_(RECRUITS, recruits);
        PacifySavedData.get(serverPlayer.f_8924_).setStored(player.m_20148_(), recruitId, false);
        TiredPacifyRuntime.updateBonus(serverPlayer);
        serverLevel.m_5594_(null, recruit.m_20183_(), SoundEvents.f_144243_,
                SoundSource.PLAYERS, 0.9F, 0.9F);
        player.m_5661_(Component.m_237110_("message.bielgg_spells.recruit_storage.released",
                entry.m_128461_(NAME)), true);

        return InteractionResultHolder.m_19090_(storage);
    }

    /**
     * Returns an empty set for an unowned stack or a different owner. Entries lacking a RECRUIT_ID
     * are skipped, and duplicate ids collapse into one.
     */
    public static Set<UUID> getStoredRecruitIds(ItemStack storage, UUID owner) {
        CompoundTag tag = storage.m_41783_();
        if (tag == null || !tag.m_128403_(OWNER) || !owner.equals(tag.m_128342_(OWNER))) {
            return Set.of();
        }
        ListTag recruits = tag.m_128437_(RECRUITS, 10);
        List<UUID> ids = new ArrayList<>();
        for (Tag raw : recruits) {
            CompoundTag entry = (CompoundTag) raw;
            if (entry.m_128403_(RECRUIT_ID)) {
                ids.add(entry.m_128342_(RECRUIT_ID));
            }
        }
        return Set.copyOf(ids);
    }

    public static int getStoredRecruitCount(ItemStack storage, UUID owner) {
        CompoundTag tag = storage.m_41783_();
        if (tag == null || !tag.m_128403_(OWNER) || !owner.equals(tag.m_128342_(OWNER))) {
            return 0;
        }
        // Capped at CAPACITY so a tag holding more entries than capture allows never reports more
        // than 100.
        return Math.min(CAPACITY, tag.m_128437_(RECRUITS, 10).size());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The list is read from the get-or-create tag, so an empty storage shows "0 of 100" with
        // 100 free.
        ListTag recruits = stack.m_41784_().m_128437_(RECRUITS, 10);
        tooltip.add(Component.m_237110_("tooltip.bielgg_spells.recruit_storage.capacity",
                recruits.size(), CAPACITY, CAPACITY - recruits.size()).m_130940_(ChatFormatting.AQUA));
        if (recruits.isEmpty()) {
            return;
        }
        // The per-name breakdown is shown only while Shift is held. Otherwise a hint line replaces
        // it.
        if (!Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.bielgg_spells.recruit_storage.hold_shift").m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.recruit_storage.recruits").m_130940_(ChatFormatting.GOLD));
        // A LinkedHashMap keeps names in first-capture order. For example, entries Zombie,
        // Skeleton, Zombie give " - Zombie x2" then " - Skeleton".
        Map<String, Integer> recruitCounts = new LinkedHashMap<>();
        for (Tag raw : recruits) {
            CompoundTag entry = (CompoundTag) raw;
            recruitCounts.merge(entry.m_128461_(NAME), 1, Integer::sum);
        }
        for (Map.Entry<String, Integer> entry : recruitCounts.entrySet()) {
            // A count of 1 gets no suffix, so only repeated names show "xN".
            String count = entry.getValue() > 1 ? " x" + entry.getValue() : "";
            tooltip.add(Component.m_237113_(" - " + entry.getKey() + count).m_130940_(ChatFormatting.BLUE));
        }
    }
}
