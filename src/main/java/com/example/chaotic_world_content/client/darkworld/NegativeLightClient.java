/*
 * Decides, on the client, which entities, block entities and blocks to recolour or mark, based on
 * whether they sit in the dark-world dimension or inside a field of lit photon lights. Every
 * eighth client tick, a scan of loaded chunks near the player rebuilds an immutable list of photon
 * fields: groups of touching lit lights, each with a centre and a radius. Every proximity check
 * reads that list. Begin/end render pairs flush the buffer and tint the shader colour, sharing one
 * depth counter so that nested renders restore the colour only once. The vertex-consumer wrappers
 * instead overwrite alpha or normals with marker values.
 */
package com.example.chaotic_world_content.client.darkworld;

import com.example.chaotic_world_content.compat.ContentAvailability;
import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;
import com.example.chaotic_world_content.darkworld.block.PhotonLightBlock;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class NegativeLightClient {
    /**
     * Half-width of the square of chunks scanned around the player; 3 gives a 7×7 area of 49
     * chunks.
     */
    private static final int INFLUENCE_CHUNK_RADIUS = 3;
    /**
     * Radius added for each light beyond the first in a group.
     */
    private static final int PHOTON_BLOCKS_PER_SOURCE = 5;
    /**
     * Upper bound on a field's radius, reached by groups of four or more lights.
     */
    private static final int PHOTON_MAX_RADIUS = 20;
    /**
     * Blue multiplier set as the shader colour while a shifted object renders; red, green and
     * alpha stay at 1.
     */
    private static final float NEGATIVE_MARKER_BLUE = 0.5F;

    /**
     * Replaced as a whole and never mutated, so readers may iterate it without locking while the
     * tick swaps in a new list.
     */
    private static volatile List<PhotonField> nearbyPhotonFields = List.of();
    /**
     * Starts at 0, so the first eligible tick scans at once; after that a scan runs every eighth
     * END tick.
     */
    private static int scanCooldown;
    /**
     * Count of open begin calls, shared by the entity and block-entity paths; the shader colour is
     * reset only when it returns to 0.
     */
    private static int renderDepth;

    private NegativeLightClient() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts once per tick, at its end phase.
        if (event.phase != TickEvent.Phase.END) return;
        // Clearing the fields makes every photon-proximity check false while the content is
        // unavailable.
        if (!ContentAvailability.roaringLoaded()) { nearbyPhotonFields = List.of(); return; }
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) { nearbyPhotonFields = List.of(); return; }
        // Pre-decrement: set to 8 after a scan, it reaches 0 on the eighth following tick and
        // triggers the next scan.
        if (--scanCooldown <= 0) { scanCooldown = 8; refreshPhotonLights(minecraft.f_91073_, minecraft.f_91074_.m_20183_()); }
    }

    @SubscribeEvent
    public static void onLivingRenderPre(RenderLivingEvent.Pre<?, ?> event) {
        // The shift decision comes from beginEntityRender and its checks.
        beginEntityRender(event.getEntity(), event.getMultiBufferSource());
    }

    @SubscribeEvent
    public static void onLivingRenderPost(RenderLivingEvent.Post<?, ?> event) {
        // Pairs with the Pre handler; the depth counter only drops if this call reaches the same
        // shift decision as the begin call.
        endEntityRender(event.getEntity(), event.getMultiBufferSource());
    }

    // Flushes pending buffers and tints the shader color while a shifted entity renders;
    // nested calls are tracked so the color is only reset by the outermost end call.
    public static void beginEntityRender(Entity entity, MultiBufferSource source) {
        if (!ContentAvailability.roaringLoaded()) { return; }
        if (!shouldShiftPalette(entity)) { return; }
        if (source instanceof MultiBufferSource.BufferSource buffer) { buffer.m_109911_(); }
        renderDepth++;
        RenderSystem.setShaderColor(1.0F, 1.0F, NEGATIVE_MARKER_BLUE, 1.0F);
    }

    public static void endEntityRender(Entity entity, MultiBufferSource source) {
        if (!ContentAvailability.roaringLoaded()) { return; }
        // The depth guard keeps an unmatched end from driving the counter negative or resetting a
        // colour this class never set.
        if (!shouldShiftPalette(entity) || renderDepth <= 0) { return; }
        // Flushing before the reset makes vertices already buffered draw with the tint still
        // applied.
        if (source instanceof MultiBufferSource.BufferSource buffer) { buffer.m_109911_(); }
        if (--renderDepth == 0) { RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); }
    }

    /**
     * Same protocol as beginEntityRender, but the decision uses the block's position and state,
     * and a block entity with no level is skipped.
     */
    public static void beginBlockEntityRender(BlockEntity blockEntity, MultiBufferSource source) {
        if (!ContentAvailability.roaringLoaded()) { return; }
        Level level = blockEntity.m_58904_();
        if (level == null ||
                !shouldShiftBlock(level, blockEntity.m_58899_(), blockEntity.m_58900_())) { return; }
        if (source instanceof MultiBufferSource.BufferSource buffer) { buffer.m_109911_(); }
        renderDepth++;
        RenderSystem.setShaderColor(1.0F, 1.0F, NEGATIVE_MARKER_BLUE, 1.0F);
    }

    public static void endBlockEntityRender(BlockEntity blockEntity, MultiBufferSource source) {
        if (!ContentAvailability.roaringLoaded()) { return; }
        Level level = blockEntity.m_58904_();
        if (level == null ||
                !shouldShiftBlock(level, blockEntity.m_58899_(), blockEntity.m_58900_())) { return; }
        // Checked after the shift test, so block entities that never shifted leave the counter
        // alone.
        if (renderDepth <= 0) { return; }
        if (source instanceof MultiBufferSource.BufferSource buffer) { buffer.m_109911_(); }
        if (--renderDepth == 0) { RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); }
    }

    /**
     * The level argument is not consulted; the dimension test reads the client's current world,
     * and any block in an exempt namespace is never shifted.
     */
    public static boolean shouldShiftBlock(BlockAndTintGetter level, BlockPos position, BlockState state) {
        if (!ContentAvailability.roaringLoaded() || isExemptBlock(state)) { return false; }
        Minecraft minecraft = Minecraft.m_91087_();
        Level world = minecraft.f_91073_;
        if (world == null) { return false; }
        return world.m_46472_().equals(DarkWorldRegistry.DARK_WORLD) || isNearPhoton(position);
    }

    /**
     * Returns false whenever the client has no world loaded.
     */
    public static boolean shouldShiftBlock(BlockPos position, BlockState state) {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.f_91073_ != null && shouldShiftBlock(minecraft.f_91073_, position, state);
    }

    /**
     * Every colour written through the result gets alpha 254.
     */
    public static VertexConsumer wrapBlockConsumer(VertexConsumer delegate) { return wrapMarkedConsumer(delegate, 254); }

    public static VertexConsumer wrapFluidConsumer(VertexConsumer delegate, FluidState fluidState) {
        // Two fluids give 0.25, two others 0.5, and any other fluid 0.75. The value is then
        // written into all three normal components.
        float signature = fluidState.m_76152_() == Fluids.f_76193_ || fluidState.m_76152_() == Fluids.f_76192_ ? 0.25F :
                fluidState.m_76152_() == Fluids.f_76195_ || fluidState.m_76152_() == Fluids.f_76194_ ? 0.5F : 0.75F;
        return wrapFluidMarkedConsumer(delegate, signature);
    }

    // Replaces every normal with the fluid signature so the fluid type can be read back from the normal.
    private static VertexConsumer wrapFluidMarkedConsumer(VertexConsumer delegate, float signature) {
        return new VertexConsumer() {
            @Override public VertexConsumer m_5483_(double x, double y, double z) { delegate.m_5483_(x, y, z); return this; }
            @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { delegate.m_6122_(r, g, b, a); return this; }
            @Override public VertexConsumer m_7421_(float u, float v) { delegate.m_7421_(u, v); return this; }
            @Override public VertexConsumer m_7122_(int u, int v) { delegate.m_7122_(u, v); return this; }
            @Override public VertexConsumer m_7120_(int u, int v) { delegate.m_7120_(u, v); return this; }
            // The incoming normal is discarded.
            @Override public VertexConsumer m_5601_(float x, float y, float z) { delegate.m_5601_(signature, signature, signature); return this; }
            @Override public void m_5752_() { delegate.m_5752_(); }
            @Override public void m_7404_(int r, int g, int b, int a) { delegate.m_7404_(r, g, b, a); }
            @Override public void m_141991_() { delegate.m_141991_(); }
        };
    }

    // Replaces the alpha of every color with the given marker value.
    private static VertexConsumer wrapMarkedConsumer(VertexConsumer delegate, int marker) {
        return new VertexConsumer() {
            @Override public VertexConsumer m_5483_(double x, double y, double z) { delegate.m_5483_(x, y, z); return this; }
            // Colour components pass through unchanged; only alpha is replaced.
            @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { delegate.m_6122_(r, g, b, marker); return this; }
            @Override public VertexConsumer m_7421_(float u, float v) { delegate.m_7421_(u, v); return this; }
            @Override public VertexConsumer m_7122_(int u, int v) { delegate.m_7122_(u, v); return this; }
            @Override public VertexConsumer m_7120_(int u, int v) { delegate.m_7120_(u, v); return this; }
            @Override public VertexConsumer m_5601_(float x, float y, float z) { delegate.m_5601_(x, y, z); return this; }
            @Override public void m_5752_() { delegate.m_5752_(); }
            @Override public void m_7404_(int r, int g, int b, int a) { delegate.m_7404_(r, g, b, marker); }
            @Override public void m_141991_() { delegate.m_141991_(); }
        };
    }

    /**
     * The returned source is a lambda that wraps each buffer it fetches from the original source,
     * so every vertex the entity writes is marked. Exempt or unshifted entities get the original
     * source back.
     */
    public static MultiBufferSource wrapEntityBuffers(Entity entity, MultiBufferSource source) {
        if (!ContentAvailability.roaringLoaded()) { return source; }
        if (shouldShiftPalette(entity)) return renderType -> wrapEntityConsumer(source.m_6299_(renderType));
        return source;
    }

    /**
     * Behaves as wrapMarkedConsumer with marker 254.
     */
    private static VertexConsumer wrapEntityConsumer(VertexConsumer delegate) {
        return new VertexConsumer() {
            @Override public VertexConsumer m_5483_(double x, double y, double z) { delegate.m_5483_(x, y, z); return this; }
            @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { delegate.m_6122_(r, g, b, 254); return this; }
            @Override public VertexConsumer m_7421_(float u, float v) { delegate.m_7421_(u, v); return this; }
            @Override public VertexConsumer m_7122_(int u, int v) { delegate.m_7122_(u, v); return this; }
            @Override public VertexConsumer m_7120_(int u, int v) { delegate.m_7120_(u, v); return this; }
            @Override public VertexConsumer m_5601_(float x, float y, float z) { delegate.m_5601_(x, y, z); return this; }
            @Override public void m_5752_() { delegate.m_5752_(); }
            @Override public void m_7404_(int r, int g, int b, int a) { delegate.m_7404_(r, g, b, 254); }
            @Override public void m_141991_() { delegate.m_141991_(); }
        };
    }

    private static boolean shouldShiftPalette(Entity entity) {
        // An entity type with no registry key is not exempt and falls through to the dimension and
        // proximity tests.
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (id != null && isExempt(id)) return false;
        Level level = entity.m_9236_();
        // Unlike the block checks, this tests the entity's own level rather than the client world.
        return level.m_46472_().equals(DarkWorldRegistry.DARK_WORLD) || isNearPhoton(entity.m_20191_().m_82399_());
    }

    private static boolean isExempt(ResourceLocation id) {
        String namespace = id.m_135827_();
        // Literal-first equals means a null namespace counts as not exempt instead of throwing.
        if ("roaring".equals(namespace)) return true;
        return "bielgg_spells".equals(namespace);
    }

    private static boolean isExemptBlock(BlockState state) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return id != null && ("roaring".equals(id.m_135827_()) || "bielgg_spells".equals(id.m_135827_()));
    }

    private static boolean isNearPhoton(BlockPos position) { return isNearPhoton(Vec3.m_82512_(position)); }
    private static boolean isNearPhoton(Vec3 position) {
        for (PhotonField field : nearbyPhotonFields) {
            // Comparing against the squared radius needs no square root; with radius 5, a point
            // counts as inside when its squared distance is at most 25.
            if (field.center.m_82557_(position) <= field.radius * field.radius) return true;
        }
        return false;
    }

    // Scans loaded chunks around the player for lit photon lights and marks nearby blocks dirty when the fields change.
    private static void refreshPhotonLights(Level level, BlockPos playerPos) {
        List<PhotonField> previous = nearbyPhotonFields;
        List<BlockPos> activeLights = new ArrayList<>();
        // An arithmetic shift by 4 gives the 16-block chunk coordinate and rounds negatives down:
        // x = -1 maps to chunk -1, x = 17 to chunk 1.
        int playerChunkX = playerPos.m_123341_() >> 4;
        int playerChunkZ = playerPos.m_123343_() >> 4;
        for (int chunkX = playerChunkX - INFLUENCE_CHUNK_RADIUS; chunkX <= playerChunkX + INFLUENCE_CHUNK_RADIUS; chunkX++) {
            for (int chunkZ = playerChunkZ - INFLUENCE_CHUNK_RADIUS; chunkZ <= playerChunkZ + INFLUENCE_CHUNK_RADIUS; chunkZ++) {
                // Unloaded chunks are skipped, so lights in them add no field until their chunk
                // loads.
                if (!level.m_7726_().m_5563_(chunkX, chunkZ)) continue;
                LevelChunk chunk = level.m_6325_(chunkX, chunkZ);
                for (Map.Entry<BlockPos, BlockEntity> entry : chunk.m_62954_().entrySet()) {
                    BlockPos pos = entry.getKey();
                    // Only block-entity positions are examined, so a photon light is found only if
                    // its block has a block entity.
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60713_(DarkWorldRegistry.PHOTON_LIGHT_BLOCK.get()) && state.m_61143_(PhotonLightBlock.LIT))
                        activeLights.add(pos.m_7949_());
                }
            }
        }
        // Sorts the lights by their long key into a fixed order.
        activeLights.sort(Comparator.comparingLong(BlockPos::m_121878_));
        nearbyPhotonFields = buildFields(activeLights);
        // Record equality compares each field's centre and radius. Because buildFields returns a
        // sorted list, an unchanged set of lights yields an equal list and triggers no re-render.
        if (!previous.equals(nearbyPhotonFields)) {
            // Marks the box of every old and new field for re-render, wherever its lights stand.
            // One light at x = 100 gives x 95..105.
            for (List<PhotonField> fields : List.of(previous, nearbyPhotonFields)) for (PhotonField field : fields) {
                int x = (int) Math.floor(field.center.f_82479_), y = (int) Math.floor(field.center.f_82480_);
                int z = (int) Math.floor(field.center.f_82481_), r = (int) field.radius;
                Minecraft.m_91087_().f_91060_.m_109494_(x - r, y - r, z - r, x + r, y + r, z + r);
            }
        }
    }

    // Groups adjacent lights into fields centred on each group, with a radius growing by group size.
    private static List<PhotonField> buildFields(List<BlockPos> activeLights) {
        Set<BlockPos> remaining = new HashSet<>(activeLights);
        List<PhotonField> fields = new ArrayList<>();
        while (!remaining.isEmpty()) {
            // Starting from the smallest key makes the grouping independent of HashSet iteration
            // order.
            BlockPos start = remaining.stream().min(Comparator.comparingLong(BlockPos::m_121878_)).orElseThrow();
            ArrayDeque<BlockPos> queue = new ArrayDeque<>();
            List<BlockPos> group = new ArrayList<>();
            remaining.remove(start); queue.add(start);
            while (!queue.isEmpty()) {
                BlockPos current = queue.removeFirst(); group.add(current);
                for (Direction direction : Direction.values()) {
                    BlockPos neighbour = current.m_121945_(direction);
                    // remove returns true only the first time, so each position joins exactly one
                    // group and is queued once.
                    if (remaining.remove(neighbour)) queue.addLast(neighbour);
                }
            }
            double x = 0; double y = 0; double z = 0;
            // Averages block centres: lights at (0,64,0) and (1,64,0) give centre (1.0, 64.5,
            // 0.5).
            for (BlockPos pos : group) { x += pos.m_123341_() + 0.5; y += pos.m_123342_() + 0.5; z += pos.m_123343_() + 0.5; }
            double count = group.size();
            // A single light gives radius 5, two give 10 and three give 15. Four give 20, and
            // larger groups are capped at 20.
            double radius = Math.min(PHOTON_MAX_RADIUS, 5.0 + (group.size() - 1) * PHOTON_BLOCKS_PER_SOURCE);
            fields.add(new PhotonField(new Vec3(x / count, y / count, z / count), radius));
        }
        // Sorting by x, then y, then z gives a fixed order for the equality check in
        // refreshPhotonLights.
        fields.sort(Comparator.comparingDouble((PhotonField f) -> f.center.f_82479_).thenComparingDouble(f -> f.center.f_82480_).thenComparingDouble(f -> f.center.f_82481_));
        // The returned list is immutable, which the lock-free reads of nearbyPhotonFields rely on.
        return List.copyOf(fields);
    }

    /**
     * One merged group of lights: the mean of its block centres and its reach in blocks.
     */
    private record PhotonField(Vec3 center, double radius) {}
}
