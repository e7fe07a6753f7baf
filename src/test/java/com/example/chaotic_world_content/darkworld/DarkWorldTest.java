/*
 * Exercises the dark world from generation to rendering: terrain, biomes and caves, reshaping of
 * stored chunks, entry and Roots commands, the knight encounter, shade spawning, grass-drop
 * cleanup, saved progress, blocks, negative-light render hooks, patched shaders, item glow and
 * inscription-table paging. The server tests share one level dw and one player p, so each test
 * moves p with go or teleportTo and reads entities back through all. calm marks the knight
 * defeated before every test, and knightEncounter undoes that by dropping the cached progress and
 * the player's defeat flag. Client tests swap the client level and player through on, which
 * restores both and runs eight client ticks afterwards.
 */
package com.example.chaotic_world_content.darkworld;

import static com.example.chaotic_world_content.client.darkworld.NegativeLightClient.*;
import static com.example.chaotic_world_content.darkworld.DarkWorldRegistry.*;
import static net.irisshaders.iris.pipeline.transform.TransformPatcher.*;
import static net.irisshaders.iris.pipeline.transform.TransformPatcher.PatchShaderType.*;
import static net.mcreator.roaring.RoaringMod.*;
import static org.junit.jupiter.api.Assertions.*;
import static standin.Game.*;

import com.example.chaotic_world_content.darkworld.block.*;
import com.example.chaotic_world_content.darkworld.entity.*;
import com.example.chaotic_world_content.darkworld.world.*;
import com.mojang.blaze3d.vertex.*;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.gui.inscription_table.*;
import java.util.*;
import java.util.stream.*;
import me.jellysquid.mods.sodium.client.gl.shader.*;
import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.*;
import me.jellysquid.mods.sodium.client.render.chunk.vertex.format.ChunkVertexEncoder.*;
import net.mcreator.roaring.entity.*;
import net.mcreator.roaring.system.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import org.junit.jupiter.api.*;

class DarkWorldTest {
    /**
     * Data-storage key of the progress record; removing it from the cache makes the next prog()
     * call rebuild the record, as progressData shows.
     */
    static final String PROGRESS = "duskvale_spells_dark_world_progress";
    static final ServerLevel dw = level(DARK_WORLD);
    static final ServerPlayer p = player();
    static DarkWorldProgressData prog() { return DarkWorldProgressData.get(dw); }
    static int h(int x, int z) { return ScarletTerrain.heightAt(SEED, x, z); }
    static BlockState st(Block b) { return b.m_49966_(); }
    static void go(double x, double y, double z) { for (int i = 0; i < 2; i++) p.teleportTo(dw, x, y, z, 0, 0); }
    /**
     * Compares all three coordinates at once, each within 0.01 of the expected value.
     */
    static void at(Entity e, double x, double y, double z) { assertArrayEquals(new double[] {x, y, z}, new double[] {e.getX(), e.getY(), e.getZ()}, 0.01); }
    /**
     * Filters a snapshot of the level's entities by class, so discarding from the result while
     * iterating is fine.
     */
    static <T extends Entity> List<T> all(Class<T> c) { return dw.getAllEntities().stream().filter(c::isInstance).map(c::cast).toList(); }
    static ChunkAccess chunk(int x, int z) { return dw.getChunk(x, z, ChunkStatus.FULL, true); }
    static long grass(ChunkAccess c) {
        // 10240 = 16 x 16 x 40, so i walks every column of the chunk over y 60 to 99; for example
        // i = 300 gives x offset 12 (300 & 15), z offset 2 (300 >> 4 & 15) and y 61 (60 + 300 /
        // 256).
        return IntStream.range(0, 10240).filter(i -> c.getBlockState(new BlockPos(c.getPos().x * 16 + (i & 15), 60 + i / 256, c.getPos().z * 16 + (i >> 4 & 15)))
                .is(TALL_PURPLE_GRASS.get())).count();
    }

    @BeforeEach void calm() { prog().setKnightDefeated(); }

