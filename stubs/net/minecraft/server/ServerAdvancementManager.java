// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public void add(Advancement advancement) { advancements.put(advancement.getId(), advancement); }
    public Advancement getAdvancement(ResourceLocation id) { return advancements.get(id); }
}
