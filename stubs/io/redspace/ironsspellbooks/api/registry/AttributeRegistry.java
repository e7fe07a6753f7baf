// Stand-in for Iron's Spellbooks.
package io.redspace.ironsspellbooks.api.registry;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.registries.*;

public class AttributeRegistry {
    public static final RegistryObject<Attribute> MAX_MANA = register("max_mana", 100.0, 1000000.0), SPELL_POWER = register("spell_power", 1.0, 100.0),
            SPELL_RESIST = register("spell_resist", 1.0, 100.0), COOLDOWN_REDUCTION = register("cooldown_reduction", 1.0, 100.0), FIRE_SPELL_POWER = register("fire_spell_power", 1.0, 100.0);
    private static RegistryObject<Attribute> register(String name, double value, double max) {
        ResourceLocation id = new ResourceLocation("irons_spellbooks", name);
        Registry.register(BuiltInRegistries.ATTRIBUTE, id, new RangedAttribute("attribute.irons_spellbooks." + name, value, 0.0, max));
        return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
    public static void addToPlayers(EntityAttributeModificationEvent event) { for (RegistryObject<Attribute> a : List.of(MAX_MANA, SPELL_POWER, SPELL_RESIST, COOLDOWN_REDUCTION, FIRE_SPELL_POWER)) event.add(EntityType.PLAYER, a.get()); }
}
