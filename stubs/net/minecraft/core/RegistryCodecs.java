// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.List;
import net.minecraft.resources.*;

public final class RegistryCodecs {
    private RegistryCodecs() {}
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        Codec<Holder<E>> element = RegistryFixedCodec.create(registryKey);
        return (ops, in) -> {
            DataResult<List<Holder<E>>> list = element.listOf().read(ops, in);
            // Tag references such as #name are not handled; Minecraft's version also decodes a tag
            // name into a named HolderSet.
            return list.result().isPresent() ? list.map(HolderSet::direct) : element.read(ops, in).map(HolderSet::direct);
        };
    }
}
