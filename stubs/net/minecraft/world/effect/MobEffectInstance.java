// Stand-in for Minecraft.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    /**
     * The duration is not kept.
     */
    public MobEffectInstance(MobEffect effect, int duration) { this.effect = effect; }
    public MobEffect getEffect() { return effect; }
}
