/*
 * Stores, for each owner id, the set of recruit ids that owner has put into storage, saved under
 * the name bielgg_spells_pacify. get(server) passes load, the no-argument constructor and
 * DATA_NAME through the overworld. load rebuilds the map from one list of id strings per owner
 * key, and the save override writes it back in the same shape. isStored only reads the map, while
 * setStored changes it.
 */
package com.example.chaotic_world_content.spells;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-wide saved state, kept with the overworld: which recruits each owner has in storage.
 */
public final class PacifySavedData extends SavedData {
    private static final String DATA_NAME = "bielgg_spells_pacify";

    /**
     * Removing a recruit for an owner that had no entry still creates an empty set, which is then
     * saved as an empty list.
     */
    private final Map<UUID, Set<UUID>> stored = new HashMap<>();

    public static PacifySavedData get(MinecraftServer server) {
        return server.overworld().m_8895_().m_164861_(
                PacifySavedData::load,
                PacifySavedData::new,
                DATA_NAME
        );
    }

    private static PacifySavedData load(CompoundTag tag) {
        PacifySavedData data = new PacifySavedData();
        // One list of recruit ids per owner id.
        for (String owner : tag.getAllKeys()) {
            // Keys and entries must parse as UUIDs; UUID.fromString throws otherwise, which ends
            // the load.
            Set<UUID> recruits = data.stored.computeIfAbsent(UUID.fromString(owner), key -> new HashSet<>());
            for (Tag recruit : tag.m_128437_(owner, 8)) {
                recruits.add(UUID.fromString(recruit.getAsString()));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        stored.forEach((owner, recruits) -> {
            ListTag list = new ListTag();
            recruits.forEach(recruit -> list.add(StringTag.valueOf(recruit.toString())));
            tag.m_128365_(owner.toString(), list);
        });
        return tag;
    }

    public boolean isStored(UUID owner, UUID recruit) {
        // An unknown owner reads as an empty set, giving false without adding an entry.
        return stored.getOrDefault(owner, Set.of()).contains(recruit);
    }

    /** Marks the data dirty only when the entry actually changes. */
    public void setStored(UUID owner, UUID recruit, boolean isStored) {
        Set<UUID> recruits = stored.computeIfAbsent(owner, key -> new HashSet<>());
        if (isStored ? recruits.add(recruit) : recruits.remove(recruit)) {
            m_77762_();
        }
    }
}
