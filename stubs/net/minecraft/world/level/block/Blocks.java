// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;

public class Blocks {
    public static final Block AIR = register("air", Properties.of().noCollission().air());
    public static final Block f_50016_ = AIR;
    public static final Block STONE = register("stone", Properties.of().strength(1.5F));
    public static final Block DIRT = register("dirt", Properties.of().strength(0.5F));
    public static final Block GRASS_BLOCK = register("grass_block", Properties.of().strength(0.6F));
    public static final Block BEDROCK = register("bedrock", Properties.of().strength(-1.0F));
    public static final Block f_50752_ = BEDROCK;
    public static final Block DEEPSLATE = register("deepslate", Properties.of().strength(3.0F));
    public static final Block f_152550_ = DEEPSLATE;
    public static final Block WATER = register("water", Properties.of().noCollission().strength(100.0F));
    public static final Block LAVA = register("lava", Properties.of().noCollission().strength(100.0F));
    /**
     * Every entry is a plain Block, so grass, water and lava here have none of the special classes
     * or fluid behaviour Minecraft gives them.
     */
    private static Block register(String id, Properties properties) { return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation(id), new Block(properties)); }
}
