// Stand-in for GeckoLib.
package software.bernie.geckolib.util;

public final class GeckoLibUtil {
    /**
     * Always one cache kind; GeckoLib picks by animatable type.
     */
    public static software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache createInstanceCache(software.bernie.geckolib.core.animatable.GeoAnimatable animatable) { return new software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache(animatable); }
}
