// Stand-in for Iron's Spellbooks.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public interface ISpellContainer {
    int getMaxSpellCount();
    void save(ItemStack stack);
    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) { return new Container(maxSpells, spellWheel, mustEquip); }
    static ISpellContainer get(ItemStack stack) { CompoundTag t = isSpellContainer(stack) ? stack.m_41783_().m_128469_("ISB_Spells") : new CompoundTag(); return create(t.m_128451_("maxSpells"), t.m_128471_("spellWheel"), t.m_128471_("mustEquip")); }
    static boolean isSpellContainer(ItemStack stack) { return stack != null && stack.m_41783_() != null && stack.m_41783_().m_128425_("ISB_Spells", 10); }
    record Container(int getMaxSpellCount, boolean spellWheel, boolean mustEquip) implements ISpellContainer {
        public void save(ItemStack stack) { CompoundTag t = new CompoundTag(); t.m_128405_("maxSpells", getMaxSpellCount); t.m_128379_("spellWheel", spellWheel); t.m_128379_("mustEquip", mustEquip); stack.m_41784_().m_128365_("ISB_Spells", t); }
    }
}