    /**
     * Checks every column of chunks (2,2), (9,9) and (30,30) from bedrock up to the height that
     * ScarletTerrain reports.
     */
    @Test void generation() {
        int caves = 0;
        for (int cx : new int[] {2, 9, 30}) {
            var c = chunk(cx, cx);
            // Noise biomes use quarter-block coordinates, so cx * 4 is the chunk's corner column
            // and 16 is block height 64; only chunk 30 is expected outside the board biome.
            assertTrue(c.getNoiseBiome(cx * 4, 16, cx * 4).is(new ResourceLocation("bielgg_spells", cx < 30 ? "great_board" : "scarlet_field")));
            for (int i = 0; i < 256; i++) {
                // Because i stays below 256, i >> 4 already lies in 0 to 15 and needs no mask.
                int x = cx * 16 + (i & 15), z = cx * 16 + (i >> 4), top = h(x, z);
                boolean board = ScarletTerrain.isInsideBoard(x, z);
                for (int y = 0; y <= top; y++) {
                    var s = c.getBlockState(new BlockPos(x, y, z));
                    // Outside the board with top 64, for example, y 0 is bedrock, 1 to 60 dark
                    // stone, 61 to 63 dark dirt and 64 dark grass; inside the board the top is
                    // checker and there is no dirt layer.
                    Block want = y == 0 ? Blocks.BEDROCK : y == top ? (board ? CHECKER_BLOCK : DARK_GRASS_BLOCK).get()
                            : !board && y >= top - 3 ? DARK_DIRT.get() : DARK_STONE.get();
                    // Air counts as a cave only outside the board and strictly between bedrock and
                    // the dirt layer; air anywhere else fails the assertSame.
                    if (!board && s.isAir() && y > 0 && y < top - 3) caves++;
                    else assertSame(want, s.getBlock());
                }
            }
        }
        // At least one cave must exist, and tall purple grass must appear in the scarlet-field
        // chunk but not in the board chunk.
        assertTrue(caves > 0 && grass(chunk(30, 30)) > 0 && grass(chunk(2, 2)) == 0);
    }

    /**
     * Stores a bare chunk with a stray stone block 30 above the computed surface, then loads it
     * with the player below ground; chunk (60,-60) spans x 960 to 975 and z -960 to -945, so
     * column (968,-952) lies inside it.
     */
    @Test void terrainMigration() {
        var cp = new ChunkPos(60, -60);
        var old = new LevelChunk(dw, cp);
        var top = new BlockPos(968, h(968, -952), -952);
        old.setBlockState(top.above(30), st(Blocks.STONE), false);
        dw.getChunkSource().stored.put(cp.toLong(), old);
        go(968.5, -60, -952.5);
        chunk(60, -60);
        tick(8);
        // After eight ticks the player must stand one block above the reshaped surface.
        at(p, 968.5, top.getY() + 1, -952.5);
        assertTrue(old.getBlockState(top).is(DARK_GRASS_BLOCK.get()) && old.getBlockState(top.above(30)).isAir());
        // The old chunk object itself is rewritten in place, gains grass and is recorded as shaped
        // in the progress data.
        assertTrue(grass(old) > 0 && prog().isChunkShaped(cp.toLong()));
    }

    /**
     * Arriving from the overworld ignores the requested coordinates and lands at the board spawn.
     */
    @Test void enterAtBoardSpawn() {
        p.teleportTo(overworld(), 5, 80, 5, 0, 0);
        p.teleportTo(dw, 100, 10, 100, 0, 0);
        at(p, 0.5, 65, 0.5);
    }

    /**
     * All three command spellings must answer with the same entrance text.
     */
    @Test void locate() {
        p.teleportTo(overworld(), 5, 80, 5, 0, 0);
        for (String c : List.of("/roots locate", "/locate roots", "/locate structure bielgg_spells:roots"))
            assertEquals("Roots entrance: [224, 33, 336] in the Dark World", runCommand(c));
        // The last chat message must carry a click action that suggests the teleport command.
        assertEquals(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/roots teleport"),
                p.chatMessages.get(p.chatMessages.size() - 1).getSiblings().get(0).getStyle().getClickEvent());
        // At permission level 1 the command must not report the entrance; level 4 is restored
        // because later tests share the player.
        p.setPermissionLevel(1);
        assertFalse(runCommand("/roots locate").startsWith("Roots"));
        p.setPermissionLevel(4);
    }

