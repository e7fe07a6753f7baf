/*
 * Lets the inscription table screen hold 30 spell slots and shows them 15 at a time. spellSlots
 * always keeps the full list. bielggSpells$updatePageLayout positions every page around the same
 * centre and enables only the current page's buttons. It reruns after each slot rebuild, after the
 * arrows are added in the m_7856_ hook, and on each arrow press. Around renderSpells, the head
 * hook swaps in just the current page with a page-local selection, and the return hook puts the
 * full list and global index back, so the two hooks must stay paired.
 */
package com.example.chaotic_world_content.mixin.irons_spellbooks.client;

import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableMenu;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen;
import io.redspace.ironsspellbooks.player.ClientRenderCache;

import java.util.ArrayList;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = InscriptionTableScreen.class, remap = false)
public abstract class InscriptionTableThirtySlotsMixin extends AbstractContainerScreen<InscriptionTableMenu> {
    /**
     * Slots per page, and also the size above which paging switches on.
     */
    @Unique
    private static final int BIELGG_SPELLS$PAGE_SIZE = 15;
    @Shadow
    private boolean isDirty;
    @Shadow
    protected ArrayList<Object> spellSlots;
    /**
     * Index into spellSlots; outside renderSpells it always refers to the full list.
     */
    @Shadow
    private int selectedSpellIndex;
    /**
     * Zero-based current page, pulled back into range each time the layout is recomputed.
     */
    @Unique
    private int bielggSpells$page;
    @Unique
    private Button bielggSpells$previousPage;
    @Unique
    private Button bielggSpells$nextPage;
    /**
     * Holds the full list only while a narrowed renderSpells call is running and is null
     * otherwise, which tells the return hook whether there is anything to restore.
     */
    @Unique
    private ArrayList<Object> bielggSpells$fullSlotsDuringRender;
    /**
     * Global selection saved alongside the full list so it can be put back unchanged.
     */
    @Unique
    private int bielggSpells$globalSelectionDuringRender;

