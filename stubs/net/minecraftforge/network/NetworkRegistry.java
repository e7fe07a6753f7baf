// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final String ABSENT = "ABSENT \uD83E\uDD14";
    private static final List<SimpleChannel> CHANNELS = new CopyOnWriteArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
        // Channels with the same name are all kept and each is validated; Forge rejects a second
        // registration of a name.
        CHANNELS.add(channel);
        return channel;
    }
    public static Map<ResourceLocation, String> validateClientChannels(Map<ResourceLocation, String> clientVersions) { return validate(clientVersions, true); }
    public static Map<ResourceLocation, String> validateServerChannels(Map<ResourceLocation, String> serverVersions) { return validate(serverVersions, false); }
    private static Map<ResourceLocation, String> validate(Map<ResourceLocation, String> peer, boolean peerIsClient) {
        Map<ResourceLocation, String> rejected = new LinkedHashMap<>();
        for (SimpleChannel channel : CHANNELS) {
            String version = peer.getOrDefault(channel.getName(), ABSENT);
            boolean ok = peerIsClient ? channel.tryClientVersionOnServer(version) : channel.tryServerVersionOnClient(version);
            if (!ok) rejected.put(channel.getName(), version);
        }
        return rejected;
    }
}
