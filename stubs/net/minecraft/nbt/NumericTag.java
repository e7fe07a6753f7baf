// Stand-in for Minecraft.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();
    public byte getAsByte() { return getAsNumber().byteValue(); }
    public int getAsInt() { return getAsNumber().intValue(); }
    public long getAsLong() { return getAsNumber().longValue(); }
    public float getAsFloat() { return getAsNumber().floatValue(); }
    public double getAsDouble() { return getAsNumber().doubleValue(); }
    public Tag copy() { return this; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).getAsNumber().equals(getAsNumber()); }
    public int hashCode() { return getAsNumber().hashCode(); }
    /**
     * Prints the bare number, while Minecraft's SNBT adds type suffixes such as 1b or 1L.
     */
    public String toString() { return getAsNumber().toString(); }
}
