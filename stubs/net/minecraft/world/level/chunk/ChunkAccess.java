// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;

public abstract class ChunkAccess implements BlockGetter {
    protected final ChunkPos chunkPos;
    protected final Level level;
    protected final LevelChunkSection[] sections = new LevelChunkSection[getSectionsCount()];
    protected final Map<Heightmap.Types, Heightmap> heightmaps = new EnumMap<>(Heightmap.Types.class);
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<Structure, StructureStart> structureStarts = new HashMap<>();
    protected ChunkAccess(ChunkPos chunkPos, Level level) { this.chunkPos = chunkPos; this.level = level; Arrays.setAll(sections, i -> new LevelChunkSection()); }
    public ChunkPos getPos() { return chunkPos; }
    public ChunkPos m_7697_() { return chunkPos; }
    public LevelAccessor getWorldForge() { return level; }
    public LevelChunkSection[] getSections() { return sections; }
    public BlockState getBlockState(BlockPos pos) { return isOutsideBuildHeight(pos.getY()) ? Blocks.AIR.m_49966_() : sections[getSectionIndex(pos.getY())].getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15); }
    /**
     * The moved flag is ignored, and no onRemove or onPlace callbacks run, as they do in
     * Minecraft's chunk.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean moved) {
        if (isOutsideBuildHeight(pos.getY())) return null;
        BlockState old = sections[getSectionIndex(pos.getY())].setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state);
        if (old == state) return null;
        heightmaps.values().forEach(h -> h.m_64249_(pos.getX() & 15, pos.getY(), pos.getZ() & 15, state));
        BlockPos key = pos.m_7949_();
        if (old.getBlock() != state.getBlock()) blockEntities.remove(key);
        BlockEntity be = blockEntities.get(key);
        if (be != null) be.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(key, state)) != null) { be.setLevel(level); blockEntities.put(key, be); }
        return old;
    }
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) { return setBlockState(pos, state, moved); }
    public Map<BlockPos, BlockEntity> m_62954_() { return blockEntities; }
    public StructureStart getStartForStructure(Structure structure) { return structureStarts.get(structure); }
    public void setStartForStructure(Structure structure, StructureStart start) { structureStarts.put(structure, start); }
    public Heightmap m_6005_(Heightmap.Types type) { return heightmaps.computeIfAbsent(type, t -> new Heightmap(this, t)); }
    public int getHeight(Heightmap.Types type, int x, int z) { return m_6005_(type).getFirstAvailable(x & 15, z & 15) - 1; }
    /**
     * The clamp applies to the block height, but the row within the section still comes from the
     * unclamped y & 3. Minecraft clamps the quart y first and takes its low bits after.
     */
    public Holder<Biome> getNoiseBiome(int x, int y, int z) { return sections[getSectionIndex(Math.max(getMinBuildHeight(), Math.min(getMaxBuildHeight() - 1, y << 2)))].biomes[(y & 3) << 4 | (z & 3) << 2 | x & 3]; }
    public void fillBiomesFromNoise(BiomeResolver resolver, Climate.Sampler sampler) {
        for (int s = 0; s < sections.length; s++) for (int i = 0; i < 64; i++) sections[s].biomes[i] = resolver.getNoiseBiome(chunkPos.x * 4 + (i & 3), (getMinBuildHeight() >> 2) + s * 4 + (i >> 4), chunkPos.z * 4 + (i >> 2 & 3), sampler);
    }
}
