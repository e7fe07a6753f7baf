// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.biome.*;

public record Structure(HolderSet<Biome> biomes) {
    /**
     * Decodes only "biomes"; Minecraft structures carry more fields.
     */
    public static final Codec<Structure> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(Structure::biomes)).apply(i, Structure::new));
}
