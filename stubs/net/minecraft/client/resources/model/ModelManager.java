// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

/**
 * Loads item models straight from classpath JSON when built and keeps only the parent chain:
 * builtin/entity gives a custom renderer and item/generated gives two flat faces. Elements,
 * textures and block states are ignored, unlike the game's baking.
 */
public class ModelManager {
    private final BakedModel missing = new Baked(BakedQuad.cube(new float[]{0, 0, 0}, new float[]{1, 1, 1}), false);
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();
    public ModelManager(Set<ResourceLocation> additional) {
        Set<ResourceLocation> ids = new LinkedHashSet<>(additional);
        for (ResourceLocation item : BuiltInRegistries.ITEM.keySet()) ids.add(new ModelResourceLocation(item, "inventory"));
        for (ResourceLocation id : ids) {
            JsonObject json = read(new ResourceLocation(id.getNamespace(), "models/" + (id instanceof ModelResourceLocation m && m.variant.equals("inventory") ? "item/" : "") + id.getPath() + ".json"));
            if (json != null) models.put(id, bake(json));
        }
    }
    public BakedModel m_119422_(ModelResourceLocation id) { return models.getOrDefault(id, missing); }
    public BakedModel m_119409_() { return missing; }
    private static BakedModel bake(JsonObject json) {
        List<BakedQuad> quads = new ArrayList<>();
        for (JsonObject at = json; at != null && at.has("parent"); ) {
            ResourceLocation parent = new ResourceLocation(at.get("parent").getAsString());
            if (parent.equals(new ResourceLocation("builtin/entity"))) return new Baked(quads, true);
            if (parent.equals(new ResourceLocation("item/generated"))) for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH}) quads.add(BakedQuad.face(side, new float[]{0, 0, 0.46875F}, new float[]{1, 1, 0.53125F}, new float[]{0, 0, 1, 1}));
            at = read(new ResourceLocation(parent.getNamespace(), "models/" + parent.getPath() + ".json"));
        }
        return new Baked(quads, false);
    }
    public static JsonObject read(ResourceLocation file) {
        try (InputStream in = ModelManager.class.getClassLoader().getResourceAsStream("assets/" + file.getNamespace() + "/" + file.getPath())) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    private record Baked(List<BakedQuad> quads, boolean isCustomRenderer) implements BakedModel {
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) { return quads; }
    }
}
