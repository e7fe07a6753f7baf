// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.*;

public record Advancement(ResourceLocation id, List<String> criteria) {
    public ResourceLocation getId() { return id; }
}
