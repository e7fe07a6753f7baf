/*
 * Per-level saved state for dark world progress: a flag for the knight's defeat and the set of
 * chunk positions already shaped, stored under DATA_NAME. get fetches or creates the instance
 * through the level's storage. load rebuilds it from a tag, and m_7176_ writes the same three keys
 * back. Each mutator calls m_77762_ only when something actually changed.
 */
package com.example.chaotic_world_content.darkworld;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class DarkWorldProgressData extends SavedData {
    private static final String DATA_NAME = "duskvale_spells_dark_world_progress";
    /**
     * Written with every save. Raising it makes the next load drop all stored shaped chunks, so
     * those chunks count as unshaped again.
     */
    private static final int TERRAIN_VERSION = 3;

    /**
     * Chunk positions packed into longs. Because this is a set, marking the same chunk twice has
     * no effect.
     */
    private final LongSet shapedChunks = new LongOpenHashSet();
    private boolean knightDefeated;

    public static DarkWorldProgressData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                DarkWorldProgressData::load,
                DarkWorldProgressData::new,
                DATA_NAME
        );
    }

    private static DarkWorldProgressData load(CompoundTag tag) {
        DarkWorldProgressData data = new DarkWorldProgressData();
        data.knightDefeated = tag.m_128471_("KnightDefeated");
        // Shaped chunks from an older terrain version are discarded
        if (tag.m_128451_("TerrainVersion") == TERRAIN_VERSION) {
            data.shapedChunks.addAll(LongOpenHashSet.of(tag.m_128467_("ShapedChunks")));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("KnightDefeated", knightDefeated);
        tag.m_128405_("TerrainVersion", TERRAIN_VERSION);
        tag.m_128388_("ShapedChunks", shapedChunks.toLongArray());
        return tag;
    }

    public boolean isKnightDefeated() {
        return knightDefeated;
    }

    public void setKnightDefeated() {
        if (!knightDefeated) {
            knightDefeated = true;
            m_77762_();
        }
    }

    /**
     * Returns true only the first time a position is marked. A repeat returns false and leaves the
     * data unchanged, so callers can run one-time work on true.
     */
    public boolean markChunkShaped(long chunkPos) {
        if (!shapedChunks.add(chunkPos)) {
            return false;
        }
        m_77762_();
        return true;
    }

    public boolean isChunkShaped(long chunkPos) {
        return shapedChunks.contains(chunkPos);
    }
}
