/*
 * Forge event handlers and helpers that run the Dark World dimension. They keep Roots blocks
 * unbreakable for non-creative players, migrate older chunks through a shaping queue, keep shade
 * mobs off a circular central board while topping them up around players off it, and drive the
 * Roaring Knight encounter from warning to defeat. Player ticks reconcile a player's encounter
 * state once per entry, anchor the shared spawn data to the player, detect defeat and pull players
 * back onto the board while an encounter is active. Level ticks drain the deferred entity spawner,
 * the terrain queue and pending Roots teleports. Static collections keyed by player UUID or chunk
 * key hold this state between events, and most are cleared when the Dark World level unloads.
 */
package com.example.chaotic_world_content.darkworld;

import com.example.chaotic_world_content.darkworld.block.IndestructibleBlock;
import com.example.chaotic_world_content.darkworld.block.IndestructibleStairBlock;
import com.example.chaotic_world_content.darkworld.world.RootsDeferredEntitySpawner;
import com.example.chaotic_world_content.darkworld.world.ScarletDecoration;
import com.example.chaotic_world_content.darkworld.world.ScarletTerrain;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.mcreator.roaring.system.RoaringKnightDarkWorldSpawnData;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DarkWorldEvents {
    private static final Logger LOGGER = LoggerFactory.getLogger("bielgg_spells/dark_world");
    private static final String KNIGHT_DEFEATED_KEY = "bielgg_spells_roaring_knight_defeated";
    private static final String BOARD_ENCOUNTER_ACTIVE_KEY = "bielgg_spells_board_encounter_active";
    private static final ResourceLocation ROARING_KNIGHT = new ResourceLocation("roaring", "roaring_knight");
    private static final ResourceLocation ROARING_KNIGHT_INTRO = new ResourceLocation("roaring", "roaring_knight_intro");
    private static final ResourceLocation SHADE = new ResourceLocation("roaring", "shade");
    /**
     * The board is a disc centred on the world origin with its surface at this height. The squared
     * radius lets the tick check compare x*x+z*z without taking a square root.
     */
    private static final int BOARD_Y = 64;
    private static final int BOARD_RADIUS = 224;
    private static final int BOARD_RADIUS_SQR = BOARD_RADIUS * BOARD_RADIUS;
    /**
     * Game tick at which each player last saw the board-locked message. It throttles that message
     * to one per 80+ ticks.
     */
    private static final Map<UUID, Long> LAST_LOCK_MESSAGE = new HashMap<>();
    /**
     * Game tick at which a player's encounter timer started. onPlayerTick tries to spawn a knight
     * once 600 ticks have passed since this value.
     */
    private static final Map<UUID, Long> DARK_WORLD_ENTRY_TICK = new HashMap<>();
    /**
     * Players whose one-time entry reconciliation has already run during the current stay. Entries
     * are removed on leaving or changing dimension, so the reconciliation runs again on the next
     * entry.
     */
    private static final Set<UUID> ENTRY_RECONCILED = ConcurrentHashMap.newKeySet();
    /**
     * Ordered queue of chunk keys waiting to be shaped. QUEUED_TERRAIN mirrors its contents, which
     * rejects duplicates in constant time and lets prioritizePlayerChunk test membership before
     * doing a linear deque remove.
     */
    private static final ConcurrentLinkedDeque<Long> PENDING_TERRAIN = new ConcurrentLinkedDeque<>();
    private static final Set<Long> QUEUED_TERRAIN = ConcurrentHashMap.newKeySet();
    /**
     * Pending /roots teleports, at most one per player. A new command replaces the earlier job for
     * that player.
     */
    private static final Map<UUID, RootsTeleportJob> ROOTS_TELEPORTS = new ConcurrentHashMap<>();
    /**
     * Players moved into the Dark World by a Roots teleport. onPlayerChangedDimension consumes
     * this mark so the arrival is not redirected to the board spawn.
     */
    private static final Set<UUID> ROOTS_DIMENSION_ARRIVALS = ConcurrentHashMap.newKeySet();
    private DarkWorldEvents() {}

    /**
     * Runs at highest priority so the click is cancelled before other handlers act on it. Creative
     * players are let through untouched.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRootsLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        BlockPos pos = event.getPos();
        BlockState state = event.getLevel().getBlockState(pos);
        if (!isRootsBlock(state.getBlock()) || event.getEntity().isCreative()) return;
        event.setCanceled(true);
        // The server treats Roots terrain as indestructible, but the client's block prediction
        // can momentarily present a hole. Resend the authoritative block state immediately.
        if (event.getEntity() instanceof ServerPlayer player) {
            player.connection.send(new ClientboundBlockUpdatePacket(pos, state));
        }
    }

    /**
     * Break-event counterpart of the left-click guard. It cancels the break for non-creative
     * players and resends the real block, so the client does not keep a predicted air block.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRootsBreak(BlockEvent.BreakEvent event) {
        if (!isRootsBlock(event.getState().getBlock()) || event.getPlayer().isCreative()) return;
        event.setCanceled(true);
        if (event.getPlayer() instanceof ServerPlayer player) {
            player.connection.send(new ClientboundBlockUpdatePacket(event.getPos(), event.getState()));
        }
    }

    /**
     * Roots blocks are recognised by block class, which covers both the full blocks and the
     * stairs.
     */
    private static boolean isRootsBlock(Block block) {
        return block instanceof IndestructibleBlock || block instanceof IndestructibleStairBlock;
    }

    /**
     * Runs only in the END phase and only for server players. The order of steps matters. Leaving
     * the Dark World clears all per-player state first. Entry reconciliation then runs once per
     * stay. Defeat is checked before the encounter lock, so a defeated knight releases the player
     * before the pull-back code can move them.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        if (!isDarkWorld(player.serverLevel())) {
            DARK_WORLD_ENTRY_TICK.remove(player.getUUID());
            ENTRY_RECONCILED.remove(player.getUUID());
            player.getPersistentData().remove(BOARD_ENCOUNTER_ACTIVE_KEY);
            removeBoundHands(player);
            return;
        }
        long now = player.serverLevel().getGameTime();
        // add returns true only the first time in a stay, so this block runs once per entry.
        if (ENTRY_RECONCILED.add(player.getUUID())) {
            // A player first seen on the board but below its surface is returned to the board spawn.
            if (ScarletTerrain.isInsideBoard(player.getX(), player.getZ()) && player.getY() < BOARD_Y + 0.5D) {
                moveToGreatBoardSpawn(player);
            }
            reconcileExistingEncounter(player);
        }
        anchorPendingEncounterToPlayer(player);
        prioritizePlayerChunk(player);
        // Every 20 ticks, any knight sequence whose recorded spawn lies off the board is thrown
        // away.
        if (now % 20L == 0L) discardSequenceStartedOutsideBoard(player.serverLevel());
        // Holding the roaring_fraud advancement counts as a defeat. A player who already earned it
        // therefore marks the dimension defeated without a death event happening here.
        if (!DarkWorldProgressData.get(player.serverLevel()).isKnightDefeated() && hasRoaringKnightAdvancement(player)) {
            completeKnightEncounter(player.serverLevel(), null);
        }
        // Every 2 ticks, scans for the death-animation flag. This is a second route to completion
        // besides onLivingDeath.
        if (now % 2L == 0L) detectKnightDefeat(player.serverLevel());
        // The defeat may come from the player's own flag or from level data. The flag is then
        // written onto the player so it persists. The spawner is re-disabled on every tick, and
        // duplicates are swept every 40 ticks.
        if (hasDefeatedKnight(player)) {
            DARK_WORLD_ENTRY_TICK.remove(player.getUUID());
            player.getPersistentData().remove(BOARD_ENCOUNTER_ACTIVE_KEY);
            player.getPersistentData().putBoolean(KNIGHT_DEFEATED_KEY, true);
            removeBoundHands(player);
            disableRoaringSpawner(player.serverLevel());
            if (now % 40L == 0L) removeDuplicateEncounterEntities(player.serverLevel(), null);
            return;
        }
        // Without an active encounter the player roams freely. The timer is dropped so it restarts
        // when the next encounter begins.
        if (!player.getPersistentData().getBoolean(BOARD_ENCOUNTER_ACTIVE_KEY)) {
            DARK_WORLD_ENTRY_TICK.remove(player.getUUID());
            removeBoundHands(player);
            return;
        }
        // computeIfAbsent keeps the first recorded tick. Example: with entry at tick 1000, the
        // first spawn attempt is at tick 1600 (a multiple of 40). Further attempts follow every 40
        // ticks while no knight or intro entity exists.
        long entered = DARK_WORLD_ENTRY_TICK.computeIfAbsent(player.getUUID(), ignored -> now);
        if (now - entered >= 600L && now % 40L == 0L) ensureKnightEncounter(player);
        // During an active encounter, players who leave the board or drop below it are pulled back inside.
        double distanceSquared = player.getX() * player.getX() + player.getZ() * player.getZ();
        // A player within the radius and no more than 8 blocks below the surface (Y at least 56)
        // counts as on the board. Anyone else falls through to the pull-back below.
        if (distanceSquared <= BOARD_RADIUS_SQR && player.getY() >= BOARD_Y - 8) return;
        // The clamp keeps the square root away from zero. The player is projected along the ray
        // from the origin to a point 12 blocks inside the edge. Example: a player at (300, 0) has
        // distance 300, so x = 300/300*212 = 212, and they land at (212.5, 65, 0.5). Players
        // within 1 block of the origin go to the centre.
        double distance = Math.sqrt(Math.max(0.001D, distanceSquared));
        double safeDistance = BOARD_RADIUS - 12.0D;
        double x = distance > 1.0D ? player.getX() / distance * safeDistance : 0.0D;
        double z = distance > 1.0D ? player.getZ() / distance * safeDistance : 0.0D;
        player.teleportTo(player.serverLevel(), x + 0.5D, BOARD_Y + 1.0D, z + 0.5D, player.getYRot(), player.getXRot());
        // A missing entry defaults to 0. The message is shown only when more than 80 ticks have
        // passed since the last one.
        long last = LAST_LOCK_MESSAGE.getOrDefault(player.getUUID(), 0L);
        if (now - last > 80L) {
            player.displayClientMessage(Component.translatable("message.bielgg_spells.board_locked").withStyle(ChatFormatting.DARK_PURPLE), true);
            LAST_LOCK_MESSAGE.put(player.getUUID(), now);
        }
    }

    /**
     * The death of a Roaring Knight in the Dark World completes the encounter. The dying knight is
     * passed on so removeDuplicateEncounterEntities spares it.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
        if (!ROARING_KNIGHT.equals(typeId) || !(entity.level() instanceof ServerLevel level) || !isDarkWorld(level)) return;
        completeKnightEncounter(level, entity);
    }

    /**
     * Every loaded Dark World chunk is queued for deferred entity spawning. Newly generated chunks
     * are recorded as shaped straight away and skip migration.
     */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !isDarkWorld(level)) return;
        ChunkAccess chunk = event.getChunk();
        RootsDeferredEntitySpawner.queue(chunk.getPos());
        DarkWorldProgressData progress = DarkWorldProgressData.get(level);
        long chunkKey = chunk.getPos().toLong();
        if (event.isNewChunk()) {
            progress.markChunkShaped(chunkKey);
            return;
        }
        if (progress.isChunkShaped(chunkKey)) return;
        // Previously generated chunks that were never shaped are queued and migrated on later ticks.
        if (QUEUED_TERRAIN.add(chunkKey)) {
            PENDING_TERRAIN.addLast(chunkKey);
        }
    }

    /**
     * Dark World only, END phase. The spawner and teleports run every tick, while grass cleanup
     * and shade upkeep run every 100 ticks. Terrain migration handles one chunk when the game time
     * is a multiple of 4. On other ticks the method returns early, so anything added after that
     * check also runs only on those ticks.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level) || !isDarkWorld(level)) return;
        RootsDeferredEntitySpawner.process(level);
        if (level.getGameTime() % 100L == 0L) cleanupRunawayGrassDrops(level);
        if (level.getGameTime() % 100L == 0L) maintainNaturalShades(level);
        processRootsTeleports(level);
        if ((level.getGameTime() & 3L) != 0L) return;
        processOneTerrainChunk(level);
    }

    /**
     * Entering the Dark World clears entry state so reconciliation runs again. Any arrival not
     * marked by processRootsTeleports is sent to the board spawn. Leaving clears the same state
     * and any stale arrival mark.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        UUID playerId = player.getUUID();
        if (event.getTo().equals(DarkWorldRegistry.DARK_WORLD)) {
            ENTRY_RECONCILED.remove(playerId);
            DARK_WORLD_ENTRY_TICK.remove(playerId);
            if (!ROOTS_DIMENSION_ARRIVALS.remove(playerId)) {
                moveToGreatBoardSpawn(player);
            }
        } else if (event.getFrom().equals(DarkWorldRegistry.DARK_WORLD)) {
            ENTRY_RECONCILED.remove(playerId);
            DARK_WORLD_ENTRY_TICK.remove(playerId);
            ROOTS_DIMENSION_ARRIVALS.remove(playerId);
        }
    }

    /**
     * A POST_TELEPORT region ticket of radius 1 around chunk (0,0) keeps the spawn chunk loaded
     * across the teleport. Clearing motion and fall distance stops the player carrying momentum or
     * pending fall damage from where they were.
     */
    private static void moveToGreatBoardSpawn(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        ChunkPos spawnChunk = new ChunkPos(0, 0);
        level.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, spawnChunk, 1, player.getId());
        player.teleportTo(level, 0.5D, BOARD_Y + 1.0D, 0.5D, player.getYRot(), player.getXRot());
        player.setDeltaMovement(Vec3.ZERO);
        player.resetFallDistance();
    }

    /**
     * Counts Tall Purple Grass item entities across the whole level. Only when more than 64 exist
     * are all of them discarded; 64 or fewer are left alone.
     */
    private static void cleanupRunawayGrassDrops(ServerLevel level) {
        List<ItemEntity> grassDrops = new ArrayList<>();
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof ItemEntity item
                    && item.getItem().is(DarkWorldRegistry.TALL_PURPLE_GRASS.get().asItem())) grassDrops.add(item);
        }
        if (grassDrops.size() > 64) {
            grassDrops.forEach(Entity::discard);
            LOGGER.warn("Removed {} runaway Tall Purple Grass drops from the Dark World", grassDrops.size());
        }
    }

    /**
     * Runs for each non-spectator player off the board. When fewer than 6 shades are within 88
     * blocks horizontally and 48 vertically, and nextFloat is at most 0.72, it tries to spawn 1 or
     * 2 shades. The loop keeps the local total below 6. Example: with nearby = 5 and groupSize 2,
     * only member 0 passes the 5+0<6 test.
     */
    private static void maintainNaturalShades(ServerLevel level) {
        if (level.getDifficulty() == net.minecraft.world.Difficulty.PEACEFUL) return;
        EntityType<?> shadeType = ForgeRegistries.ENTITY_TYPES.getValue(SHADE);
        if (shadeType == null) return;
        for (ServerPlayer player : level.players()) {
            if (player.isSpectator() || ScarletTerrain.isInsideBoard(player.getX(), player.getZ())) continue;
            AABB area = player.getBoundingBox().inflate(88.0D, 48.0D, 88.0D);
            int nearby = level.getEntitiesOfClass(Mob.class, area,
                    mob -> SHADE.equals(ForgeRegistries.ENTITY_TYPES.getKey(mob.getType()))).size();
            if (nearby >= 6 || level.random.nextFloat() > 0.72F) continue;
            int groupSize = 1 + level.random.nextInt(2);
            for (int member = 0; member < groupSize && nearby + member < 6; member++) {
                // The candidate point lies in a ring 26 to 50 blocks from the player. Points that
                // land on the board are skipped and are not retried.
                double angle = level.random.nextDouble() * Math.PI * 2.0D;
                double distance = 26.0D + level.random.nextDouble() * 24.0D;
                int x = (int) Math.floor(player.getX() + Math.cos(angle) * distance);
                int z = (int) Math.floor(player.getZ() + Math.sin(angle) * distance);
                if (ScarletTerrain.isInsideBoard(x, z)) continue;
                // The shade is placed 2 to 5 blocks above the computed terrain height. Positions
                // in unloaded chunks are skipped.
                int y = ScarletTerrain.heightAt(level.getSeed(), x, z) + 2 + level.random.nextInt(4);
                BlockPos spawnPos = new BlockPos(x, y, z);
                if (!level.isLoaded(spawnPos)) continue;
                Entity created = shadeType.create(level);
                if (!(created instanceof Mob shade)) continue;
                shade.moveTo(x + 0.5D, y, z + 0.5D, level.random.nextFloat() * 360.0F, 0.0F);
                // A shade whose placement collides is discarded before it is ever added to the
                // level.
                if (!level.noCollision(shade)) {
                    shade.discard();
                    continue;
                }
                shade.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.NATURAL, null, null);
                level.addFreshEntityWithPassengers(shade);
            }
        }
    }

    /**
     * /roots locate and /roots teleport require permission level 2. /locate roots and /locate
     * structure bielgg_spells:roots are extra paths to the same locate handler, each gated at
     * level 2 on its leaf.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("roots")
                .requires(source -> source.hasPermission(2))
            .then(Commands.literal("locate").executes(context -> locateRoots(context.getSource())))
            .then(Commands.literal("teleport").executes(context -> teleportToRoots(context.getSource()))));
        event.getDispatcher().register(Commands.literal("locate")
            .then(Commands.literal("roots")
                .requires(source -> source.hasPermission(2))
                .executes(context -> locateRoots(context.getSource())))
            .then(Commands.literal("structure")
                .then(Commands.literal("bielgg_spells:roots")
                    .requires(source -> source.hasPermission(2))
                    .executes(context -> locateRoots(context.getSource())))));
    }

    /**
     * The search starts from the source position when the source is in the Dark World, and from
     * the origin otherwise. The reply shows the entrance coordinates, and clicking them suggests
     * /roots teleport. It returns 0 on any failure.
     */
    private static int locateRoots(CommandSourceStack source) {
        ServerLevel darkWorld = source.getServer().getLevel(DarkWorldRegistry.DARK_WORLD);
        if (darkWorld == null) {
            source.sendFailure(Component.literal("The Dark World is not available."));
            return 0;
        }
        BlockPos entrance = findNearestRoots(darkWorld, searchOrigin(source, darkWorld));
        if (entrance == null) {
            source.sendFailure(Component.literal("No Roots structure was found in the search radius."));
            return 0;
        }
        String teleport = "/roots teleport";
        Component coordinates = Component.literal("[" + entrance.getX() + ", " + entrance.getY() + ", " + entrance.getZ() + "]")
                .withStyle(style -> style.withColor(ChatFormatting.GREEN)
                        .withClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, teleport)));
        source.sendSuccess(() -> Component.literal("Roots entrance: ").append(coordinates)
                .append(Component.literal(" in the Dark World").withStyle(ChatFormatting.DARK_PURPLE)), false);
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Does not teleport right away. It holds a region ticket on the entrance chunk, requests that
     * chunk at FULL status and stores the future. processRootsTeleports makes the move on a later
     * Dark World tick, once the future finishes.
     */
    private static int teleportToRoots(CommandSourceStack source) {
        ServerPlayer player;
        try { player = source.getPlayerOrException(); } catch (CommandSyntaxException exception) {
            source.sendFailure(Component.literal("Only a player can teleport to the Roots."));
            return 0;
        }
        ServerLevel darkWorld = source.getServer().getLevel(DarkWorldRegistry.DARK_WORLD);
        if (darkWorld == null) {
            source.sendFailure(Component.literal("The Dark World is not available."));
            return 0;
        }
        BlockPos entrance = findNearestRoots(darkWorld, searchOrigin(source, darkWorld));
        if (entrance == null) {
            source.sendFailure(Component.literal("No Roots structure was found in the search radius."));
            return 0;
        }
        ChunkPos chunkPos = new ChunkPos(entrance);
        darkWorld.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, chunkPos, 1, player.getId());
        CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>> future =
                darkWorld.getChunkSource().getChunkFuture(chunkPos.x, chunkPos.z, ChunkStatus.FULL, true);
        ROOTS_TELEPORTS.put(player.getUUID(), new RootsTeleportJob(entrance, future));
        source.sendSuccess(() -> Component.literal("Preparing the Roots safely...").withStyle(ChatFormatting.DARK_PURPLE), false);
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Iterates over a copy so entries can be removed during the loop. Jobs wait until their future
     * is done. A logged-out player, an exceptional future or a load failure (no left value) drops
     * the job without moving anyone.
     */
    private static void processRootsTeleports(ServerLevel level) {
        if (ROOTS_TELEPORTS.isEmpty()) return;
        for (Map.Entry<UUID, RootsTeleportJob> entry : List.copyOf(ROOTS_TELEPORTS.entrySet())) {
            RootsTeleportJob job = entry.getValue();
            if (!job.future.isDone()) continue;
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(entry.getKey());
            if (player == null || job.future.isCompletedExceptionally()) {
                ROOTS_TELEPORTS.remove(entry.getKey());
                continue;
            }
            var result = job.future.getNow(null);
            if (result == null || result.left().isEmpty()) {
                ROOTS_TELEPORTS.remove(entry.getKey());
                continue;
            }
            // The arrival mark is set before the teleport, so onPlayerChangedDimension sees it if
            // the move crosses dimensions.
            ROOTS_DIMENSION_ARRIVALS.add(player.getUUID());
            player.teleportTo(level, job.entrance.getX() + 0.5D, job.entrance.getY() + 0.2D,
                    job.entrance.getZ() + 0.5D, player.getYRot(), player.getXRot());
            player.resetFallDistance();
            ROOTS_TELEPORTS.remove(entry.getKey());
        }
    }

    /**
     * Pairs the target entrance with the chunk-load future that must finish before the player is
     * moved.
     */
    private record RootsTeleportJob(BlockPos entrance,
            CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>> future) {}

    private static BlockPos searchOrigin(CommandSourceStack source, ServerLevel darkWorld) {
        return source.getLevel() == darkWorld ? BlockPos.containing(source.getPosition()) : BlockPos.ZERO;
    }

    /**
     * Returns null when the bielgg_spells:roots structure is not registered or none is found
     * within the 512 search radius. Only x and z of the located position are kept; the height is
     * fixed at 33.
     */
    private static BlockPos findNearestRoots(ServerLevel level, BlockPos around) {
        Registry<Structure> registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
        ResourceKey<Structure> key = ResourceKey.create(Registries.STRUCTURE, new ResourceLocation("bielgg_spells", "roots"));
        Holder.Reference<Structure> roots = registry.getHolder(key).orElse(null);
        if (roots == null) return null;
        Pair<BlockPos, Holder<Structure>> found = level.getChunkSource().getGenerator().findNearestMapStructure(
                level, HolderSet.direct(roots), around, 512, false);
        if (found == null) return null;
        BlockPos locate = found.getFirst();
        return new BlockPos(locate.getX(), 33, locate.getZ());
    }

    /**
     * Clears the queues and per-player sets when the Dark World unloads, so stale chunk keys and
     * jobs do not carry over to the next load.
     */
    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof ServerLevel level && isDarkWorld(level)) {
            PENDING_TERRAIN.clear();
            QUEUED_TERRAIN.clear();
            ROOTS_TELEPORTS.clear();
            ROOTS_DIMENSION_ARRIVALS.clear();
            ENTRY_RECONCILED.clear();
            DARK_WORLD_ENTRY_TICK.clear();
            RootsDeferredEntitySpawner.clear();
        }
    }

    /**
     * Checking QUEUED_TERRAIN first avoids a linear deque scan for chunks that are not queued. A
     * queued chunk under the player moves to the front, so it is shaped next.
     */
    private static void prioritizePlayerChunk(ServerPlayer player) {
        long chunkKey = player.chunkPosition().toLong();
        if (QUEUED_TERRAIN.contains(chunkKey) && PENDING_TERRAIN.remove(chunkKey)) {
            PENDING_TERRAIN.addFirst(chunkKey);
        }
    }

    /**
     * A polled key leaves QUEUED_TERRAIN even when it is skipped. A chunk that is no longer loaded
     * is dropped; it stays unshaped, so its next load queues it again. If any step throws, the
     * chunk is not marked and waits for its next load.
     */
    private static void processOneTerrainChunk(ServerLevel level) {
        Long chunkKey = PENDING_TERRAIN.pollFirst();
        if (chunkKey == null) return;
        QUEUED_TERRAIN.remove(chunkKey);
        DarkWorldProgressData progress = DarkWorldProgressData.get(level);
        if (progress.isChunkShaped(chunkKey)) return;
        ChunkPos chunkPos = new ChunkPos(chunkKey);
        LevelChunk chunk = level.getChunkSource().getChunkNow(chunkPos.x, chunkPos.z);
        if (chunk == null) return;
        try {
            boolean biomesChanged = ScarletTerrain.assignBiomes(level, chunk);
            ScarletTerrain.shapeChunk(chunk, level.getSeed());
            ScarletDecoration.decorate(level, chunk);
            // Marked shaped only after biomes, shape and decoration all succeed. Packets go out
            // afterwards, so players receive the finished chunk.
            progress.markChunkShaped(chunkKey);
            // Biomes are resent only when assignBiomes reported a change. A full chunk packet
            // always goes to the players tracking the chunk.
            if (biomesChanged) level.getChunkSource().chunkMap.resendBiomesForChunks(List.of(chunk));
            ClientboundLevelChunkWithLightPacket packet = new ClientboundLevelChunkWithLightPacket(
                    chunk, level.getLightEngine(), null, null);
            level.getChunkSource().chunkMap.getPlayers(chunkPos, false).forEach(player -> player.connection.send(packet));
            rescueVoidPlayers(level, chunkPos);
        } catch (RuntimeException exception) {
            LOGGER.error("Could not migrate Dark World chunk {},{}", chunkPos.x, chunkPos.z, exception);
        }
    }

    /**
     * Players standing in the migrated chunk less than 8 blocks above the minimum build height are
     * lifted to one block above the computed terrain. Their x and z stay the same.
     */
    private static void rescueVoidPlayers(ServerLevel level, ChunkPos migratedChunk) {
        for (ServerPlayer player : level.players()) {
            if (!player.chunkPosition().equals(migratedChunk) || player.getY() >= level.getMinBuildHeight() + 8) continue;
            int x = player.getBlockX();
            int z = player.getBlockZ();
            player.teleportTo(level, player.getX(), ScarletTerrain.heightAt(level.getSeed(), x, z) + 1.0D, player.getZ(),
                    player.getYRot(), player.getXRot());
            player.resetFallDistance();
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.level() instanceof ServerLevel level) || !isDarkWorld(level)) return;
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
        if (!SHADE.equals(id) || !ScarletTerrain.isInsideBoard(entity.getX(), entity.getZ())) return;
        // Shades that get onto the board are pushed back out past its edge.
        double distance = Math.sqrt(Math.max(0.001D, entity.getX() * entity.getX() + entity.getZ() * entity.getZ()));
        double x = distance > 1.0D ? entity.getX() / distance * 227.0D : 227.0D;
        double z = distance > 1.0D ? entity.getZ() / distance * 227.0D : 0.0D;
        entity.teleportTo(x + 0.5D, ScarletTerrain.heightAt(level.getSeed(), (int) x, (int) z) + 1.0D, z + 0.5D);
        if (entity instanceof Mob mob) {
            mob.setTarget(null);
            mob.setDeltaMovement(mob.getDeltaMovement().scale(0.15D));
        }
    }

    /**
     * True only in the Dark World, on the board, before the knight has been defeated.
     */
    public static boolean canStartKnightSequence(ServerPlayer player) {
        return isDarkWorld(player.serverLevel())
                && ScarletTerrain.isInsideBoard(player.getX(), player.getZ())
                && !DarkWorldProgressData.get(player.serverLevel()).isKnightDefeated();
    }

    /**
     * Returns false to tell the caller the sequence was refused. Otherwise it marks the encounter
     * active and starts the 600-tick spawn timer from now.
     */
    public static boolean onKnightWarning(ServerPlayer player, Component message) {
        if (!canStartKnightSequence(player)) return false;
        // Anchor the encounter spawn to the player's current position.
        setEncounterSpawnAtPlayer(player);
        player.getPersistentData().putBoolean(BOARD_ENCOUNTER_ACTIVE_KEY, true);
        DARK_WORLD_ENTRY_TICK.put(player.getUUID(), player.serverLevel().getGameTime());
        player.sendSystemMessage(message);
        return true;
    }

    /**
     * Stops at the first knight found whose death animation has started.
     */
    private static void detectKnightDefeat(ServerLevel level) {
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof RoaringKnightEntity knight
                    && knight.getEntityData().get(RoaringKnightEntity.RK_DEATH_ANIM_STARTED)) {
                completeKnightEncounter(level, knight);
                return;
            }
        }
    }

    /**
     * Acts only when the sequence is at stage 1 or 2 and its recorded spawn lies off the board. In
     * that case it resets the sequence and releases every player in the level from the encounter.
     */
    private static void discardSequenceStartedOutsideBoard(ServerLevel level) {
        RoaringKnightDarkWorldSpawnData data = level.getDataStorage().computeIfAbsent(RoaringKnightDarkWorldSpawnData::load,
                RoaringKnightDarkWorldSpawnData::new, "roaring_knight_dark_world_spawn");
        if ((data.stage != 1 && data.stage != 2) || !data.hasSpawnPos
                || ScarletTerrain.isInsideBoard(data.spawnX, data.spawnZ)) {
            return;
        }
        data.resetSequenceOnly();
        for (ServerPlayer player : level.players()) {
            player.getPersistentData().remove(BOARD_ENCOUNTER_ACTIVE_KEY);
            DARK_WORLD_ENTRY_TICK.remove(player.getUUID());
            removeBoundHands(player);
        }
    }

    /**
     * firstCompletion is read before setKnightDefeated, so the defeat message is shown only once
     * per world. Later calls still reapply the cleanup and the player flags.
     */
    private static void completeKnightEncounter(ServerLevel level, Entity defeatedKnight) {
        DarkWorldProgressData progress = DarkWorldProgressData.get(level);
        boolean firstCompletion = !progress.isKnightDefeated();
        progress.setKnightDefeated();
        disableRoaringSpawner(level);
        removeDuplicateEncounterEntities(level, defeatedKnight);
        for (ServerPlayer player : level.players()) {
            player.getPersistentData().putBoolean(KNIGHT_DEFEATED_KEY, true);
            player.getPersistentData().remove(BOARD_ENCOUNTER_ACTIVE_KEY);
            DARK_WORLD_ENTRY_TICK.remove(player.getUUID());
            removeBoundHands(player);
            if (firstCompletion) {
                player.displayClientMessage(Component.translatable("message.bielgg_spells.knight_defeated")
                        .withStyle(ChatFormatting.DARK_GRAY), false);
            }
        }
    }

    /**
     * Clears the boss lock and the sequence, and pushes the cooldown to the largest long value.
     * setDirty makes the storage save these changes.
     */
    private static void disableRoaringSpawner(ServerLevel level) {
        RoaringKnightDarkWorldSpawnData data = level.getDataStorage().computeIfAbsent(RoaringKnightDarkWorldSpawnData::load,
                RoaringKnightDarkWorldSpawnData::new, "roaring_knight_dark_world_spawn");
        data.clearBossLock();
        data.resetSequenceOnly();
        data.cooldownUntilOverworldDay = Long.MAX_VALUE;
        data.setDirty();
    }

    /**
     * Intro entities are always removed. Other knights are removed unless they are the defeated
     * one or are already in their death animation.
     */
    private static void removeDuplicateEncounterEntities(ServerLevel level, Entity defeatedKnight) {
        List<Entity> toRemove = new ArrayList<>();
        for (Entity entity : level.getAllEntities()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
            if (ROARING_KNIGHT_INTRO.equals(id)) toRemove.add(entity);
            else if (ROARING_KNIGHT.equals(id) && entity != defeatedKnight) {
                boolean dying = entity instanceof RoaringKnightEntity knight
                        && knight.getEntityData().get(RoaringKnightEntity.RK_DEATH_ANIM_STARTED);
                if (!dying) toRemove.add(entity);
            }
        }
        toRemove.forEach(Entity::discard);
    }

    /**
     * The effect is looked up by id. If it is not registered, there is nothing to remove.
     */
    private static void removeBoundHands(ServerPlayer player) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("roaring", "bound_hands"));
        if (effect != null) player.removeEffect(effect);
    }

    /**
     * Returns false when the roaring:roaring_fraud advancement is not loaded.
     */
    private static boolean hasRoaringKnightAdvancement(ServerPlayer player) {
        Advancement advancement = player.server.getAdvancements()
                .getAdvancement(new ResourceLocation("roaring", "roaring_fraud"));
        return advancement != null && player.getAdvancements().getOrStartProgress(advancement).isDone();
    }

    /**
     * Any knight or intro entity anywhere in the level suppresses spawning. The new knight appears
     * at the player's x and z on the board surface, turned 180 degrees from the player's yaw, and
     * is made persistent. The timer restarts only when the add succeeds, so a failed add is
     * retried 40 ticks later.
     */
    private static void ensureKnightEncounter(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        boolean encounterExists = false;
        for (Entity entity : level.getAllEntities()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
            if (ROARING_KNIGHT.equals(id) || ROARING_KNIGHT_INTRO.equals(id)) {
                encounterExists = true;
                break;
            }
        }
        if (encounterExists) return;
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ROARING_KNIGHT);
        if (type == null) return;
        Entity knight = type.create(level);
        if (!(knight instanceof LivingEntity livingKnight)) return;
        livingKnight.moveTo(player.getX(), BOARD_Y + 1.0D, player.getZ(), player.getYRot() + 180.0F, 0.0F);
        if (livingKnight instanceof Mob mob) mob.setPersistenceRequired();
        if (level.addFreshEntity(livingKnight)) {
            DARK_WORLD_ENTRY_TICK.put(player.getUUID(), level.getGameTime());
        }
    }

    /**
     * While the sequence is at stage 1 or 2, its spawn position follows the player across the
     * board on every tick.
     */
    private static void anchorPendingEncounterToPlayer(ServerPlayer player) {
        if (!ScarletTerrain.isInsideBoard(player.getX(), player.getZ())) return;
        RoaringKnightDarkWorldSpawnData data = player.serverLevel().getDataStorage()
                .computeIfAbsent(RoaringKnightDarkWorldSpawnData::load, RoaringKnightDarkWorldSpawnData::new,
                        "roaring_knight_dark_world_spawn");
        if (data.stage == 1 || data.stage == 2) setEncounterSpawnAtPlayer(player, data);
    }

    private static void setEncounterSpawnAtPlayer(ServerPlayer player) {
        RoaringKnightDarkWorldSpawnData data = player.serverLevel().getDataStorage()
                .computeIfAbsent(RoaringKnightDarkWorldSpawnData::load, RoaringKnightDarkWorldSpawnData::new,
                        "roaring_knight_dark_world_spawn");
        setEncounterSpawnAtPlayer(player, data);
    }

    /**
     * Skips the write when the spawn is unchanged, so per-tick anchoring does not mark the data
     * dirty on every tick.
     */
    private static void setEncounterSpawnAtPlayer(ServerPlayer player, RoaringKnightDarkWorldSpawnData data) {
        BlockPos spawn = new BlockPos(player.getBlockX(), BOARD_Y + 1, player.getBlockZ());
        if (data.hasSpawnPos && data.getSpawnPos().equals(spawn)) return;
        data.setSpawnPos(spawn);
        data.setDirty();
    }

    /**
     * Keeps the first knight or intro entity found, discards any others and moves the kept one to
     * the player, with intro entities placed half a block higher. If an entity was kept or the
     * sequence stage is above 0, the encounter is marked active and its timer restarts.
     */
    private static void reconcileExistingEncounter(ServerPlayer player) {
        if (!ScarletTerrain.isInsideBoard(player.getX(), player.getZ())) return;
        ServerLevel level = player.serverLevel();
        RoaringKnightDarkWorldSpawnData data = level.getDataStorage().computeIfAbsent(RoaringKnightDarkWorldSpawnData::load,
                RoaringKnightDarkWorldSpawnData::new, "roaring_knight_dark_world_spawn");
        setEncounterSpawnAtPlayer(player, data);
        Entity retained = null;
        for (Entity entity : level.getAllEntities()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
            if (!ROARING_KNIGHT.equals(id) && !ROARING_KNIGHT_INTRO.equals(id)) continue;
            if (retained != null) {
                entity.discard();
                continue;
            }
            retained = entity;
            double y = ROARING_KNIGHT_INTRO.equals(id) ? BOARD_Y + 1.5D : BOARD_Y + 1.0D;
            entity.moveTo(player.getX(), y, player.getZ(), player.getYRot() + 180.0F, 0.0F);
        }
        if (retained != null || data.stage > 0) {
            player.getPersistentData().putBoolean(BOARD_ENCOUNTER_ACTIVE_KEY, true);
            DARK_WORLD_ENTRY_TICK.put(player.getUUID(), level.getGameTime());
        }
    }

    /**
     * True when either the player's own flag or the level's progress data records the defeat.
     */
    private static boolean hasDefeatedKnight(Player player) {
        return player.getPersistentData().getBoolean(KNIGHT_DEFEATED_KEY)
                || (player.level() instanceof ServerLevel level && DarkWorldProgressData.get(level).isKnightDefeated());
    }

    /**
     * Identifies the Dark World by comparing the dimension's location id.
     */
    private static boolean isDarkWorld(ServerLevel level) {
        return level.dimension().location().equals(DarkWorldRegistry.DARK_WORLD_ID);
    }

}
