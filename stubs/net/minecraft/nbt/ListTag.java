// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() { return TAG_LIST; }
    public int size() { return list.size(); }
    public Tag get(int i) { return list.get(i); }
    public Tag set(int i, Tag tag) { return list.set(i, tag); }
    /**
     * Accepts tags of any type, so a list can mix types; Minecraft's ListTag throws
     * UnsupportedOperationException when an added tag's type differs from the list's.
     */
    public void add(int i, Tag tag) { list.add(i, tag); }
    public Tag remove(int i) { return list.remove(i); }
    public byte getElementType() { return list.isEmpty() ? TAG_END : list.get(0).getId(); }
    public CompoundTag getCompound(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag m_128728_(int i) { return getCompound(i); }
    public ListTag copy() { ListTag copy = new ListTag(); list.forEach(t -> copy.add(t.copy())); return copy; }
}
