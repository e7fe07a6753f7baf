// Stand-in for GeckoLib.
package software.bernie.geckolib.model;

public class DefaultedEntityGeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> extends DefaultedGeoModel<T> {
    public DefaultedEntityGeoModel(net.minecraft.resources.ResourceLocation asset) { super(asset, "entity"); }
}
