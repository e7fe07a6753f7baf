// Stand-in for GeckoLib.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animation.*;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, List<GeoBone>> MODELS = new HashMap<>();
    private List<GeoBone> current = List.of();
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {}
    public Optional<GeoBone> getBone(String name) { return find(current, name); }
    public List<GeoBone> getBakedModel(ResourceLocation location) { return current = MODELS.computeIfAbsent(location, GeoModel::load); }
    /**
     * The animation file from getAnimationResource is never read, so bones move only through
     * setCustomAnimations; GeckoLib also applies the keyframes of the animations its controllers
     * set.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
        getBakedModel(getModelResource(animatable));
        animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().forEach(c -> c.process(state));
        setCustomAnimations(animatable, instanceId, state);
    }
    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        for (GeoBone bone : bones) {
            Optional<GeoBone> found = bone.name.equals(name) ? Optional.of(bone) : find(bone.children, name);
            if (found.isPresent()) return found;
        }
        return Optional.empty();
    }
    private static List<GeoBone> load(ResourceLocation location) {
        JsonObject json = ModelManager.read(location);
        if (json == null) throw new IllegalArgumentException("Unable to find model " + location);
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> top = new ArrayList<>();
        for (JsonElement geometry : array(json, "minecraft:geometry")) {
            for (JsonElement element : array(geometry.getAsJsonObject(), "bones")) {
                JsonObject b = element.getAsJsonObject();
                GeoBone bone = new GeoBone(b.get("name").getAsString(), vec(b, "pivot", 1), vec(b, "rotation", (float) Math.PI / 180));
                for (JsonElement c : array(b, "cubes")) {
                    // Cubes become plain boxes from origin and size, ignoring the UVs, inflate and
                    // cube rotation that GeckoLib applies.
                    float[] from = vec(c.getAsJsonObject(), "origin", 1 / 16F), size = vec(c.getAsJsonObject(), "size", 1 / 16F);
                    bone.quads.addAll(BakedQuad.cube(from, new float[]{from[0] + size[0], from[1] + size[1], from[2] + size[2]}));
                }
                bones.put(bone.name, bone);
                (b.has("parent") ? bones.get(b.get("parent").getAsString()).children : top).add(bone);
            }
        }
        return top;
    }
    private static JsonArray array(JsonObject json, String key) { return json.has(key) ? json.getAsJsonArray(key) : new JsonArray(); }
    private static float[] vec(JsonObject json, String key, float scale) {
        float[] v = new float[3];
        for (int i = 0; i < 3 && json.has(key); i++) v[i] = json.getAsJsonArray(key).get(i).getAsFloat() * scale;
        return v;
    }
}
