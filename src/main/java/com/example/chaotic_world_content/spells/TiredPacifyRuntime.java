package com.example.chaotic_world_content.spells;

import com.example.chaotic_world_content.equipment.RecruitStorageItem;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * What the recruit storage needs of the pacify spell: whether a mob is pacified, and the spell
 * power bonus a player gets from the recruits held in storages.
 */
public final class TiredPacifyRuntime {
    /** The pacifying player's id, in the mob's persistent data. */
    public static final String PACIFIED_OWNER = "BielGGPacifiedOwner";
    private static final UUID RECRUIT_BONUS = UUID.fromString("7d1c5e0a-3b52-4f6e-9a41-2c8e6b0f1d01");

    private TiredPacifyRuntime() {
    }

    public static boolean isPacified(Mob mob) {
        return mob.getPersistentData().m_128403_(PACIFIED_OWNER);
    }

    /**
     * One spell power modifier of 1 % of base per stored recruit, replaced on each call and removed
     * when there are none.
     */
    public static void updateBonus(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        int recruits = 0;
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            recruits += RecruitStorageItem.getStoredRecruitCount(inventory.getItem(slot), player.m_20148_());
        }
        AttributeInstance spellPower = player.getAttribute(AttributeRegistry.SPELL_POWER.get());
        spellPower.removeModifier(RECRUIT_BONUS);
        if (recruits > 0) {
            spellPower.addPermanentModifier(new AttributeModifier(RECRUIT_BONUS, "Recruit Bonus",
                    0.01D * recruits, AttributeModifier.Operation.MULTIPLY_BASE));
        }
    }
}