    /**
     * Required only to satisfy the superclass constructor; a mixin class is never instantiated
     * itself.
     */
    protected InscriptionTableThirtySlotsMixin(InscriptionTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Shadow
    protected abstract void generateSpellSlots();

    /**
     * Every int literal 15 in generateSpellSlots becomes 30, which is exactly two pages of
     * BIELGG_SPELLS$PAGE_SIZE.
     */
    @ModifyConstant(method = "generateSpellSlots", constant = @Constant(intValue = 15))
    private int bielggSpells$allowThirtySpellSlots(int original) {
        return 30;
    }

    /**
     * Adds the '<' and '>' arrows once m_7856_ returns; a press moves one page only if a page
     * exists in that direction, then re-lays out so slot and arrow states follow.
     */
    @Inject(method = "m_7856_", at = @At("RETURN"))
    private void bielggSpells$addPageControls(CallbackInfo ci) {
        bielggSpells$previousPage = this.m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> {
            if (bielggSpells$page > 0) {
                bielggSpells$page--;
                bielggSpells$updatePageLayout();
            }
        }).m_252987_(this.f_97735_ + 132, this.f_97736_ + 4, 12, 12).m_253136_());
        bielggSpells$nextPage = this.m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> {
            if (bielggSpells$page < bielggSpells$pageCount() - 1) {
                bielggSpells$page++;
                bielggSpells$updatePageLayout();
            }
        }).m_252987_(this.f_97735_ + 164, this.f_97736_ + 4, 12, 12).m_253136_());
        // Runs once both arrows exist so their state matches slots generated earlier.
        bielggSpells$updatePageLayout();
    }

    /**
     * Each rebuild may change the slot count, so positions, visibility and the page clamp are
     * recomputed.
     */
    @Inject(method = "generateSpellSlots", at = @At("RETURN"))
    private void bielggSpells$paginateGeneratedSlots(CallbackInfo ci) {
        bielggSpells$updatePageLayout();
    }

    @Inject(method = "renderSpells", at = @At("HEAD"))
    private void bielggSpells$showCurrentPageOnly(net.minecraft.client.gui.GuiGraphics guiGraphics, int mouseX, int mouseY, CallbackInfo ci) {
        // Rebuilds first when isDirty is set, so the page cut below comes from the fresh list.
        if (this.isDirty) {
            this.generateSpellSlots();
        }

        // With 15 slots or fewer nothing is swapped and the saved list stays null, so the return
        // hook does nothing.
        if (this.spellSlots.size() <= BIELGG_SPELLS$PAGE_SIZE) {
            return;
        }

        // Narrow the slot list to the current page while rendering; restored on return.
        this.bielggSpells$fullSlotsDuringRender = this.spellSlots;
        this.bielggSpells$globalSelectionDuringRender = this.selectedSpellIndex;

        int startInclusive = this.bielggSpells$page * BIELGG_SPELLS$PAGE_SIZE;
        int endExclusive = Math.min(startInclusive + BIELGG_SPELLS$PAGE_SIZE, this.spellSlots.size());

        this.spellSlots = new ArrayList<>(this.spellSlots.subList(startInclusive, endExclusive));
        // Maps the global selection into the page: on page 1 (start 15, end 30), index 17 becomes
        // 2, while index 3 lies off the page and becomes -1.
        this.selectedSpellIndex = (this.selectedSpellIndex >= startInclusive && this.selectedSpellIndex < endExclusive)
                ? this.selectedSpellIndex - startInclusive
                : -1;
    }

    @Inject(method = "renderSpells", at = @At("RETURN"))
    private void bielggSpells$restoreAllSlots(net.minecraft.client.gui.GuiGraphics guiGraphics, int mouseX, int mouseY, CallbackInfo ci) {
        if (this.bielggSpells$fullSlotsDuringRender == null) {
            return;
        }

        this.spellSlots = this.bielggSpells$fullSlotsDuringRender;
        this.selectedSpellIndex = this.bielggSpells$globalSelectionDuringRender;
        // Clearing the saved list marks the swap as undone, so the next render starts clean.
        this.bielggSpells$fullSlotsDuringRender = null;
    }

    /**
     * Draws "page/total", such as "2/2", between the two arrows, but only when there is more than
     * one page.
     */
    @Inject(method = "m_7286_", at = @At("TAIL"))
    private void bielggSpells$renderPageNumber(net.minecraft.client.gui.GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        int pageCount = bielggSpells$pageCount();
        if (pageCount > 1) {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237113_((bielggSpells$page + 1) + "/" + pageCount), this.f_97735_ + 154, this.f_97736_ + 6, 0xA8A8A8);
        }
    }

    @Unique
    private int bielggSpells$pageCount() {
        // Ceiling division with a floor of one: 30 slots give (30 + 14) / 15 = 2, 16 also give 2,
        // and an empty list gives 1.
        return Math.max(1, (this.spellSlots.size() + BIELGG_SPELLS$PAGE_SIZE - 1) / BIELGG_SPELLS$PAGE_SIZE);
    }

    @Unique
    private void bielggSpells$updatePageLayout() {
        // Does nothing until the slot list exists.
        if (this.spellSlots == null) {
            return;
        }

        int pageCount = bielggSpells$pageCount();
        // Keeps the page in range after the list shrinks: on page 1 with 12 slots left, pageCount
        // is 1 and the page falls back to 0.
        bielggSpells$page = Math.min(bielggSpells$page, pageCount - 1);

        // Lay out every page as if it were the only one, centred around the same origin.
        for (int pageToLayout = 0; pageToLayout < pageCount; pageToLayout++) {
            int startInclusive = pageToLayout * BIELGG_SPELLS$PAGE_SIZE;
            int visibleCount = Math.min(BIELGG_SPELLS$PAGE_SIZE, this.spellSlots.size() - startInclusive);
            if (visibleCount <= 0) {
                continue;
            }

            int[] rows = ClientRenderCache.getRowCounts(visibleCount);
            // Only non-empty rows count toward the height, 19 units each.
            int heightInUse = 0;
            for (int row : rows) {
                if (row > 0) {
                    heightInUse += 19;
                }
            }

            int index = 0;
            for (int row = 0; row < rows.length; row++) {
                int widthInUse = rows[row] * 19;
                for (int col = 0; col < rows[row]; col++) {
                    int slotIndex = startInclusive + index++;
                    InscriptionSpellSlotInfoAccessor slot = (InscriptionSpellSlotInfoAccessor) this.spellSlots.get(slotIndex);
                    // A row of 5 is 95 wide, so its columns sit at x = -47.5, -28.5, … 28.5; with
                    // three non-empty rows, heightInUse is 57 and row 0 sits at y = -28.5.
                    slot.bielggSpells$setRelativePosition(new Vec2(-widthInUse / 2.0F + col * 19.0F, row * 19.0F - heightInUse / 2.0F));
                }
            }
        }

        // Without paging every slot button stays on; with paging only indices inside the current
        // page's range do.
        boolean paginated = this.spellSlots.size() > BIELGG_SPELLS$PAGE_SIZE;
        int startInclusive = bielggSpells$page * BIELGG_SPELLS$PAGE_SIZE;
        int endExclusive = Math.min(startInclusive + BIELGG_SPELLS$PAGE_SIZE, this.spellSlots.size());
        for (int i = 0; i < this.spellSlots.size(); i++) {
            InscriptionSpellSlotInfoAccessor slot = (InscriptionSpellSlotInfoAccessor) this.spellSlots.get(i);
            Button button = slot.bielggSpells$getButton();
            // f_93623_ always copies f_93624_, so off-page buttons get both flags false.
            button.f_93624_ = !paginated || (i >= startInclusive && i < endExclusive);
            button.f_93623_ = button.f_93624_;
        }

        // The arrows can still be null when this runs from the slot-generation hook before the
        // m_7856_ hook has added them. Both arrows show whenever paging is on, and each is enabled
        // only if a page exists in its direction.
        if (bielggSpells$previousPage != null) {
            bielggSpells$previousPage.f_93624_ = paginated;
            bielggSpells$previousPage.f_93623_ = paginated && bielggSpells$page > 0;
        }
        if (bielggSpells$nextPage != null) {
            bielggSpells$nextPage.f_93624_ = paginated;
            bielggSpells$nextPage.f_93623_ = paginated && bielggSpells$page < pageCount - 1;
        }
    }
}
