// Stand-in for GeckoLib.
package software.bernie.geckolib.model;

public class DefaultedItemGeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> extends DefaultedGeoModel<T> {
    public DefaultedItemGeoModel(net.minecraft.resources.ResourceLocation asset) { super(asset, "item"); }
}
