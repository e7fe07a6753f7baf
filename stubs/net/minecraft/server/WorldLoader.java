// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.structure.*;

/**
 * Builds the registries by hand: an overworld dimension type, a plains biome, the overworld noise
 * settings, the damage types from DamageTypes.bootstrap and an overworld stem. It then adds every
 * JSON file found for six of these registries under each data folder on the classpath. Minecraft's
 * WorldLoader instead loads the data packs chosen by the config it is given.
 */
final class WorldLoader {
    static RegistryAccess load() {
        List<MappedRegistry<?>> all = new ArrayList<>();
        MappedRegistry<DimensionType> types = create(all, Registries.DIMENSION_TYPE);
        MappedRegistry<Biome> biomes = create(all, Registries.BIOME);
        MappedRegistry<ConfiguredFeature<?, ?>> features = create(all, Registries.CONFIGURED_FEATURE);
        MappedRegistry<Structure> structures = create(all, Registries.STRUCTURE);
        MappedRegistry<StructureSet> structureSets = create(all, Registries.STRUCTURE_SET);
        MappedRegistry<NoiseGeneratorSettings> noise = create(all, Registries.NOISE_SETTINGS);
        MappedRegistry<DamageType> damageTypes = create(all, Registries.DAMAGE_TYPE);
        MappedRegistry<LevelStem> stems = create(all, Registries.LEVEL_STEM);
        RegistryAccess access = new RegistryAccess.ImmutableRegistryAccess(all);
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        Holder<DimensionType> overworld = types.register(ResourceKey.create(Registries.DIMENSION_TYPE, new ResourceLocation("overworld")), new DimensionType());
        Holder<Biome> plains = biomes.register(ResourceKey.create(Registries.BIOME, new ResourceLocation("plains")), new Biome());
        Holder<NoiseGeneratorSettings> settings = noise.register(NoiseGeneratorSettings.OVERWORLD, NoiseGeneratorSettings.overworld());
        DamageTypes.bootstrap(damageTypes);
        stems.register(ResourceKey.create(Registries.LEVEL_STEM, new ResourceLocation("overworld")), new LevelStem(overworld, new NoiseBasedChunkGenerator(new FixedBiomeSource(plains), settings)));
        // Noise settings and damage types get no JSON pass here.
        read(ops, types, DimensionType.DIRECT_CODEC);
        read(ops, biomes, Biome.DIRECT_CODEC);
        read(ops, features, ConfiguredFeature.DIRECT_CODEC);
        read(ops, structures, Structure.DIRECT_CODEC);
        read(ops, structureSets, StructureSet.DIRECT_CODEC);
        read(ops, stems, LevelStem.CODEC);
        return access;
    }

    private static <T> MappedRegistry<T> create(List<MappedRegistry<?>> all, ResourceKey<? extends Registry<T>> key) { MappedRegistry<T> registry = new MappedRegistry<>(key); all.add(registry); return registry; }

    private static <T> void read(RegistryOps<JsonElement> ops, MappedRegistry<T> registry, Codec<T> codec) {
        String folder = registry.key().location().getPath();
        try {
            for (URI data : Collections.list(WorldLoader.class.getClassLoader().getResources("data")).stream().map(url -> URI.create(url.toString())).toList()) {
                if (data.getScheme().equals("jar")) try { FileSystems.newFileSystem(data, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
                try (Stream<Path> files = Files.walk(Path.of(data))) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String[] parts = Path.of(data).relativize(file).toString().replace('\\', '/').split("/", 2);
                        if (parts.length < 2 || !parts[1].startsWith(folder + "/")) continue;
                        ResourceLocation id = new ResourceLocation(parts[0], parts[1].substring(folder.length() + 1, parts[1].length() - 5));
                        T value = codec.parse(ops, JsonParser.parseString(Files.readString(file))).getOrThrow(false, error -> { throw new IllegalStateException("Could not load " + id + ": " + error); });
                        registry.register(ResourceKey.create(registry.key(), id), value);
                    }
                }
            }
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }
}
