// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import net.minecraft.resources.*;

public class ModelResourceLocation extends ResourceLocation {
    public final String variant;
    /**
     * The variant is kept as given, whereas Minecraft lower-cases it, so "Inventory" and
     * "inventory" differ here.
     */
    public ModelResourceLocation(ResourceLocation location, String variant) { super(location.getNamespace(), location.getPath()); this.variant = variant; }
    public String toString() { return super.toString() + "#" + variant; }
    public boolean equals(Object o) { return o instanceof ModelResourceLocation m && super.equals(m) && variant.equals(m.variant); }
    public int hashCode() { return super.hashCode() * 31 + variant.hashCode(); }
}
