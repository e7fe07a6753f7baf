/*
 * Renders NeoCannonItem with GeckoLib, building on NeoCannonItemModel plus an AutoGlowingGeoLayer
 * that uses a separate glow texture. m_108829_ sends the GUI context to a flat textured square and
 * every other context to the superclass geo rendering, wrapping both branches in matching m_85836_
 * and m_85849_ calls.
 */
package com.example.chaotic_world_content.client.spamton;

import com.example.chaotic_world_content.spamton.NeoCannonItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public final class NeoCannonItemRenderer extends GeoItemRenderer<NeoCannonItem> {
    private static final ResourceLocation ICON = id("textures/item/neo_cannon.png");
    private static final ResourceLocation GLOW = id("textures/entity/spamton_neo_glow.png");

    public NeoCannonItemRenderer() {
        super(new NeoCannonItemModel());
        // The glow layer's render type is built from the GLOW texture through m_110488_, not from
        // the model's main texture.
        addRenderLayer(new AutoGlowingGeoLayer<NeoCannonItem>(this) {
            @Override
            protected RenderType getRenderType(NeoCannonItem item) {
                return RenderType.m_110488_(GLOW);
            }
        });
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose,
                             MultiBufferSource buffers, int packedLight, int packedOverlay) {
        pose.m_85836_();
        // The GUI shows a flat icon; every other context renders the geo model.
        if (context == ItemDisplayContext.GUI) {
            // The icon gets the constant light value instead of packedLight, so its brightness
            // ignores the incoming light.
            renderIcon(pose, buffers, 15728880);
            // The early return needs its own m_85849_ to keep the pose calls balanced.
            pose.m_85849_();
            return;
        }
        super.m_108829_(stack, context, pose, buffers, packedLight, packedOverlay);
        pose.m_85849_();
    }

    private static void renderIcon(PoseStack pose, MultiBufferSource buffers, int light) {
        VertexConsumer out = buffers.m_6299_(RenderType.m_110458_(ICON));
        Matrix4f matrix = pose.m_85850_().m_252922_();
        Matrix3f normal = pose.m_85850_().m_252943_();
        // The square runs from 0.1 to 0.9 on both axes, an inset of 0.1 on every side. v is 1 at y
        // 0.1 and 0 at y 0.9, so the image's top row lands at the top.
        vertex(out, matrix, normal, 0.10F, 0.10F, 0.0F, 0.0F, 1.0F, light);
        vertex(out, matrix, normal, 0.90F, 0.10F, 0.0F, 1.0F, 1.0F, light);
        vertex(out, matrix, normal, 0.90F, 0.90F, 0.0F, 1.0F, 0.0F, light);
        vertex(out, matrix, normal, 0.10F, 0.90F, 0.0F, 0.0F, 0.0F, light);
    }

    private static void vertex(VertexConsumer out, Matrix4f matrix, Matrix3f normal,
                               float x, float y, float z, float u, float v, int light) {
        // Color is plain white at full alpha, and the normal is (0, 0, 1).
        out.m_252986_(matrix, x, y, z).m_6122_(255, 255, 255, 255).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("bielgg_spells", path);
    }
}
