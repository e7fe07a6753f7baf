/*
 * Declares the Dark World registry entries through seven DeferredRegisters in the bielgg_spells
 * namespace, which register() attaches to the mod bus. Each block goes through block(), which also
 * queues a matching BlockItem. The suppliers run only during registration, so cross-references
 * resolve then, not at class load; examples are the block entity type naming PHOTON_LIGHT_BLOCK
 * and a block item wrapping its block. The sapling grows the SCARLET_TREE configured feature, and
 * the dimension key plus the generator and biome source codecs tie the dimension to its generation
 * classes.
 */
package com.example.chaotic_world_content.darkworld;

import com.example.chaotic_world_content.darkworld.block.IndestructibleBlock;
import com.example.chaotic_world_content.darkworld.block.PhotonLightBlock;
import com.example.chaotic_world_content.darkworld.block.PhotonLightBlockEntity;
import com.example.chaotic_world_content.darkworld.block.RootsGonerButtonBlock;
import com.example.chaotic_world_content.darkworld.block.ScarletLeavesBlock;
import com.example.chaotic_world_content.darkworld.block.ScarletSaplingBlock;
import com.example.chaotic_world_content.darkworld.entity.RootsSocketEntity;
import com.example.chaotic_world_content.darkworld.world.DarkWorldBiomeSource;
import com.example.chaotic_world_content.darkworld.world.DarkWorldChunkGenerator;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The Dark World's level key, its blocks (each with a block item), particle, entity and block
 * entity types, and the generator and biome source codecs its dimension JSON names.
 */
