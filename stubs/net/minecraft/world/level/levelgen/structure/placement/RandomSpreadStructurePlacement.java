// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;

public record RandomSpreadStructurePlacement(int spacing, int separation, int salt) {
    /**
     * Lacks Minecraft's check that separation is below spacing; larger separation gives range 1.
     */
    public static final Codec<RandomSpreadStructurePlacement> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(1, 4096).fieldOf("spacing").forGetter(RandomSpreadStructurePlacement::spacing),
            Codec.intRange(0, 4096).fieldOf("separation").forGetter(RandomSpreadStructurePlacement::separation),
            Codec.INT.fieldOf("salt").forGetter(RandomSpreadStructurePlacement::salt)
    ).apply(i, RandomSpreadStructurePlacement::new));
    public ChunkPos getPotentialStructureChunk(long seed, int chunkX, int chunkZ) {
        int rx = Math.floorDiv(chunkX, spacing), rz = Math.floorDiv(chunkZ, spacing), range = Math.max(1, spacing - separation);
        RandomSource random = RandomSource.create(rx * 341873128712L + rz * 132897987541L + seed + salt);
        return new ChunkPos(rx * spacing + random.nextInt(range), rz * spacing + random.nextInt(range));
    }
}
