// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.flat;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.*;

public class FlatLevelGeneratorSettings {
    /**
     * Decodes only structure_overrides; Minecraft also reads layers, biome, lakes and features.
     */
    public static final Codec<FlatLevelGeneratorSettings> f_70347_ = RecordCodecBuilder.create(i -> i.group(
            RegistryCodecs.homogeneousList(Registries.STRUCTURE_SET).optionalFieldOf("structure_overrides").forGetter(FlatLevelGeneratorSettings::m_209810_)
    ).apply(i, FlatLevelGeneratorSettings::new));
    private final Optional<HolderSet<StructureSet>> structureOverrides;
    public FlatLevelGeneratorSettings(Optional<HolderSet<StructureSet>> structureOverrides) { this.structureOverrides = structureOverrides; }
    public Optional<HolderSet<StructureSet>> m_209810_() { return structureOverrides; }
    public BiomeGenerationSettings m_226294_(Holder<Biome> biome) { return BiomeGenerationSettings.EMPTY; }
}