    /**
     * The command answers at once but only moves the player after one tick.
     */
    @Test void rootsTeleport() {
        p.teleportTo(overworld(), 0.5, 80, 0.5, 0, 0);
        assertEquals("Preparing the Roots safely...", runCommand("/roots teleport"));
        tick(1);
        at(p, 224.5, 33.2, 336.5);
        // Run from the server console, the command must refuse with a player-only message.
        server().getCommands().performPrefixedCommand(server().createCommandSourceStack(), "/roots teleport");
        assertEquals("Only a player can teleport to the Roots.", server().consoleMessages.get(server().consoleMessages.size() - 1).getString());
    }

    @Test void rootsBlocks() {
        var pos = new BlockPos(3, 200, 3);
        var ff = st(ROOTS_FORCEFIELD.get());
        p.level().setBlock(pos, ff, 3);
        p.connection.sentPackets.clear();
        var bus = MinecraftForge.EVENT_BUS;
        // post returns true for a cancelled event, so both the left click and the break on the
        // forcefield must be cancelled.
        assertTrue(bus.post(new PlayerInteractEvent.LeftClickBlock(p, pos)) && bus.post(new BlockEvent.BreakEvent(p.level(), pos, ff, p)));
        // Each cancelled event must resend the unchanged block, giving exactly two identical
        // update packets.
        assertEquals(Collections.nCopies(2, new ClientboundBlockUpdatePacket(pos, ff)), p.connection.sentPackets);
    }

    @Test void knightEncounter() {
        tick(81);
        Map<String, ?> cache = dw.getDataStorage().cache;
        cache.remove(PROGRESS);
        cache.remove("roaring_knight_dark_world_spawn");
        p.getPersistentData().remove("bielgg_spells_roaring_knight_defeated");
        all(Mob.class).forEach(Entity::discard);
        told();
        go(10.5, 65, 20.5);
        tick(1);
        // The spawn data only exists after the first tick in the dark world, which recorded the
        // entry point (10, 65, 20).
        var d = (RoaringKnightDarkWorldSpawnData) cache.get("roaring_knight_dark_world_spawn");
        // With the lock set, a move to x 300.5 must end at (212.5, 65, 0.85) with the board_locked
        // action-bar message.
        d.bossLock = true;
        go(300.5, 90, 0.5);
        tick(1);
        at(p, 212.5, 65, 0.85);
        assertEquals("Something stirs in the dark...\n[action bar] message.bielgg_spells.board_locked " + new BlockPos(10, 65, 20),
                told() + " " + d.getSpawnPos());
        // Together with the earlier ticks, 600 ticks pass after entering without a knight; it must
        // appear within the next 40, at y 65 under the player.
        tick(598);
        assertTrue(all(RoaringKnightEntity.class).isEmpty());
        tick(40);
        var k = all(RoaringKnightEntity.class).get(0);
        at(k, p.getX(), 65, p.getZ());
        var intro = ROARING_KNIGHT_INTRO.get().create(dw);
        dw.addFreshEntity(intro);
        p.addEffect(new MobEffectInstance(BOUND_HANDS.get(), 999));
        // Damage of 1.0E4 kills the knight; the kill must mark progress, remove the intro entity,
        // clear Bound Hands and set the cooldown to Long.MAX_VALUE.
        k.hurt(dw.damageSources().source(DARK), 1.0E4F);
        assertTrue(prog().isKnightDefeated() && intro.isRemoved() && !p.hasEffect(BOUND_HANDS.get()));
        assertEquals(Long.MAX_VALUE + " message.bielgg_spells.knight_defeated", d.cooldownUntilOverworldDay + " " + told());
        // the knight's death animation alone completes it too
        cache.remove(PROGRESS);
        p.getPersistentData().remove("bielgg_spells_roaring_knight_defeated");
        tick(2);
        assertTrue(prog().isKnightDefeated());
        // Discarded so the knight does not remain in the shared level for later tests.
        k.discard();
    }

