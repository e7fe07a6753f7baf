// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<AutoGlowingGeoLayer<T>> renderLayers = new ArrayList<>();
    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    /**
     * One fixed id, so all stacks share controllers; GeckoLib reads a per-stack id.
     */
    public long getInstanceId(T animatable) { return Long.MAX_VALUE; }
    public List<AutoGlowingGeoLayer<T>> getRenderLayers() { return renderLayers; }
    public GeoItemRenderer<T> addRenderLayer(AutoGlowingGeoLayer<T> layer) { renderLayers.add(layer); return this; }
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        pose.m_85836_();
        pose.m_252880_(0.5F, 0.51F, 0.5F);
        defaultRender(pose, (T) stack.getItem(), buffers, 0, light);
        pose.popPose();
    }
}
