// Stand-in for Forge's mixin launch.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public class MixinAgent {
    private static final List<String> PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/blaze3d/", "com/mojang/math/",
            "software/bernie/", "top/theillusivec4/", "io/redspace/", "net/mcreator/", "me/jellysquid/", "net/irisshaders/", "com/example/");
    private static final ClassLoader LOADER = MixinAgent.class.getClassLoader();
    private static IConsumer<MixinEnvironment.Phase> phase;
    private static Service service;
    public static volatile Throwable failure;

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        Mixins.addConfiguration("bielgg_spells.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phase.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
                if (name == null || loader != LOADER || name.startsWith("com/example/chaotic_world_content/mixin/") || PACKAGES.stream().noneMatch(name::startsWith)) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // A failed transform leaves the class unmodified and is raised only later by
                    // check; under Forge a required mixin that fails to apply stops the game
                    // during class loading.
                    if (failure == null) failure = t;
                    System.err.println("[standin] mixin transform of " + name + " failed: " + t);
                    return null;
                }
            }
        });
    }

    public static void check() { if (failure != null) throw new IllegalStateException("a mixin failed to apply", failure); }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public Service() { service = this; }
        IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
        public void wire(MixinEnvironment.Phase p, IConsumer<MixinEnvironment.Phase> consumer) { super.wire(p, consumer); phase = consumer; }
        public String getName() { return "Standalone"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
        protected ILogger createLogger(String name) {
            return new LoggerAdapterConsole(name) {
                public void log(Level level, String msg, Object... params) { if (level.compareTo(Level.WARN) <= 0) super.log(level, msg, params); }
                public void log(Level level, String msg, Throwable t) { if (level.compareTo(Level.WARN) <= 0) super.log(level, msg, t); }
            };
        }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
            try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, flags);
                return node;
            }
        }
    }

    public static class Properties implements IGlobalPropertyService {
        private final Map<String, Object> map = new HashMap<>();
        record Key(String name) implements IPropertyKey {}
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { map.put(((Key) key).name(), value); }
        public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(((Key) key).name(), def); }
        public String getPropertyString(IPropertyKey key, String def) { Object v = getProperty(key); return v == null ? def : v.toString(); }
    }
}
