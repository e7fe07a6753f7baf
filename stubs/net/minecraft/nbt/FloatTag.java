// Stand-in for Minecraft.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;

    private FloatTag(float value) { this.value = value; }
    /**
     * This always allocates; Minecraft reuses a shared ZERO tag for 0.0F.
     */
    public static FloatTag valueOf(float value) { return new FloatTag(value); }
    public byte getId() { return 5; }
    public Number getAsNumber() { return value; }
}
