/*
 * Tests the mod's gear inside a running game supplied by the statically imported Game helpers.
 * Each test equips, uses or renders items and compares attribute values, entity counts, drawn
 * textures, message keys or channel ids against fixed expectations. JUnit builds a new instance
 * per test, so every test gets its own fresh player q and empty recruit storage s, alongside p
 * from player() and the overworld l. cleanUp runs after each test so no test leaves state for the
 * next.
 */
package com.example.chaotic_world_content;

import static com.example.chaotic_world_content.equipment.RecruitStorageItem.*;
import static com.example.chaotic_world_content.relicron.RelicronArmorItem.*;
import static com.example.chaotic_world_content.relicron.RelicronMagicRegistry.*;
import static com.example.chaotic_world_content.roaring.ShadowMagicRegistry.*;
import static com.example.chaotic_world_content.spamton.SpamtonNeoRegistry.*;
import static com.example.chaotic_world_content.spells.network.NetworkHandler.CHANNEL;
import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.*;
import static io.redspace.ironsspellbooks.api.spells.ISpellContainer.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.f_22284_;
import static net.minecraftforge.network.NetworkRegistry.*;
import static org.junit.jupiter.api.Assertions.*;
import static standin.Game.*;

import com.example.chaotic_world_content.client.armor.*;
import com.example.chaotic_world_content.spells.*;
import com.mojang.authlib.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import net.mcreator.roaring.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.locale.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.renderer.*;
import top.theillusivec4.curios.api.*;

class GearTest {
    /**
     * Ordered head to feet; the four-stack arrays given to wear and built by relicron() follow
     * this order.
     */
    static final EquipmentSlot[] SLOTS = {HEAD, CHEST, LEGS, FEET};
    /**
     * M prefixes every recruit storage message key; SHADE is how tr shows a shade passed as a
     * message argument, leading space included.
     */
    static final String M = "message.bielgg_spells.recruit_storage.", SHADE = " entity.roaring.shade";
    ServerPlayer p = player(), q = fresh();
    UUID me = p.getUUID();
    ServerLevel l = overworld();
    ItemStack s = st(RECRUIT_STORAGE);

    @AfterEach
    void cleanUp() {
        l.getAllEntities().stream().filter(e -> e.getType() == RoaringMod.SHADE.get()).forEach(Entity::discard);
        p.setItemSlot(MAINHAND, ItemStack.EMPTY);
        // Recounts p's storages now that the hand is empty, which drops any spell power bonus a
        // test added.
        TiredPacifyRuntime.updateBonus(p);
    }

    static ServerPlayer fresh() { return new ServerPlayer(server(), overworld(), new GameProfile(UUID.randomUUID(), "Q")); }
    static ItemStack st(Supplier<? extends Item> i) { return new ItemStack(i.get()); }
    static InteractionResult use(Player p, Level l) { return p.m_21205_().getItem().m_7203_(l, p, MAIN_HAND).getResult(); }
    static String tr(Component c) {
        Language old = Language.getInstance();
        // Every key k becomes "k %s %s %s", so a component renders as its key followed by its
        // arguments; for example, the capacity tooltip with 4, 100 and 96 reads "...capacity 4 100
        // 96". The old language is restored even when rendering throws.
        Language.inject(new Language(Map.of()) { @Override public String getOrDefault(String k) { return k + " %s %s %s"; } });
        try { return c.getString().stripTrailing(); } finally { Language.inject(old); }
    }
    static String said(ServerPlayer p) { return tr(p.actionBarMessages.get(p.actionBarMessages.size() - 1)); }
    static List<String> tip(ItemStack s) {
        List<Component> t = new ArrayList<>();
        s.getItem().m_7373_(s, null, t, TooltipFlag.NORMAL);
        return t.stream().map(GearTest::tr).toList();
    }
    static String vals(LivingEntity e, Object... attributes) {
        // Accepts attributes or suppliers of them, such as RegistryObjects, and rounds each value
        // to three decimals; for example, 1.6500001 prints as 1.65 and 8 prints as 8.0.
        return Arrays.stream(attributes).map(a -> e.getAttributeValue(a instanceof Supplier<?> s ? (Attribute) s.get() : (Attribute) a))
                .map(v -> "" + Math.round(1e3 * v) / 1e3).toList().toString();
    }
    /**
     * With no stacks, all four slots are cleared; otherwise s needs at least four entries, which
     * are placed head to feet.
     */
    static void wear(LivingEntity e, ItemStack... s) { for (int i = 0; i < 4; i++) e.setItemSlot(SLOTS[i], s.length > 0 ? s[i] : ItemStack.EMPTY); }

