// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import org.joml.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();
    long getInstanceId(T animatable);
    default List<AutoGlowingGeoLayer<T>> getRenderLayers() { return List.of(); }
    default void defaultRender(PoseStack pose, T animatable, MultiBufferSource buffers, float partialTick, int light) {
        List<GeoBone> bones = actuallyRender(pose, animatable, buffers.m_6299_(RenderType.m_110458_(getGeoModel().getTextureResource(animatable))), partialTick, light);
        for (AutoGlowingGeoLayer<T> layer : getRenderLayers()) layer.render(pose, animatable, bones, buffers);
    }
    default List<GeoBone> actuallyRender(PoseStack pose, T animatable, VertexConsumer buffer, float partialTick, int light) {
        GeoModel<T> model = getGeoModel();
        model.handleAnimations(animatable, getInstanceId(animatable), new AnimationState<>(animatable, partialTick));
        List<GeoBone> bones = model.getBakedModel(model.getModelResource(animatable));
        reRender(bones, pose, buffer, light);
        return bones;
    }
    default void reRender(List<GeoBone> bones, PoseStack pose, VertexConsumer buffer, int light) { for (GeoBone bone : bones) renderRecursively(pose, bone, buffer, light); }
    default void renderRecursively(PoseStack pose, GeoBone bone, VertexConsumer buffer, int light) {
        if (bone.hidden) return;
        float[] p = bone.pivot;
        pose.m_85836_();
        pose.m_252880_(p[0] / 16, p[1] / 16, p[2] / 16);
        pose.m_252781_(new Quaternionf().rotationZYX(bone.rotZ, bone.rotY, bone.rotX));
        pose.m_85841_(bone.scaleX, bone.scaleY, bone.scaleZ);
        pose.m_252880_(-p[0] / 16, -p[1] / 16, -p[2] / 16);
        // Color and overlay are fixed here; GeckoLib passes through the caller's overlay and the
        // renderer's color.
        for (BakedQuad quad : bone.quads) buffer.putBulkData(pose.m_85850_(), quad, 1, 1, 1, 1, light, OverlayTexture.f_118083_);
        reRender(bone.children, pose, buffer, light);
        pose.popPose();
    }
}