public final class DarkWorldRegistry {
    /**
     * Id of the dimension; DARK_WORLD below wraps it as a key in the dimension registry.
     */
    public static final ResourceLocation DARK_WORLD_ID = new ResourceLocation("bielgg_spells", "dark_world");
    public static final ResourceKey<Level> DARK_WORLD = ResourceKey.create(Registries.DIMENSION, DARK_WORLD_ID);
    /**
     * This is only a key; the tree feature itself is looked up by this id when a sapling grows.
     */
    private static final ResourceKey<ConfiguredFeature<?, ?>> SCARLET_TREE = ResourceKey.create(
            Registries.CONFIGURED_FEATURE, new ResourceLocation("bielgg_spells", "scarlet_tree"));

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "bielgg_spells");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bielgg_spells");
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bielgg_spells");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bielgg_spells");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bielgg_spells");
    /**
     * Chunk generators and biome sources are registered by codec, under vanilla registry keys
     * rather than ForgeRegistries.
     */
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(Registries.CHUNK_GENERATOR, "bielgg_spells");
    public static final DeferredRegister<Codec<? extends BiomeSource>> BIOME_SOURCES = DeferredRegister.create(Registries.BIOME_SOURCE, "bielgg_spells");

    /**
     * Two-argument strength sets destroy time 1.5 and explosion resistance 6.0; the one-argument
     * form below uses one value for both.
     */
    public static final RegistryObject<Block> CHECKER_BLOCK = block("checker_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    public static final RegistryObject<Block> DARK_GRASS_BLOCK = block("dark_grass_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final RegistryObject<Block> DARK_DIRT = block("dark_dirt",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    /**
     * No collision and instant breaking, so entities walk through this grass and it breaks at
     * once.
     */
    public static final RegistryObject<Block> TALL_PURPLE_GRASS = block("tall_purple_grass",
            () -> new TallGrassBlock(BlockBehaviour.Properties.of().noCollission().instabreak()));
    public static final RegistryObject<Block> SCARLET_LEAVES = block("scarlet_leaves",
            () -> new ScarletLeavesBlock(leaves()));
    public static final RegistryObject<Block> GONER_LEAVES = block("goner_leaves",
            () -> new LeavesBlock(leaves()));
    /**
     * randomTicks lets the sapling receive the random ticks it grows on.
     */
    public static final RegistryObject<Block> SCARLET_SAPLING = block("scarlet_sapling",
            () -> new ScarletSaplingBlock(new AbstractTreeGrower() {
                // The random and flowers arguments are ignored, so every growth of this sapling
                // uses SCARLET_TREE.
                @Override
                protected ResourceKey<ConfiguredFeature<?, ?>> getConfiguredFeature(RandomSource random, boolean flowers) {
                    return SCARLET_TREE;
                }
            }, BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak()));
    /**
     * The four doors and trapdoors share wood() properties and the same BlockSetType constant,
     * which BlockSetType uses for their sounds.
     */
    public static final RegistryObject<Block> SCARLET_DOOR = block("scarlet_door",
            () -> new DoorBlock(wood(), BlockSetType.f_271528_));
    public static final RegistryObject<Block> SCARLET_TRAPDOOR = block("scarlet_trapdoor",
            () -> new TrapDoorBlock(wood(), BlockSetType.f_271528_));
    public static final RegistryObject<Block> GONER_DOOR = block("goner_door",
            () -> new DoorBlock(wood(), BlockSetType.f_271528_));
    public static final RegistryObject<Block> GONER_TRAPDOOR = block("goner_trapdoor",
            () -> new TrapDoorBlock(wood(), BlockSetType.f_271528_));
    // Strength -1 makes the block unbreakable in survival, like bedrock.
    public static final RegistryObject<Block> ROOTS_FORCEFIELD = block("roots_forcefield",
            () -> new IndestructibleBlock(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F).noOcclusion()));
    /**
     * noCollission lets entities pass through the button.
     */
    public static final RegistryObject<Block> ROOTS_GONER_BUTTON = block("roots_goner_button",
            () -> new RootsGonerButtonBlock(BlockBehaviour.Properties.of().noCollission().strength(0.5F)));
    /**
     * Light is computed per state: 15 for states where the LIT test is true, 0 otherwise, so
     * toggling LIT switches the light.
     */
    public static final RegistryObject<Block> PHOTON_LIGHT_BLOCK = block("photon_light_block",
            () -> new PhotonLightBlock(BlockBehaviour.Properties.of().strength(0.3F).noOcclusion()
                    .lightLevel(state -> state.m_61143_(PhotonLightBlock.LIT) ? 15 : 0)));

    /**
     * The type is valid only on PHOTON_LIGHT_BLOCK. Its get() works inside the supplier because
     * blocks register before block entity types, and build(null) gives no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<PhotonLightBlockEntity>> PHOTON_LIGHT_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register(
            "photon_light_block", () -> BlockEntityType.Builder.of(PhotonLightBlockEntity::new, PHOTON_LIGHT_BLOCK.get()).build(null));

    /**
     * Carries no extra data, so spawning it needs only the type.
     */
    public static final RegistryObject<SimpleParticleType> SCARLET_LEAF_PARTICLE = PARTICLE_TYPES.register("scarlet_leaf",
            () -> new SimpleParticleType(false));

    /**
     * A 1-by-1 block box in MISC; the id given to build matches the registry name.
     */
    public static final RegistryObject<EntityType<RootsSocketEntity>> ROOTS_SOCKET = ENTITY_TYPES.register("roots_socket",
            () -> EntityType.Builder.<RootsSocketEntity>of(RootsSocketEntity::new, MobCategory.MISC)
                    .sized(1.0F, 1.0F).build("roots_socket"));
    /**
     * A separate entity type whose instances are vanilla EyeOfEnder objects, sized 0.25.
     */
    public static final RegistryObject<EntityType<EyeOfEnder>> PENUMBRA_EYE = ENTITY_TYPES.register("penumbra_eye",
            () -> EntityType.Builder.<EyeOfEnder>of(EyeOfEnder::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F).build("penumbra_eye"));

    /**
     * Registered under dark_world, so bielgg_spells:dark_world as a generator type decodes through
     * DarkWorldChunkGenerator.CODEC.
     */
    public static final RegistryObject<Codec<DarkWorldChunkGenerator>> CHUNK_GENERATOR = CHUNK_GENERATORS.register("dark_world",
            () -> DarkWorldChunkGenerator.CODEC);
    /**
     * Uses the same id in the biome source registry, decoded by DarkWorldBiomeSource.CODEC.
     */
    public static final RegistryObject<Codec<DarkWorldBiomeSource>> BIOME_SOURCE = BIOME_SOURCES.register("dark_world",
            () -> DarkWorldBiomeSource.CODEC);

    private DarkWorldRegistry() {}

    /**
     * Attaches all seven registers to the mod bus; ChaoticWorldContent calls this from its
     * constructor. The order here does not set registration order, which the registry events
     * decide.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        PARTICLE_TYPES.register(bus);
        ENTITY_TYPES.register(bus);
        BLOCK_ENTITY_TYPES.register(bus);
        CHUNK_GENERATORS.register(bus);
        BIOME_SOURCES.register(bus);
    }

    private static RegistryObject<Block> block(String name, Supplier<Block> block) {
        // For example, "checker_block" yields a block and an item, both named
        // bielgg_spells:checker_block.
        RegistryObject<Block> object = BLOCKS.register(name, block);
        // object.get() sits inside the item supplier, so it runs during item registration, after
        // blocks exist. Calling it directly here would fail because the block is not yet
        // registered.
        ITEMS.register(name, () -> new BlockItem(object.get(), new Item.Properties()));
        return object;
    }

    private static BlockBehaviour.Properties leaves() {
        // Each call returns a new Properties, so no two leaf blocks share one builder. randomTicks
        // gives placed leaves random ticks, and noOcclusion keeps neighbouring faces drawn through
        // them.
        return BlockBehaviour.Properties.of().strength(0.2F).randomTicks().noOcclusion();
    }

    private static BlockBehaviour.Properties wood() {
        // Strength 3.0 is used for both destroy time and resistance; noOcclusion is set because
        // doors and trapdoors do not fill their block.
        return BlockBehaviour.Properties.of().strength(3.0F).noOcclusion();
    }
}