    @Test void dealMaker() {
        // q wears nothing else, so both values come from the one curio in head slot 0.
        CuriosApi.getCuriosInventory(q).resolve().get().setEquippedCurio("head", 0, st(DEAL_MAKER));
        assertEquals("[5.0, 1.1]", vals(q, f_22284_, SPELL_POWER));
    }

    @Test void neoBody() {
        q.setItemSlot(CHEST, st(NEO_BODY));
        // Values are read in the order listed; shadow and unstable start at the default of 1 from
        // ShadowMagicRegistry, so the body adds 0.65 and 0.8 to them.
        assertEquals("[8.0, 1100.0, 1.65, 1.8, 1.3, 6.0, 1.2]",
                vals(q, f_22284_, MAX_MANA, SHADOW_SPELL_POWER, UNSTABLE_SPELL_POWER, SPELL_POWER, SPELL_RESIST, COOLDOWN_REDUCTION));
    }

    @Test void neoCannon() {
        // Each use fires 9 shots, and every shot gone after 17 ticks counts as one hit on k. So
        // the number of missing shots times the per-shot damage must equal k's lost health: 28 per
        // shot with the NEO body worn, and 20 once it is taken off after the first pass.
        p.teleportTo(l, 0.5, 210, 0.5, 0, 0);
        p.setItemSlot(MAINHAND, st(NEO_CANNON));
        p.setItemSlot(CHEST, st(NEO_BODY));
        var k = RoaringMod.ROARING_KNIGHT.get().create(l);
        k.moveTo(0.5, 210, 4.5, 0, 0);
        l.addFreshEntity(k);
        for (int damage : new int[] {28, 20}) {
            int shots = l.getAllEntities().size() + 9;
            assertEquals(List.of(CONSUME, shots), List.of(use(p, l), l.getAllEntities().size()));
            // Health is set after the shots spawn, so lost health is measured from 600 for this
            // pass only.
            k.setHealth(600);
            tick(17);
            assertTrue(k.getHealth() < 600 && p.m_36335_().isOnCooldown(NEO_CANNON.get()));
            assertEquals(600 - k.getHealth(), (shots - l.getAllEntities().size()) * damage);
            tick(1);
            assertFalse(p.m_36335_().isOnCooldown(NEO_CANNON.get()));
            p.setItemSlot(CHEST, ItemStack.EMPTY);
        }
        k.discard();
        var b = MultiBufferSource.m_109898_(new BufferBuilder(8));
        var r = new ItemRenderer(client().m_91304_());
        r.render(st(NEO_CANNON), ItemDisplayContext.GUI, false, new PoseStack(), b, 0, 0, r.getModel(st(NEO_CANNON)));
        b.m_109911_();
        // A single draw of 4 vertices with the neo_cannon texture is expected in GUI context, that
        // is, one flat textured quad.
        assertEquals(List.of("bielgg_spells:textures/item/neo_cannon.png 4"), b.drawn.stream().map(d -> d.type().texture() + " " + d.vertices().size()).toList());
    }

    /**
     * Resets e to 20 health, hurts it for 8 with a new damage type named id (bound to key when one
     * is given) and returns the health lost.
     */
    static float hurt(LivingEntity e, ResourceKey<DamageType> key, String id) {
        var t = new DamageType(id, 0);
        e.setHealth(20);
        e.hurt(new DamageSource(key == null ? Holder.direct(t) : new Holder.Reference<>(key, t), null, null), 8);
        return 20 - e.getHealth();
    }

