// Stand-in for Forge's mod loading and the integrated game.
package standin;

import com.mojang.authlib.*;
import io.redspace.ironsspellbooks.api.registry.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.mcreator.roaring.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public final class Game {
    /**
     * A fixed seed for the one world; the game picks a random seed for a new world unless one is
     * set.
     */
    public static final long SEED = 0L;
    private static MinecraftServer server;
    private static ServerPlayer player;
    private static Minecraft client;
    private static int chatSeen, actionBarSeen;

    private Game() {}

    public static synchronized void start() {
        if (server != null) return;
        try {
            ClassLoader loader = Game.class.getClassLoader();
            Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            Matcher ids = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            List<String> mods = new ArrayList<>();
            while (ids.find()) mods.add(ids.group(1));
            mods.forEach(ModList.get()::addLoaded);
            for (Class<?> c : List.of(Blocks.class, Fluids.class, Items.class, EntityType.class, Attributes.class, SoundEvents.class, AttributeRegistry.class)) Class.forName(c.getName(), true, loader);
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            ModLoadingContext.get().setActiveNamespace("roaring");
            RoaringMod.register(modBus);
            ModLoadingContext.get().setActiveNamespace(mods.get(0));
            try (var files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/minecraftforge/fml/common/Mod;")) continue;
                    Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.'), false, loader);
                    // Only the @Mod class for the first id in mods.toml is constructed, while
                    // Forge constructs one for each declared mod.
                    if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(mods.get(0))) c.getConstructor().newInstance();
                }
            }
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry.key(), registry));
            ForgeHooks.modifyAttributes(modBus);
            FMLCommonSetupEvent common = new FMLCommonSetupEvent();
            modBus.post(common);
            common.runEnqueuedWork();
            FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
            modBus.post(clientSetup);
            clientSetup.runEnqueuedWork();
            client = new Minecraft(modBus);
            server = new MinecraftServer(SEED);
            ServerLevel overworld = server.overworld();
            player = new ServerPlayer(server, overworld, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
            // The player is placed at the top of column 0,0; the game places a new player at the
            // level's spawn point.
            player.moveTo(0.5D, overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5D, 0.0F, 0.0F);
            server.getPlayerList().placeNewPlayer(player);
            followPlayer();
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
        MixinAgent.check();
    }

    private static void followPlayer() {
        if (client.f_91073_ == null || !client.f_91073_.dimension().equals(player.level().dimension())) {
            client.setLevel(new ClientLevel(player.level()));
            client.f_91074_ = new LocalPlayer(client.f_91073_, player.getGameProfile());
        }
        client.f_91074_.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
    }

    public static MinecraftServer server() { start(); return server; }
    public static ServerLevel overworld() { return server().overworld(); }
    public static ServerLevel level(ResourceKey<Level> key) { return server().getLevel(key); }
    public static ServerPlayer player() { start(); return player; }
    public static Minecraft client() { start(); return client; }

    public static synchronized String runCommand(String command) {
        told();
        server().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
        return told();
    }

    public static synchronized String told() {
        StringBuilder out = new StringBuilder();
        for (Component c : player().chatMessages.subList(chatSeen, player.chatMessages.size())) out.append(c.getString()).append('\n');
        for (Component c : player.actionBarMessages.subList(actionBarSeen, player.actionBarMessages.size())) out.append("[action bar] ").append(c.getString()).append('\n');
        chatSeen = player.chatMessages.size();
        actionBarSeen = player.actionBarMessages.size();
        return out.toString().strip();
    }

    public static synchronized void tick(int ticks) {
        start();
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            followPlayer();
            client.tick();
        }
        MixinAgent.check();
    }

    public static synchronized GuiGraphics renderFrame() {
        start();
        followPlayer();
        GuiGraphics gui = client.render(1.0F);
        MixinAgent.check();
        return gui;
    }
}
