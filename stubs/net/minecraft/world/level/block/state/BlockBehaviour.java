// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public boolean isRandomlyTicking(BlockState state) { return properties.randomTicks; }
    public static class Properties {
        float destroyTime;
        boolean collision = true, randomTicks, air;
        ToIntFunction<BlockState> light = state -> 0;
        public static Properties of() { return new Properties(); }
        /**
         * The explosion resistance is discarded; Minecraft stores it separately.
         */
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0.0F); }
        public Properties noCollission() { collision = false; return this; }
        /**
         * Does nothing here, whereas Minecraft marks the block as not occluding its neighbours.
         */
        public Properties noOcclusion() { return this; }
        public Properties randomTicks() { randomTicks = true; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { this.light = light; return this; }
        public Properties air() { air = true; return this; }
    }
    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
        public Block getBlock() { return owner; }
        public Block m_60734_() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean m_60713_(Block block) { return owner == block; }
        /**
         * Reading a property the state lacks throws NullPointerException here, where Minecraft
         * throws IllegalArgumentException.
         */
        public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), property.getName()); }
        public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
            Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
            changed.put(property, value);
            // A missing property or value throws NullPointerException here, where Minecraft throws
            // IllegalArgumentException.
            return Objects.requireNonNull(owner.getStateDefinition().with(changed), property.getName() + "=" + value);
        }
        public boolean isAir() { return owner.properties.air; }
        public boolean blocksMotion() { return owner.properties.collision && !isAir(); }
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }
        /**
         * Always divides by 30. Minecraft divides by 100 when the player cannot harvest the block
         * for drops.
         */
        public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { float h = getDestroySpeed(level, pos); return h == -1.0F ? 0.0F : player.m_36281_((BlockState) this) / h / 30.0F; }
        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_((BlockState) this, level, pos, random); }
        public boolean isRandomlyTicking() { return owner.isRandomlyTicking((BlockState) this); }
    }
}
