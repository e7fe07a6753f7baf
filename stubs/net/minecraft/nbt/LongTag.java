// Stand-in for Minecraft.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long value;

    private LongTag(long value) { this.value = value; }
    /**
     * Always allocates; Minecraft's LongTag returns cached instances for values from -128 to 1024.
     */
    public static LongTag valueOf(long value) { return new LongTag(value); }
    public byte getId() { return 4; }
    public Number getAsNumber() { return value; }
}