    @Test void neoDarkDamage() {
        // With the NEO body on, a source keyed RoaringMod.DARK, or a type named dark or
        // roaring.dark, deals 2 of the 8; any other type deals the full 8.
        q.setItemSlot(CHEST, st(NEO_BODY));
        assertArrayEquals(new float[] {2, 2, 2, 8},
                new float[] {hurt(q, RoaringMod.DARK, "x"), hurt(q, null, "dark"), hurt(q, null, "roaring.dark"), hurt(q, null, "x")});
    }

    @Test void neoBodyLayer() {
        var lp = client().f_91074_;
        lp.setItemSlot(CHEST, st(NEO_BODY));
        var textures = new ArrayList<String>();
        // Each request gets a throwaway buffer, so only the bielgg_spells texture file names are
        // recorded, in request order.
        client().getEntityRenderDispatcher().render(lp, 0, 0, 0, 0, 0, new PoseStack(), t -> {
            if (t.texture().getNamespace().equals("bielgg_spells")) textures.add(t.texture().getPath().replaceAll(".*/", ""));
            return new BufferBuilder(0);
        }, 0);
        assertEquals("white.png ".repeat(6) + "wing_left.png wing_right.png body.png", String.join(" ", textures));
        lp.setItemSlot(CHEST, ItemStack.EMPTY);
    }

    /**
     * Spawns a mechanism from a tag and renders one frame. It then reports the texture family,
     * whether head and wire9 are hidden, the head's X scale and the left upper arm's X rotation in
     * degrees.
     */
    static String rusty(int state, int tick) {
        var t = new CompoundTag();
        t.putString("id", "bielgg_spells:rusty_mechanism");
        t.putInt("SequenceState", state);
        t.putInt("SequenceTick", tick);
        var e = EntityType.m_20645_(t, player().level(), x -> x);
        e.level().addFreshEntity(e);
        renderFrame();
        e.discard();
        var r = (GeoEntityRenderer) client().getEntityRenderDispatcher().getRenderer(e);
        Function<String, GeoBone> b = n -> (GeoBone) r.getGeoModel().getBone(n).get();
        return String.format("%s %b %b %.3f %.1f", r.getTextureLocation(e).getPath().contains("rusty") ? "rusty" : "neo", b.apply("head").hidden,
                b.apply("wire9").hidden, b.apply("head").scaleX, Math.toDegrees(b.apply("leftUpperArm").rotX));
    }

    @Test void rustyMechanismModel() {
        // State 2 hides head and wire9 at scale 0.001, state 4 at tick 29 shows them at half
        // scale, and state 6 uses a texture without rusty in its path.
        assertEquals(List.of("rusty true true 0.001 0.0", "rusty false false 0.500 8.0", "neo false false 1.000 8.0"),
                List.of(rusty(2, 0), rusty(4, 29), rusty(6, 0)));
    }

    static ItemStack[] relicron() { return new ItemStack[] {st(RELICRON_HELMET), st(RELICRON_CHESTPLATE), st(RELICRON_LEGGINGS), st(RELICRON_BOOTS)}; }

    @Test void relicronArmor() {
        var c = st(RELICRON_CHESTPLATE);
        c.m_41721_(5);
        int written = c.getDamageValue();
        c.m_41784_().putInt("Damage", 7);
        c.inventoryTick(q.level(), q, 0, false);
        // The stored damage reads 0 both after m_41721_(5) and after Damage 7 is written into the
        // tag and an inventory tick runs; the chestplate holds one spell slot.
        assertEquals(List.of(0, 0, 1), List.of(written, c.getDamageValue(), get(c).getMaxSpellCount()));
        wear(q, relicron());
        assertEquals("[1.4, 1.2, 1.2, 700.0]", vals(q, RELICRON_SPELL_POWER, FIRE_SPELL_POWER, SPELL_POWER, MAX_MANA));
    }

    @Test void leapHud() {
        renderFrame();
        var set = relicron();
        wear(client().f_91074_, set);
        setLeapCharge(set[1], 150);
        // The stand-in GUI is 427 x 240: centred is x 125, 90 px above the bottom is y 150.
        assertEquals(List.of("125 150 2 176", "125 150 30 88", "125 150 86 88", "125 150 58 176"), renderFrame().blits.stream()
                .filter(b -> b.texture().getPath().endsWith("realmforged_leap_bar.png"))
                .map(b -> b.x() + " " + b.y() + " " + (int) b.v() + " " + b.width()).toList());
        // Called with no stacks, wear clears the client player's four slots for later tests.
        wear(client().f_91074_);
    }

