// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;

public record ChunkGeneratorStructureState(RandomState randomState, long getLevelSeed, List<Holder<StructureSet>> possibleStructureSets) {
    /**
     * Keeps every set; Minecraft filters them by biomeSource.
     */
    public static ChunkGeneratorStructureState m_255343_(RandomState random, long seed, BiomeSource biomeSource, Stream<Holder<StructureSet>> sets) { return new ChunkGeneratorStructureState(random, seed, sets.toList()); }
}