    @Test void shades() {
        Mob shade = SHADE.get().create(dw);
        // Placed at x 100; within one tick it must be moved to (227.5, surface + 1, 0.5).
        shade.moveTo(100, 65, 0, 0, 0);
        dw.addFreshEntity(shade);
        tick(1);
        shade.discard();
        at(shade, 227.5, h(227, 0) + 1, 0.5);
        go(600.5, h(600, 600) + 1, 600.5);
        // Chunk 37 covers x and z 592 to 607, so the ticket keeps the player's area loaded for the
        // 1000 ticks.
        dw.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, new ChunkPos(37, 37), 4, 0);
        tick(1000);
        var shades = all(RoaringMob.class);
        shades.forEach(Entity::discard);
        assertTrue(shades.size() > 0 && shades.size() <= 6);
        // Between one and six shades must spawn, each 25 to 51 blocks horizontally from the player
        // (38 plus or minus 13).
        for (var m : shades) assertEquals(38, Math.hypot(m.getX() - 600.5, m.getZ() - 600.5), 13);
    }

    @Test void grassDropCleanup() {
        // Sixty-four drops must survive 100 ticks; adding a sixty-fifth must get every drop
        // removed within the next 100.
        var drops = Stream.generate(() -> new ItemEntity(dw, 0, 70, 0, new ItemStack(TALL_PURPLE_GRASS.get()))).limit(65).toList();
        drops.subList(0, 64).forEach(dw::addFreshEntity);
        tick(100);
        assertTrue(drops.stream().noneMatch(Entity::isRemoved));
        dw.addFreshEntity(drops.get(64));
        tick(100);
        assertTrue(drops.stream().allMatch(Entity::isRemoved));
    }

    /**
     * Uses the overworld's storage so the dark-world progress read by other tests stays untouched.
     */
    @Test void progressData() {
        var storage = overworld().getDataStorage();
        var d = DarkWorldProgressData.get(overworld());
        d.markChunkShaped(77L);
        d.setKnightDefeated();
        storage.save();
        storage.cache.remove(PROGRESS);
        assertTrue(DarkWorldProgressData.get(overworld()).isChunkShaped(77L));
        // A saved TerrainVersion of 2 must make the reload forget shaped chunks while keeping the
        // knight flag.
        storage.saved.get(PROGRESS).putInt("TerrainVersion", 2);
        storage.cache.remove(PROGRESS);
        d = DarkWorldProgressData.get(overworld());
        assertTrue(d.isKnightDefeated() && !d.isChunkShaped(77L));
    }

    @Test void gonerButton() {
        var l = overworld();
        var button = new BlockPos(3018, 105, 3171);
        var first = new BlockPos(3024, 104, 3080);
        var ff = st(ROOTS_FORCEFIELD.get());
        // Fills a 2 x 3 forcefield wall at x 3024 to 3025, y 104 to 106; i % 2 picks x and i / 2
        // picks y.
        for (int i = 0; i < 6; i++) l.setBlock(first.offset(i % 2, i / 2, 0), ff, 3);
        var b = ROOTS_GONER_BUTTON.get();
        l.setBlock(button, st(b), 3);
        int n = l.sounds.size();
        Runnable press = () -> b.m_6227_(l.getBlockState(button), l, button, p, InteractionHand.MAIN_HAND, null);
        press.run();
        for (int i = 0; i < 6; i++) assertTrue(l.getBlockState(first.offset(i % 2, i / 2, 0)).isAir());
        l.setBlock(first, ff, 3);
        press.run();
        // The second press must leave the restored forcefield in place, and both presses together
        // add exactly one sound.
        assertEquals(ff + " " + (n + 1), l.getBlockState(first) + " " + l.sounds.size());
    }

    @Test void scarletLeaves() {
        var l = overworld();
        var pos = new BlockPos(3000, 120, 3000);
        var leaves = SCARLET_LEAVES.get();
        l.setBlock(pos, st(leaves), 3);
        l.getBlockState(pos).randomTick(l, pos, l.random);
        // One random tick must set the leaves' f_54419_ property to true.
        assertSame(st(leaves).m_61124_(LeavesBlock.f_54419_, true), l.getBlockState(pos));
        int n = l.particles.size();
        for (int i = 0; i < 1200; i++) leaves.m_214162_(l.getBlockState(pos), l, pos, l.random);
        // 1200 animation ticks must give 100 plus or minus 40 scarlet leaf particles, about one in
        // twelve.
        assertEquals(100, l.particles.stream().skip(n).filter(q -> q.type() == SCARLET_LEAF_PARTICLE.get()).count(), 40);
    }

    @Test void darkStone() {
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_PICKAXE));
        // 6 / 1.5 / 30 = 0.1333 follows Minecraft's formula for a correct tool: iron pickaxe speed
        // 6 over hardness 1.5, divided by 30.
        assertEquals(6 / 1.5F / 30, st(DARK_STONE.get()).getDestroyProgress(p, p.level(), BlockPos.ZERO), 1e-6);
        p.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
    }

    @Test void rootsSocket() {
        var cs = dw.getChunkSource();
        // Moves chunk (14,21) from the loaded map to stored chunks so chunk() loads it again; the
        // chunk spans x 224 to 239 and z 336 to 351.
        cs.stored.put(ChunkPos.asLong(14, 21), cs.chunks.remove(ChunkPos.asLong(14, 21)));
        all(RootsSocketEntity.class).forEach(Entity::discard);
        chunk(14, 21);
        tick(30);
        // Within 30 ticks of loading, one socket entity must stand at the Roots entrance.
        at(all(RootsSocketEntity.class).get(0), 224.5, 33, 336.5);
    }

    /**
     * W is the neutral shader colour; BLUE halves only the blue channel, the tint the
     * negative-light tests expect.
     */
    static final float[] W = {1, 1, 1, 1}, BLUE = {1, 1, 0.5F, 1};
    static final BlockPos FAR = new BlockPos(-5000, 64, -5000);
    static net.minecraft.client.Minecraft mc = client();
    static BlockState stone = st(Blocks.STONE), checker = st(CHECKER_BLOCK.get());

    static ClientLevel lvl(boolean dark) { return new ClientLevel(dark ? DARK_WORLD : overworld().dimension(), null); }
    static LocalPlayer pl(ClientLevel l, double x, double z) { var p = new LocalPlayer(l, player().getGameProfile()); p.moveTo(x, 70, z, 0, 0); return p; }
    /**
     * Points the client's level and player at l and p (p null keeps the current player), runs r,
     * and restores both even if r throws.
     */
    static void on(ClientLevel l, LocalPlayer p, Runnable r) {
        var ol = mc.f_91073_; var op = mc.f_91074_;
        mc.f_91073_ = l; mc.f_91074_ = p == null ? op : p;
        try { r.run(); } finally { mc.f_91073_ = ol; mc.f_91074_ = op; clientTicks(8); }
    }
    static void clientTicks(int n) { for (int i = 0; i < n; i++) mc.tick(); }
    static float[] color() { return com.mojang.blaze3d.systems.RenderSystem.getShaderColor(); }
    static MultiBufferSource.BufferSource src() { return MultiBufferSource.m_109898_(new BufferBuilder(8)); }
    /**
     * After the batch ends the global shader colour must be white again; each drawn buffer must
     * carry the given colour, and marked means every vertex has alpha 254.
     */
    static void draw(Entity e, float[] shader, boolean marked) {
        var s = src();
        mc.getEntityRenderDispatcher().render(e, 0, 0, 0, 0, 1, new PoseStack(), s, 0);
        s.m_109911_();
        assertArrayEquals(W, color());
        assertFalse(s.drawn.isEmpty());
        for (var b : s.drawn) { assertArrayEquals(shader, b.shaderColor()); assertEquals(marked, b.vertices().stream().allMatch(v -> v.alpha() == 254)); }
    }
    static boolean sh(BlockPos p) { return shouldShiftBlock(p, stone); }

    @Test void entityNegativeLight() {
        var dark = lvl(true);
        var p = pl(dark, 5000, 5000);
        // Only the player in the dark world is tinted and marked; a shade and an overworld player
        // are not.
        draw(p, BLUE, true);
        draw(SHADE.get().create(dark), W, false);
        draw(pl(lvl(false), 5000, 5000), W, false);
        // Begin and end calls nest: after two begins and one end the tint stays, and only the
        // second end restores white.
        beginEntityRender(p, null); beginEntityRender(p, null); endEntityRender(p, null);
        assertArrayEquals(BLUE, color());
        endEntityRender(p, null);
        assertArrayEquals(W, color());
    }

    @Test void photonFields() {
        var l = lvl(false);
        var lit = st(PHOTON_LIGHT_BLOCK.get());
        var a = new BlockPos(1000, 70, 1010);
        var d = mc.f_91060_.dirtyBoxes;
        on(l, pl(l, 1000.5, 1000.5), () -> {
            l.setBlock(a, lit, 3);
            l.setBlock(a.above(130), lit, 3);
            l.setBlock(a.offset(0, 0, 30), lit.m_61124_(PhotonLightBlock.LIT, false), 3);
            clientTicks(8);
            // Each lit block dirties a box 5 blocks around it, for example 1000 plus or minus 5,
            // 70 plus or minus 5, 1010 plus or minus 5; the unlit one adds none.
            assertArrayEquals(new int[] {995, 65, 1005, 1005, 75, 1015}, d.get(d.size() - 2));
            assertArrayEquals(new int[] {995, 195, 1005, 1005, 205, 1015}, d.get(d.size() - 1));
            assertTrue(sh(a.offset(5, 0, 0)));
            // Shifting reaches 5 blocks from a lit block but not 6, and never occurs beside the
            // unlit one.
            assertFalse(sh(a.offset(6, 0, 0)) || sh(a.offset(0, 1, 30)));
        });
    }

    /**
     * Renders stone, checker, water, lava and a plain fluid in the dark world and keeps the alpha
     * byte of each first vertex.
     */
    static List<Integer> darkWorldAlphas() {
        List<Integer> out = new ArrayList<>();
        on(lvl(true), null, () -> {
            for (Object o : List.of(stone, checker, Fluids.f_76193_, Fluids.f_76195_, new Fluid(Blocks.STONE))) {
                var l = new ArrayList<Vertex>();
                if (o instanceof Fluid f) new FluidRenderer().render(mc.f_91073_, f.defaultFluidState(), FAR, BlockPos.ZERO, l);
                else new BlockRenderer().renderModel(new BlockRenderer.BlockRenderContext(FAR, (BlockState) o, mc.m_91304_().m_119409_()), l);
                out.add(l.get(0).color >>> 24);
            }
        });
        return out;
    }

    @Test void embeddiumTerrain() {
        // Stone, checker (exempt), water, lava, another fluid.
        assertEquals(List.of(254, 255, 253, 252, 251), darkWorldAlphas());
    }

    /**
     * Counts occurrences by splitting with limit -1 so trailing matches still count; for example
     * "a,b," split on "," gives three parts, so two occurrences.
     */
    static void one(String s, String part) { assertEquals(1, s.split(java.util.regex.Pattern.quote(part), -1).length - 1); }
    static String shader(String path) { return ShaderLoader.getShaderSource(new ResourceLocation("sodium", "blocks/block_layer_opaque." + path)); }

    @Test void embeddiumShaders() {
        String v = shader("vsh"), f = shader("fsh");
        one(v, "flat out float bielgg_VertexMarker;");
        one(v, "bielgg_VertexMarker = _vert_color.a;");
        one(f, "vec4 bielgg_sodium_negative(");
        one(f, "= bielgg_sodium_negative(diffuseColor, bielggTextureColor, v_Color, bielgg_VertexMarker);");
    }

    @Test void oculusPrograms() {
        String vs = "in vec4 a_Color;\nvoid main() {}", gs = "void e() { EmitVertex(); }\nvoid main() { if (b) EmitVertex(); e(); }";
        var t = patchSodium("terrain", vs, gs, null, null, "void main() { gl_FragColor = vec4(1); }", null, null, null);
        // The vertex marker must be declared before main and copied from a_Color.a as main's first
        // statement.
        one(t.get(VERTEX), "flat out float bielgg_MarkerV;\nvoid main() {\nbielgg_MarkerV = a_Color.a;");
        // Every EmitVertex, in main and in helper functions alike, must be wrapped so the geometry
        // marker is set just before it.
        one(t.get(GEOMETRY), "float bielgg_MarkerG;\nvoid e() { { bielgg_MarkerG = bielgg_MarkerV[0]; EmitVertex(); } }\nvoid main() { if (b) { bielgg_MarkerG = bielgg_MarkerV[0]; EmitVertex(); } e(); }");
        // The negative-light call must be the last statement of the fragment main.
        one(t.get(FRAGMENT), "iris_FragData0 = bielgg_apply_negative_oculus(iris_FragData0, iris_FragData0.rgb, bielgg_MarkerG);\n}");
    }

    static final List<Object> itemCalls = new ArrayList<>();
    /**
     * Records the model and the light of every call to m_115189_ in itemCalls instead of drawing.
     */
    static final ItemRenderer items = new ItemRenderer(mc.m_91304_()) {
        @Override public void m_115189_(BakedModel m, ItemStack s, int light, int o, PoseStack p, VertexConsumer b) { itemCalls.add(m); itemCalls.add(light); }
    };
    static BakedModel glow(String name) {
        return mc.m_91304_().m_119422_(new ModelResourceLocation(new ResourceLocation("bielgg_spells:roaring_compat/" + name + "_emissive"), "inventory"));
    }
    /**
     * Entries 0 and 1 come from the normal model; entries 2 and 3 from the glow pass, which must
     * use light 0xF000F0, full brightness, instead of the given 0x123.
     */
    static Object bladeGlowDrawn(ItemDisplayContext c) {
        itemCalls.clear();
        var s = new ItemStack(ROARING_BLADE_TOOL.get());
        items.render(s, c, false, new PoseStack(), src(), 0x123, 0, items.getModel(s));
        assertEquals(0xF000F0, itemCalls.get(3));
        return itemCalls.get(2);
    }

    @Test void roaringGlow() {
        // Only ItemDisplayContext.NONE uses the big emissive model.
        for (var c : ItemDisplayContext.values())
            assertSame(glow(c == ItemDisplayContext.NONE ? "roaring_blade_big" : "roaring_blade"), bladeGlowDrawn(c));
    }

    @Test void directHooks() {
        var be = new BlockEntity(null, FAR, stone);
        on(lvl(true), null, () -> {
            be.setLevel(mc.f_91073_);
            beginBlockEntityRender(be, null);
            assertArrayEquals(BLUE, color());
            endBlockEntityRender(be, null);
            assertArrayEquals(W, color());
        });
        var b = new BufferBuilder(8);
        // The block wrapper keeps red 10 but replaces the vertex alpha 40 with 254; the normal
        // stays zero.
        wrapBlockConsumer(b).m_5483_(1, 2, 3).m_6122_(10, 20, 30, 40).m_5752_();
        for (var f : new Fluid[] {Fluids.f_76193_, Fluids.f_76195_, new Fluid(Blocks.STONE)})
            wrapFluidConsumer(b, f.defaultFluidState()).m_5601_(0, 1, 0).m_5752_();
        // Fluid vertices reuse the last colour, so red 10 and alpha 254 repeat; the normal 0,1,0
        // becomes 0.25, 0.5 and 0.75 for water, lava and the plain fluid.
        assertEquals(List.of("10 254 [0.0, 0.0, 0.0]", "10 254 [0.25, 0.25, 0.25]", "10 254 [0.5, 0.5, 0.5]", "10 254 [0.75, 0.75, 0.75]"),
                b.vertices.stream().map(v -> v.red() + " " + v.alpha() + " " + List.of(v.nx(), v.ny(), v.nz())).toList());
    }

    static String render(InscriptionTableScreen s, int u) {
        var g = new GuiGraphics();
        s.render(g, 0, 0, 1);
        // Returns the drawn strings plus how many blits use texture v 166 at the given u.
        return g.strings.stream().map(t -> t.text()).toList() + " " + g.blits.stream().filter(b -> b.v() == 166 && b.u() == u).count();
    }
    static void click(InscriptionTableScreen s, int slot) { var b = s.children.get(slot); s.mouseClicked(b.x + 1, b.y + 1, 0); }

    @Test void inscriptionPages() {
        var menu = new InscriptionTableMenu(1, null);
        menu.spellBook = new ItemStack(Items.IRON_PICKAXE);
        // A 40-slot book needs two pages; child 31 turns to page 2.
        ISpellContainer.create(40, true, false).save(menu.spellBook);
        var s = new InscriptionTableScreen(menu, null, null);
        mc.setScreen(s);
        assertEquals("[1/2, <, >] 15", render(s, 0));
        click(s, 31);
        assertEquals("[2/2, <, >] 15", render(s, 0));
        // On page 2 child 0 has both its f_93624_ and f_93623_ flags false.
        assertFalse(s.children.get(0).f_93624_ || s.children.get(0).f_93623_);
        click(s, 17);
        // Clicking child 17 must select spell index 17 and draw exactly one blit at u 19.
        assertEquals("[2/2, <, >] 1 17", render(s, 19) + " " + s.getSelectedSpellIndex());
        mc.setScreen(null);
    }
}
