// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface DamageTypes {
    ResourceKey<DamageType> MOB_PROJECTILE = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("mob_projectile"));
    /**
     * Registers only the mob projectile type.
     */
    static void bootstrap(MappedRegistry<DamageType> registry) { registry.register(MOB_PROJECTILE, new DamageType("mob", 0.1F)); }
}
