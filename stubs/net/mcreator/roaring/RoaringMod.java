// Stand-in for the Roaring mod.
package net.mcreator.roaring;

import java.util.*;
import net.mcreator.roaring.entity.*;
import net.mcreator.roaring.event.*;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;

public final class RoaringMod {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "roaring");
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "roaring");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "roaring");
    public static final DeferredRegister<net.minecraft.world.item.Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "roaring");
    public static final RegistryObject<net.minecraft.world.item.Item> ROARING_BLADE_TOOL = ITEMS.register("roaring_blade_tool", () -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final RegistryObject<net.minecraft.world.item.Item> BLACK_KNIFE_TOOL = ITEMS.register("black_knife_tool", () -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final RegistryObject<EntityType<RoaringKnightEntity>> ROARING_KNIGHT = ENTITY_TYPES.register("roaring_knight",
            () -> EntityType.Builder.<RoaringKnightEntity>of(RoaringKnightEntity::new, MobCategory.MONSTER).sized(0.8F, 2.6F).build("roaring_knight"));
    public static final RegistryObject<EntityType<RoaringMob>> ROARING_KNIGHT_INTRO = ENTITY_TYPES.register("roaring_knight_intro",
            () -> EntityType.Builder.<RoaringMob>of(RoaringMob::new, MobCategory.MISC).build("roaring_knight_intro"));
    public static final RegistryObject<EntityType<RoaringMob>> SHADE = ENTITY_TYPES.register("shade",
            () -> EntityType.Builder.<RoaringMob>of(RoaringMob::new, MobCategory.MONSTER).build("shade"));
    public static final RegistryObject<MobEffect> BOUND_HANDS = MOB_EFFECTS.register("bound_hands", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x2A1B3D) {});
    public static final RegistryObject<Block> DARK_STONE = BLOCKS.register("dark_stone", () -> new Block(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F)));
    public static final ResourceKey<DamageType> DARK = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("roaring", "dark"));
    public static final ResourceLocation ROARING_FRAUD = new ResourceLocation("roaring", "roaring_fraud");

    public static void register(IEventBus modBus) {
        ENTITY_TYPES.register(modBus);
        MOB_EFFECTS.register(modBus);
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        modBus.register(RoaringMod.class);
        MinecraftForge.EVENT_BUS.register(ServerEvents.class);
        MinecraftForge.EVENT_BUS.register(RoaringKnightDarkWorldIntroSpawner.class);
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(ROARING_KNIGHT.get(), RoaringKnightEntity.createAttributes().build());
        event.put(ROARING_KNIGHT_INTRO.get(), Monster.createMonsterAttributes().build());
        event.put(SHADE.get(), Monster.createMonsterAttributes().build());
    }

    public static final class ServerEvents {
        @SubscribeEvent
        public static void onServerAboutToStart(ServerAboutToStartEvent event) {
            ((MappedRegistry<DamageType>) event.getServer().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)).register(DARK, new DamageType("dark", 0.1F));
            event.getServer().getAdvancements().add(new Advancement(ROARING_FRAUD, List.of("defeated_roaring_knight")));
        }
    }

    public static class RoaringMob extends Monster {
        public RoaringMob(EntityType<? extends RoaringMob> type, Level level) { super(type, level); }
    }
}
