// Stand-in for GeckoLib.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.object.*;

public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;
    public PlayState playState = PlayState.STOP;
    /**
     * The transition ticks are ignored; GeckoLib blends animations over them.
     */
    public AnimationController(T animatable, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }
    public void process(AnimationState<T> state) { playState = handler.handle(state); }
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
