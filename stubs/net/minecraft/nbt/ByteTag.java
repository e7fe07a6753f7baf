// Stand-in for Minecraft.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }
    /**
     * Always allocates, unlike Minecraft's ByteTag, which returns a cached instance for each byte
     * value.
     */
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
    public byte getId() { return 1; }
    public Number getAsNumber() { return value; }
}
