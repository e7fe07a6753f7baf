// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.renderer.*;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> {
    protected final GeoRenderer<T> renderer;
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) { this.renderer = renderer; }
    protected RenderType getRenderType(T animatable) { ResourceLocation t = renderer.getGeoModel().getTextureResource(animatable); return RenderType.m_110488_(new ResourceLocation(t.getNamespace(), t.getPath().replace(".png", "_glowmask.png"))); }
    public void render(PoseStack pose, T animatable, List<GeoBone> bones, MultiBufferSource buffers) { renderer.reRender(bones, pose, buffers.m_6299_(getRenderType(animatable)), 15728640); }
}
