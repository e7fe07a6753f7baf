/*
 * Drives a GeckoLib model for RustyMechanismEntity from the entity's sequence state and sequence
 * tick. getTextureResource switches from the rusty to the restored texture at state 6.
 * setCustomAnimations runs the superclass step, then on every call rescales, shows or hides and
 * rotates named bones from the state and the time. The helper methods use getBone(...).ifPresent,
 * so names missing from the geometry are skipped without error.
 */
package com.example.chaotic_world_content.client.spamton;

import com.example.chaotic_world_content.spamton.RustyMechanismEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public final class RustyMechanismModel extends DefaultedEntityGeoModel<RustyMechanismEntity> {
    private static final ResourceLocation MODEL = id("geo/entity/spamton_neo.geo.json");
    private static final ResourceLocation RUSTY = id("textures/entity/spamton_neo_rusty.png");
    private static final ResourceLocation RESTORED = id("textures/entity/spamton_neo.png");
    private static final ResourceLocation ANIMATION = id("animations/entity/spamton_neo.animation.json");

    public RustyMechanismModel() {
        super(id("rusty_mechanism"));
    }

    @Override
    public ResourceLocation getModelResource(RustyMechanismEntity entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getAnimationResource(RustyMechanismEntity entity) {
        return ANIMATION;
    }

    @Override
    public ResourceLocation getTextureResource(RustyMechanismEntity entity) {
        return entity.getSequenceState() >= 6 ? RESTORED : RUSTY;
    }

    @Override
    public void setCustomAnimations(RustyMechanismEntity entity, long instanceId,
                                     AnimationState<RustyMechanismEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);
        int state = entity.getSequenceState();
        // Adding the partial tick lets the state 3 and 4 ramps advance smoothly between ticks.
        float time = entity.getSequenceTick() + animationState.getPartialTick();

        // The head grows in during state 4 and stays full size afterwards.
        float headScale = state < 4 ? 0.001F
                : state == 4
                ? Mth.m_14036_(time / 60.0F, 0.001F, 1.0F)
                : 1.0F;
        // Height scales by headScale * (0.74 + 0.26 * headScale): at time 30 in state 4 that is
        // 0.5 * 0.87 = 0.435, and at full size it is 1.
        scale("head", headScale, headScale * (0.74F + headScale * 0.26F), headScale);
        // The head is hidden before state 4, so its tiny scale there is never seen.
        show("head", state >= 4);

        // These five bones are hidden in every state.
        show("heartSocket", false);
        show("leftPhone", false);
        show("rightPhone", false);
        show("leftCannon", false);
        show("deadEyes", false);

        // The limb pose ramps in over state 3: at time 27.5 it is 0.5, so leftUpperArm turns 4
        // degrees on X and -5 on Z, and the full pose holds from state 4 on.
        float pose = state < 3 ? 0.0F
                : state == 3
                ? Mth.m_14036_(time / 55.0F, 0.0F, 1.0F)
                : 1.0F;
        rotate("leftUpperArm", 8.0F * pose, 0.0F, -10.0F * pose);
        rotate("rightUpperArm", 8.0F * pose, 0.0F, 10.0F * pose);
        rotate("leftLowerArm", -3.0F * pose, 0.0F, -2.0F * pose);
        rotate("rightLowerArm", 3.0F * pose, 0.0F, 2.0F * pose);
        rotate("leftUpperLeg", 5.0F * pose, 0.0F, -2.0F * pose);
        rotate("rightUpperLeg", -3.0F * pose, 0.0F, 2.0F * pose);
        rotate("leftWing", 0.0F, -7.0F * pose, -4.0F * pose);
        rotate("rightWing", 0.0F, 7.0F * pose, 4.0F * pose);

        // Wires show in every state except 2.
        boolean attached = state == 0
                || state == 1
                || state >= 3;
        for (int i = 0; i < 10; i++) {
            show("wire" + i, attached);
        }

        if (state == 4) {
            // The shake fades as the head grows: at headScale 0.5 the X swing reaches at most 4.5
            // degrees, and at full size it is 0.
            float distortion = Mth.m_14031_(time * 0.85F) * (1.0F - headScale) * 9.0F;
            rotate("head", distortion, -distortion * 0.6F, distortion * 0.4F);
        } else {
            // The rotation is reset outside state 4 so the shake does not remain on the head.
            rotate("head", 0.0F, 0.0F, 0.0F);
        }
    }

    private void rotate(String name, float x, float y, float z) {
        getBone(name).ifPresent(bone -> {
            // Inputs are degrees; 0.017453292 is pi/180, which converts them to radians.
            bone.setRotX(x * 0.017453292F);
            bone.setRotY(y * 0.017453292F);
            bone.setRotZ(z * 0.017453292F);
        });
    }

    private void scale(String name, float x, float y, float z) {
        getBone(name).ifPresent(bone -> {
            bone.setScaleX(x);
            bone.setScaleY(y);
            bone.setScaleZ(z);
        });
    }

    private void show(String name, boolean visible) {
        getBone(name).ifPresent(bone -> bone.setHidden(!visible));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("bielgg_spells", path);
    }
}
