/*
 * Creates three deferred registers under bielgg_spells, for items, sound events and entity types.
 * It declares on them the NEO gear, the recruit storage, two sounds and two entity types.
 * register(bus) attaches all three to the mod bus. The RegistryObject fields resolve only after
 * the registry events, and SpamtonNeoAttackEntity(Level) depends on this because it calls
 * NEO_ATTACK.get(). Unlike the Relicron and Shadow registries, no event handler is subscribed
 * here.
 */
package com.example.chaotic_world_content.spamton;

import com.example.chaotic_world_content.equipment.RecruitStorageItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Items, sounds and entity types of the Spamton NEO gear, and the recruit storage item. */
public final class SpamtonNeoRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bielgg_spells");
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bielgg_spells");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bielgg_spells");

    // Every gear item is one to a stack.
    public static final RegistryObject<NeoBodyItem> NEO_BODY = ITEMS.register("neo_body",
            () -> new NeoBodyItem(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<DealmakerItem> DEAL_MAKER = ITEMS.register("deal_maker",
            () -> new DealmakerItem(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<NeoCannonItem> NEO_CANNON = ITEMS.register("neo_cannon",
            () -> new NeoCannonItem(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<RecruitStorageItem> RECRUIT_STORAGE = ITEMS.register("recruit_storage",
            () -> new RecruitStorageItem(new Item.Properties().stacksTo(1)));

    /**
     * Both are built by sound(), with the ids bielgg_spells:neo_cannon and bielgg_spells:pipis.
     */
    public static final RegistryObject<SoundEvent> CANNON = sound("neo_cannon");
    public static final RegistryObject<SoundEvent> PIPIS = sound("pipis");

    /**
     * A 0.5 by 0.5 MISC entity whose factory is the (type, level) constructor; the build argument
     * repeats the registry name.
     */
    public static final RegistryObject<EntityType<SpamtonNeoAttackEntity>> NEO_ATTACK = ENTITY_TYPES.register("spamton_neo_attack",
            () -> EntityType.Builder.<SpamtonNeoAttackEntity>of(SpamtonNeoAttackEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F).build("spamton_neo_attack"));
    /**
     * It is 1.2 wide and 2.6 tall; GearTest spawns it from a tag whose id,
     * bielgg_spells:rusty_mechanism, matches this registration.
     */
    public static final RegistryObject<EntityType<RustyMechanismEntity>> RUSTY_MECHANISM = ENTITY_TYPES.register("rusty_mechanism",
            () -> EntityType.Builder.<RustyMechanismEntity>of(RustyMechanismEntity::new, MobCategory.MISC)
                    .sized(1.2F, 2.6F).build("rusty_mechanism"));

    private SpamtonNeoRegistry() {}

    /**
     * Each call adds the listener that fills one registry; the three calls are independent of each
     * other.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        SOUNDS.register(bus);
        ENTITY_TYPES.register(bus);
    }

    /**
     * Variable range: how far the sound carries grows with the volume it is played at.
     */
    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("bielgg_spells", name)));
    }
}
