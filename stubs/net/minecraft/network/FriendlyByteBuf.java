// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[16];
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf writeByte(int b) { if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2); data[writerIndex++] = (byte) b; return this; }
    public byte readByte() { if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read"); return data[readerIndex++]; }
    public FriendlyByteBuf writeVarInt(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
    /**
     * Has no length limit and reads until a byte's high bit is clear; Minecraft throws "VarInt too
     * big" after five bytes.
     */
    public int readVarInt() { int v = 0, shift = 0; byte b; do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0); return v; }
}
