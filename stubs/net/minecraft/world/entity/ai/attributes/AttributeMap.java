// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.*;
import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
    public AttributeMap(AttributeSupplier supplier) { supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(a, v))); }
    public AttributeInstance getInstance(Attribute attribute) { return instances.get(attribute); }
    public void removeAttributeModifiers(Multimap<Attribute, AttributeModifier> modifiers) { modifiers.forEach((a, m) -> { if (instances.containsKey(a)) instances.get(a).removeModifier(m.id()); }); }
    /**
     * The modifier is added without first removing the same one; Minecraft's AttributeMap removes
     * it first so a repeat apply does not throw.
     */
    public void addTransientAttributeModifiers(Multimap<Attribute, AttributeModifier> modifiers) { modifiers.forEach((a, m) -> { if (instances.containsKey(a)) instances.get(a).addTransientModifier(m); }); }
}
