// Stand-in for Minecraft.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double value;

    private DoubleTag(double value) { this.value = value; }
    /**
     * This always allocates; Minecraft reuses a shared ZERO tag for 0.0.
     */
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    public byte getId() { return 6; }
    public Number getAsNumber() { return value; }
}
