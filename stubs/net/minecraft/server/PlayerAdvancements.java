// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    /**
     * The progress is created without the advancement's criteria and requirements, which Minecraft
     * loads into it before returning.
     */
    public AdvancementProgress getOrStartProgress(Advancement advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }
}
