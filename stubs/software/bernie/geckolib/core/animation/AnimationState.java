// Stand-in for GeckoLib.
package software.bernie.geckolib.core.animation;

public class AnimationState<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {
    private final T animatable;
    private final float partialTick;
    public AnimationState(T animatable, float partialTick) { this.animatable = animatable; this.partialTick = partialTick; }
    public float getPartialTick() { return partialTick; }
}
