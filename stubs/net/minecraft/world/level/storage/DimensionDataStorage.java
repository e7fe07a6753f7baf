// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    public final Map<String, SavedData> cache = new HashMap<>();
    public final Map<String, CompoundTag> saved = new HashMap<>();
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) { return (T) cache.computeIfAbsent(name, k -> saved.containsKey(k) ? load.apply(saved.get(k)) : create.get()); }
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { return computeIfAbsent(load, create, name); }
    /**
     * Keeps tags in memory; Minecraft writes each to a file.
     */
    public void save() {
        cache.forEach((name, data) -> { if (data.isDirty()) saved.put(name, data.m_7176_(new CompoundTag())); data.setDirty(false); });
    }
}
