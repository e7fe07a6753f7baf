// Stand-in for Forge.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private final ResourceLocation name;
    private final Supplier<String> networkProtocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name; this.networkProtocolVersion = networkProtocolVersion; this.clientAcceptedVersions = clientAcceptedVersions; this.serverAcceptedVersions = serverAcceptedVersions;
    }
    public ResourceLocation getName() { return name; }
    public String getNetworkProtocolVersion() { return networkProtocolVersion.get(); }
    public boolean tryClientVersionOnServer(String clientVersion) { return clientAcceptedVersions.test(clientVersion); }
    public boolean tryServerVersionOnClient(String serverVersion) { return serverAcceptedVersions.test(serverVersion); }
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(index)) throw new IllegalArgumentException("Duplicate message id " + index + " on " + name);
        Message<M> message = new Message<>(index, type, encoder, decoder, handler);
        byId.put(index, message);
        byType.put(type, message);
    }
    public <M> FriendlyByteBuf encode(M msg) {
        Message<M> message = (Message<M>) byType.get(msg.getClass());
        if (message == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // The id goes out as a VarInt here, where Forge writes a single byte.
        buf.writeVarInt(message.id());
        message.encoder().accept(msg, buf);
        return buf;
    }
    public NetworkEvent.Context receive(FriendlyByteBuf buf) {
        // An unregistered id fails here with NullPointerException; Forge logs it and drops the
        // packet.
        Message<Object> message = (Message<Object>) byId.get(buf.readVarInt());
        NetworkEvent.Context context = new NetworkEvent.Context();
        message.handler().accept(message.decoder().apply(buf), () -> context);
        return context;
    }
}
