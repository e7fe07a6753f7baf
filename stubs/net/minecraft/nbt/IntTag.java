// Stand-in for Minecraft.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;

    private IntTag(int value) { this.value = value; }
    /**
     * Always allocates; Minecraft's IntTag returns cached instances for values from -128 to 1024.
     */
    public static IntTag valueOf(int value) { return new IntTag(value); }
    public byte getId() { return 3; }
    public Number getAsNumber() { return value; }
}
