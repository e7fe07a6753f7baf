// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;

public interface Component extends Message {
    Style getStyle();
    List<Component> getSiblings();
    String getContentsString();
    default String getString() { StringBuilder b = new StringBuilder(getContentsString()); getSiblings().forEach(s -> b.append(s.getString())); return b.toString(); }
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237113_(String text) { return literal(text); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key) { return new MutableComponent(key, new Object[0]); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
}
