// Stand-in for Forge.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.resources.*;

public abstract class ModelEvent extends net.minecraftforge.eventbus.api.Event {
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ResourceLocation> models;
        public RegisterAdditional(Set<ResourceLocation> models) { this.models = models; }
        public void register(ResourceLocation model) { models.add(model); }
    }
}
