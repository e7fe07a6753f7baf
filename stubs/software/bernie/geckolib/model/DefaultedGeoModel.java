// Stand-in for GeckoLib.
package software.bernie.geckolib.model;

import net.minecraft.resources.*;

public abstract class DefaultedGeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation asset;
    private final String subtype;
    protected DefaultedGeoModel(ResourceLocation asset, String subtype) { this.asset = asset; this.subtype = subtype; }
    private ResourceLocation path(String prefix, String suffix) { return new ResourceLocation(asset.getNamespace(), prefix + subtype + "/" + asset.getPath() + suffix); }
    public ResourceLocation getModelResource(T animatable) { return path("geo/", ".geo.json"); }
    public ResourceLocation getTextureResource(T animatable) { return path("textures/", ".png"); }
    public ResourceLocation getAnimationResource(T animatable) { return path("animations/", ".animation.json"); }
}