    @Test void lacquerArmor() {
        var pieces = List.of(LACQUER_HELMET, LACQUER_CHESTPLATE, LACQUER_LEGGINGS, LACQUER_BOOTS);
        var orig = new HumanoidModel<>(0);
        // Each piece is worn alone by a new player: shadow spell power is 1.05 for every piece,
        // while shadow resist differs by slot.
        for (int i = 0; i < 4; i++) {
            var q = fresh();
            var s = st(pieces.get(i));
            q.setItemSlot(SLOTS[i], s);
            assertEquals("[1.05, " + new double[] {1.1, 1.15, 1.12, 1.08}[i] + "]", vals(q, SHADOW_SPELL_POWER, SHADOW_MAGIC_RESIST));
            var m = IClientItemExtensions.of(s).getHumanoidArmorModel(q, s, SLOTS[i], orig);
            // Helmet and chestplate swap in LacquerArmorRenderer; leggings and boots return the
            // passed model itself, which is checked by identity.
            assertTrue(i < 2 ? m instanceof LacquerArmorRenderer : m == orig);
        }
    }

    void hold() {
        p.teleportTo(l, 0.5, 200, 0.5, 0, 0);
        p.setItemSlot(MAINHAND, s);
    }

    Mob shade(Entity pacifiedBy) {
        Mob m = RoaringMod.SHADE.get().create(l);
        // Uses the same key as TiredPacifyRuntime.PACIFIED_OWNER, which isPacified checks for; the
        // UUID decides whose storage may take the shade.
        m.getPersistentData().putUUID("BielGGPacifiedOwner", pacifiedBy.getUUID());
        l.addFreshEntity(m);
        return m;
    }

    /**
     * Builds a storage owned by p with n entries whose names cycle through names, and no entry has
     * a RecruitId; for example, stored(4, "A", "B") gives A, B, A, B.
     */
    ItemStack stored(int n, String... names) {
        var t = st(RECRUIT_STORAGE);
        t.m_41784_().putUUID("RecruitStorageOwner", me);
        t.m_41784_().put("RecruitStorageRecruits", new ListTag());
        for (int i = 0; i < n; i++) {
            var e = new CompoundTag();
            e.putString("Name", names[i % names.length]);
            recruits(t).add(e);
        }
        return t;
    }

    static ListTag recruits(ItemStack s) { return s.m_41783_().getList("RecruitStorageRecruits", 10); }

    @Test void captureOwnRecruit() {
        hold();
        var power = p.getAttributeValue(SPELL_POWER.get());
        Mob foreign = shade(q), m = shade(p);
        // q pacified the foreign shade, so p's storage passes on it and captures only p's own.
        assertEquals(List.of(PASS, SUCCESS), List.of(p.interactOn(foreign, MAIN_HAND), p.interactOn(m, MAIN_HAND)));
        assertEquals(List.of(m.getUUID(), SoundEvents.f_144243_, M + "captured" + SHADE),
                List.of(recruits(s).getCompound(0).getUUID("RecruitId"), l.sounds.get(l.sounds.size() - 1).sound(), said(p)));
        assertTrue(m.isRemoved() && !foreign.isRemoved() && PacifySavedData.get(p.f_8924_).isStored(me, m.getUUID()));
        // 0.01 is updateBonus's 1 % modifier for a single stored recruit.
        assertEquals(power + 0.01, p.getAttributeValue(SPELL_POWER.get()), 1e-9);
    }

    @Test void captureRefusals() {
        hold();
        var foreign = st(RECRUIT_STORAGE);
        foreign.m_41784_().putUUID("RecruitStorageOwner", q.getUUID());
        // A storage owned by q refuses p with not_owner, and one already holding 100 entries
        // refuses with full, matching the capacity of 100.
        assertEquals(List.of(FAIL, M + "not_owner", FAIL, M + "full"),
                List.of(capture(foreign, p, shade(p)), said(p), capture(stored(100, "A"), p, shade(p)), said(p)));
    }

