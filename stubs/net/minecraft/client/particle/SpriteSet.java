// Stand-in for Minecraft.
package net.minecraft.client.particle;

import com.google.gson.*;
import java.util.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;

public class SpriteSet {
    private final List<ResourceLocation> sprites = new ArrayList<>();
    public SpriteSet(ResourceLocation id) {
        JsonObject json = ModelManager.read(new ResourceLocation(id.getNamespace(), "particles/" + id.getPath() + ".json"));
        if (json != null) for (JsonElement texture : json.getAsJsonArray("textures")) sprites.add(new ResourceLocation(texture.getAsString()));
    }
    /**
     * An empty set gives null here, where Minecraft's fails.
     */
    public ResourceLocation get(RandomSource random) { return sprites.isEmpty() ? null : sprites.get(random.nextInt(sprites.size())); }
}
