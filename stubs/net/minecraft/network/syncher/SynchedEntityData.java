// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();
    public SynchedEntityData(Entity entity) {}
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        Class<?> c = owner;
        while (c != null && !NEXT_IDS.containsKey(c)) c = c.getSuperclass();
        int id = c == null ? 0 : NEXT_IDS.get(c);
        NEXT_IDS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }
    /**
     * A duplicate id overwrites silently and ids above 254 are accepted; Minecraft's define throws
     * on both, and its set tracks changed values as dirty.
     */
    public <T> void define(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
    public <T> T get(EntityDataAccessor<T> key) { if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id()); return (T) values.get(key.id()); }
    public <T> void set(EntityDataAccessor<T> key, T value) { get(key); values.put(key.id(), value); }
}
