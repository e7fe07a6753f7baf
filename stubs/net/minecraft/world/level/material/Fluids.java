// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class Fluids {
    /**
     * Only four fluids; Minecraft also registers empty.
     */
    public static final Fluid f_76192_ = register("flowing_water", Blocks.WATER, FluidTags.WATER);
    public static final Fluid f_76193_ = register("water", Blocks.WATER, FluidTags.WATER);
    public static final Fluid f_76194_ = register("flowing_lava", Blocks.LAVA, FluidTags.LAVA);
    public static final Fluid f_76195_ = register("lava", Blocks.LAVA, FluidTags.LAVA);
    private static Fluid register(String id, Block block, TagKey<Fluid> tag) {
        Fluid fluid = new Fluid(block);
        BuiltInRegistries.FLUID.register(ResourceKey.create(Registries.FLUID, new ResourceLocation(id)), fluid).bindTag(tag);
        return fluid;
    }
}
