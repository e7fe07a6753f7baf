// Stand-in for Iron's Spellbooks.
package io.redspace.ironsspellbooks.gui.inscription_table;

import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.player.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class InscriptionTableScreen extends AbstractContainerScreen<InscriptionTableMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("irons_spellbooks", "textures/gui/inscription_table.png");
    protected ArrayList<SpellSlotInfo> spellSlots = new ArrayList<>();
    private boolean isDirty = true;
    private int selectedSpellIndex = -1;
    public InscriptionTableScreen(InscriptionTableMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }
    public int getSelectedSpellIndex() { return selectedSpellIndex; }
    protected void m_7856_() { super.m_7856_(); generateSpellSlots(); }
    protected void m_7286_(GuiGraphics gui, float partialTick, int mouseX, int mouseY) { gui.blit(TEXTURE, f_97735_, f_97736_, 0, 0, imageWidth, imageHeight); renderSpells(gui, mouseX, mouseY); }
    private void renderSpells(GuiGraphics gui, int mouseX, int mouseY) {
        if (isDirty) generateSpellSlots();
        for (int i = 0; i < spellSlots.size(); i++) {
            SpellSlotInfo slot = spellSlots.get(i);
            slot.button.x = f_97735_ + 88 + Math.round(slot.relativePosition.x);
            slot.button.y = f_97736_ + 50 + Math.round(slot.relativePosition.y);
            gui.blit(TEXTURE, slot.button.x, slot.button.y, i == selectedSpellIndex ? 19 : 0, 166, 19, 19);
        }
    }
    protected void generateSpellSlots() {
        for (SpellSlotInfo slot : spellSlots) children.remove(slot.button);
        spellSlots.clear();
        isDirty = false;
        if (!ISpellContainer.isSpellContainer(menu.spellBook)) return;
        int[] rows = ClientRenderCache.getRowCounts(Math.min(ISpellContainer.get(menu.spellBook).getMaxSpellCount(), 15));
        for (int row = 0; row < rows.length; row++) {
            for (int col = 0; col < rows[row]; col++) {
                int index = spellSlots.size();
                Button button = m_142416_(Button.m_253074_(Component.empty(), b -> selectedSpellIndex = index).m_252987_(0, 0, 19, 19).m_253136_());
                spellSlots.add(new SpellSlotInfo(new Vec2(-rows[row] * 19 / 2.0F + col * 19, row * 19 - rows.length * 19 / 2.0F), button));
            }
        }
    }
    private static class SpellSlotInfo {
        private Vec2 relativePosition;
        private final Button button;
        SpellSlotInfo(Vec2 relativePosition, Button button) { this.relativePosition = relativePosition; this.button = button; }
    }
}