    @Test void release() {
        hold();
        Mob a = shade(p), b = shade(p);
        p.interactOn(a, MAIN_HAND);
        p.interactOn(b, MAIN_HAND);
        tick(2);
        use(p, l);
        tick(1);
        // The first use after the captures leaves both recruits stored; the next use releases b.
        assertEquals(2, recruits(s).size());
        assertEquals(List.of(SUCCESS, 1, false, M + "released" + SHADE),
                List.of(use(p, l), recruits(s).size(), PacifySavedData.get(p.f_8924_).isStored(me, b.getUUID()), said(p)));
        var released = l.getAllEntities().stream().filter(e -> e.getUUID().equals(b.getUUID())).findFirst().get();
        assertArrayEquals(new double[] {0.5, 200.15, 3}, new double[] {released.getX(), released.getY(), released.getZ()}, 1e-6);
    }

    @Test void storedIdsAndCount() {
        var t = stored(3, "A");
        recruits(t).getCompound(2).putUUID("RecruitId", me);
        // Ids are listed only for the owner and only from entries with a RecruitId, while the
        // count is by entries: 3 for the owner, 0 for q, and 101 entries are capped at 100.
        assertEquals(List.of(Set.of(me), Set.of(), 3, 0, 100), List.of(getStoredRecruitIds(t, me), getStoredRecruitIds(t, q.getUUID()),
                getStoredRecruitCount(t, me), getStoredRecruitCount(t, q.getUUID()), getStoredRecruitCount(stored(101, "A"), me)));
    }

    @Test void tooltip() {
        var t = stored(4, "Zombie", "Skeleton", "Zombie", "Zombie");
        String k = "tooltip.bielgg_spells.recruit_storage.";
        // The capacity line's arguments are 4 stored, 100 capacity and 96 free.
        assertEquals(List.of(k + "capacity 4 100 96", k + "hold_shift"), tip(t));
        var keys = client().m_91268_().keysDown;
        // Key 340 is held only while tip runs, so no other test sees it; with it down, the tooltip
        // lists the recruits, with the three Zombie entries grouped as x3.
        keys.add(340);
        var shown = tip(t);
        keys.remove(340);
        assertEquals(List.of(" - Zombie x3", " - Skeleton"), shown.subList(2, 4));
    }

    @Test void channelVersion() {
        var n = new ResourceLocation("bielgg_spells", "spells_channel");
        // Version "1" matches, giving no mismatch (null) on either side; "1.0" and ABSENT come
        // back as mismatches carrying the peer's value, so a peer without the channel is refused.
        assertEquals(List.of(n, "1"), List.of(CHANNEL.getName(), CHANNEL.getNetworkProtocolVersion()));
        for (String v : new String[] {"1", "1.0", ABSENT}) {
            var peer = Map.of(n, v);
            assertEquals(v.equals("1") ? "null null" : v + " " + v, validateClientChannels(peer).get(n) + " " + validateServerChannels(peer).get(n));
        }
    }

    @Test void messages() throws Exception {
        String[] names = ("SyncArena ArenaInput DeathSorrowsOverlay GuardParticles MissingIntro LaserLock SnowgraveLock SnowgraveStorm ShockState ShockStruggle"
                + " CloakSnow ThornTorment SilentThornDamage TaskontrolSelection RealmforgedImpact RealmforgedLeapRequest OpenCosmicalLightConfig"
                + " UpdateCosmicalLightConfig").split(" ");
        // Ids follow registration order on CHANNEL, as listed in names; each message is decoded
        // from an empty buffer, encoded with its id first and received back as handled.
        for (int i = 0; i < 18; i++) {
            var type = Class.forName("com.example.chaotic_world_content.spells.network.Packet" + names[i]);
            var msg = type.getMethod("decode", FriendlyByteBuf.class).invoke(null, new FriendlyByteBuf());
            assertEquals(List.of(i, true), List.of(CHANNEL.encode(msg).readVarInt(), CHANNEL.receive(CHANNEL.encode(msg)).getPacketHandled()));
        }
    }
}
