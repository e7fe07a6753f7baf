// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }
    /**
     * Nothing can be granted here, so only an advancement with no criteria counts as done.
     */
    public boolean isDone() { return granted.containsAll(advancement.criteria()); }
}
