// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final double baseValue;
    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }
    /**
     * A modifier whose id is already present quietly replaces the old one in this stub, unlike
     * Minecraft, which throws.
     */
    public void addTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void addPermanentModifier(AttributeModifier modifier) { addTransientModifier(modifier); }
    public void removeModifier(UUID id) { modifiers.remove(id); }
    private double sum(Operation op) { return modifiers.values().stream().filter(m -> m.operation() == op).mapToDouble(AttributeModifier::amount).sum(); }
    public double getValue() {
        double base = baseValue + sum(Operation.ADDITION), value = base + base * sum(Operation.MULTIPLY_BASE);
        for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.MULTIPLY_TOTAL) value *= 1.0 + m.amount();
        return attribute.sanitizeValue(value);
    }
}
