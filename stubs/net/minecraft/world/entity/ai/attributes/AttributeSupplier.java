// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public record AttributeSupplier(Map<Attribute, Double> values) {
    public static Builder builder() { return new Builder(); }
    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder() {}
        public Builder(AttributeSupplier supplier) { values.putAll(supplier.values); }
        public Builder add(Attribute attribute) { return add(attribute, attribute.getDefaultValue()); }
        public Builder add(Attribute attribute, double value) { values.put(attribute, value); return this; }
        /**
         * The map is snapshotted, so the builder stays usable; Minecraft's builder throws if add
         * is called after build.
         */
        public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
