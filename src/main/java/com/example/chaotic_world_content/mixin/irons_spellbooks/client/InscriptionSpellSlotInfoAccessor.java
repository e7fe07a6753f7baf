/*
 * Exposes two private parts of the inscription table screen's SpellSlotInfo to Mixin callers: one
 * accessor writes relativePosition, the other reads button. Remap is off, so both names are
 * matched exactly as written.
 */
package com.example.chaotic_world_content.mixin.irons_spellbooks.client;

import net.minecraft.client.gui.components.Button;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Gives InscriptionTableThirtySlotsMixin each spell slot's position and button.
 */
@Mixin(targets = "io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen$SpellSlotInfo", remap = false)
public interface InscriptionSpellSlotInfoAccessor {
    @Accessor("relativePosition")
    void bielggSpells$setRelativePosition(Vec2 relativePosition);

    @Accessor("button")
    Button bielggSpells$getButton();
}
