// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

/**
 * Only seven attributes are registered here; Minecraft also defines others, such as luck and
 * attack speed.
 */
public class Attributes {
    public static final Attribute MAX_HEALTH = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final Attribute FOLLOW_RANGE = register("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final Attribute KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final Attribute MOVEMENT_SPEED = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final Attribute ATTACK_DAMAGE = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final Attribute f_22284_ = register("generic.armor", 0.0, 0.0, 30.0);
    public static final Attribute ARMOR_TOUGHNESS = register("generic.armor_toughness", 0.0, 0.0, 20.0);
    private static Attribute register(String name, double value, double min, double max) { return Registry.register(BuiltInRegistries.ATTRIBUTE, name, new RangedAttribute("attribute.name." + name, value, min, max)); }
}
