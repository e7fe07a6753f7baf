// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();
    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
        for (Property<?> p : properties) combos = combos.stream().flatMap(c -> p.getPossibleValues().stream().map(v -> { Map<Property<?>, Comparable<?>> m = new HashMap<>(c); m.put(p, v); return m; })).toList();
        for (Map<Property<?>, Comparable<?>> c : combos) byValues.put(c, factory.apply(owner, Map.copyOf(c)));
    }
    public S any() { return byValues.values().iterator().next(); }
    public S with(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Duplicate or badly named properties are accepted here; Minecraft's builder rejects them.
         */
        public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}
