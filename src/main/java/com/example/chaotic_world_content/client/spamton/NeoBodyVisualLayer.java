/*
 * Draws a decorative layer on a player whose chest slot holds NEO_BODY: six swaying green wire
 * strips, two flapping wing sprites and a flat torso sprite. m_6494_ derives all motion from one
 * time value, moves the pose through the model's f_102810_ part and a small bob, then calls
 * renderWires, renderWing twice and the torso draw. Every piece is a single flat quad built by
 * drawSpriteRegion, which writes four vertices through vertex with a fixed normal and the light
 * value passed in.
 */
package com.example.chaotic_world_content.client.spamton;

import com.example.chaotic_world_content.spamton.SpamtonNeoRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class NeoBodyVisualLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation BODY = texture("body.png");
    private static final ResourceLocation LEFT_WING = texture("wing_left.png");
    private static final ResourceLocation RIGHT_WING = texture("wing_right.png");
    private static final ResourceLocation PIXEL = texture("white.png");

    public NeoBodyVisualLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int packedLight, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Nothing is drawn when m_20145_ is true or the chest item differs, so other players
        // render unchanged.
        if (player.m_20145_()
                || !player.m_6844_(EquipmentSlot.CHEST).m_150930_(SpamtonNeoRegistry.NEO_BODY.get())) {
            return;
        }

        // Adding partialTick keeps the motion smooth between ticks; every wave below is keyed to
        // this one value.
        float time = player.f_19797_ + partialTick;
        float stride = Mth.m_14036_(limbSwingAmount, 0.0F, 1.0F);
        float bob = Mth.m_14031_(time * 0.13F) * 0.018F;
        // Flap amplitude grows with stride: 5 at a stride of 0 up to 10 at a stride of 1.
        float flap = Mth.m_14031_(time * 0.18F) * (5.0F + stride * 5.0F);
        // This call is balanced by the second m_85849_ at the end, so the body transform and bob
        // apply to wires, wings and torso but not past this layer.
        pose.m_85836_();

        m_117386_().f_102810_.m_104299_(pose);
        pose.m_85837_(0.0D, bob, 0.0D);

        renderWires(pose, buffers, time);
        renderWing(pose, buffers, LEFT_WING, true, flap, time);
        renderWing(pose, buffers, RIGHT_WING, false, flap, time);

        // Flat torso sprite with a slight bob and sway, drawn full-bright.
        pose.m_85836_();
        // The torso sits at z -0.268, opposite the wings at z 0.185, with its own bob of amplitude
        // 0.014.
        pose.m_85837_(0.0D, Mth.m_14031_(time * 0.17F + 0.6F) * 0.014F, -0.268D);
        pose.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(time * 0.105F) * 1.7F));
        // Only the sub-rectangle u 0.159..0.488, v 0.315..0.753 of the body texture is mapped onto
        // the 0.81-wide quad.
        drawSpriteRegion(pose, buffers, BODY, -0.405F, -0.150F, 0.405F, 1.020F,
                0.0F, 0.15853658F, 0.31460676F, 0.4878049F, 0.752809F,
                1.0F, 1.0F, 1.0F, 15728880);
        pose.m_85849_();
        pose.m_85849_();
    }

    private static void renderWing(PoseStack pose, MultiBufferSource buffers, ResourceLocation texture, boolean left,
                                   float flap, float time) {
        // side mirrors every offset and angle: the left wing moves to x -0.19 and the right to
        // +0.19.
        float side = left ? -1.0F : 1.0F;
        pose.m_85836_();
        // The right wing's wave is shifted by 0.9 so the two wings do not bob in step.
        pose.m_85837_(side * 0.19D, 0.04D + Mth.m_14031_(time * 0.12F + (left ? 0.0F : 0.9F)) * 0.018D, 0.185D);
        // The angle is side * (9 + flap), so the wings swing apart and together symmetrically.
        pose.m_252781_(Axis.f_252436_.m_252977_(side * (9.0F + flap)));
        pose.m_252781_(Axis.f_252403_.m_252977_(side * (2.5F + Mth.m_14031_(time * 0.15F) * 2.0F)));

        // Each wing texture is cut to its own region; the two quads differ in width, left spanning
        // x -0.88..0.04 and right -0.04..1.55.
        if (left) {
            drawSpriteRegion(pose, buffers, texture, -0.880F, -0.420F, 0.040F, 1.290F,
                    0.003F, 2.0F / 82.0F, 28.0F / 356.0F, 135.0F / 410.0F, 232.0F / 356.0F,
                    1.0F, 1.0F, 1.0F, 15728880);
        } else {
            drawSpriteRegion(pose, buffers, texture, -0.040F, -0.420F, 1.550F, 1.290F,
                    0.003F, 145.0F / 410.0F, 12.0F / 356.0F, 400.0F / 410.0F, 232.0F / 356.0F,
                    1.0F, 1.0F, 1.0F, 15728880);
        }
        pose.m_85849_();
    }

    private static void renderWires(PoseStack pose, MultiBufferSource buffers, float time) {
        // Six wire positions, symmetric about x 0.
        float[] positions = {-0.31F, -0.19F, -0.07F, 0.07F, 0.19F, 0.31F};
        for (int i = 0; i < positions.length; i++) {
            // Each wire's sway is phase-shifted by 0.82 per index so neighbouring wires move out
            // of step.
            float sway = Mth.m_14031_(time * 0.09F + i * 0.82F) * 0.035F;
            // Green varies between 0.55 and 0.85 per wire, while red 0.03 and blue 0.18 stay
            // fixed.
            float green = 0.70F + Mth.m_14031_(time * 0.14F + i) * 0.15F;
            // Each wire is a strip 0.018 wide, from y -1.28 to 0.23 at z 0.205, filled with the
            // whole PIXEL texture.
            drawSprite(pose, buffers, PIXEL, positions[i] + sway - 0.009F, -1.280F,
                    positions[i] + sway + 0.009F, 0.230F, 0.205F, 0.030F, green, 0.18F, 15728880);
        }
    }

    private static void drawSprite(PoseStack pose, MultiBufferSource buffers, ResourceLocation texture,
                                   float x0, float y0, float x1, float y1, float z,
                                   float red, float green, float blue, int light) {
        drawSpriteRegion(pose, buffers, texture, x0, y0, x1, y1, z, 0.0F, 0.0F, 1.0F, 1.0F, red, green, blue, light);
    }

    private static void drawSpriteRegion(PoseStack pose, MultiBufferSource buffers, ResourceLocation texture,
                                         float x0, float y0, float x1, float y1, float z,
                                         float u0, float v0, float u1, float v1,
                                         float red, float green, float blue, int light) {
        VertexConsumer out = buffers.m_6299_(RenderType.m_110458_(texture));
        Matrix4f matrix = pose.m_85850_().m_252922_();
        Matrix3f normal = pose.m_85850_().m_252943_();
        // Vertices go (x0,y1), (x1,y1), (x1,y0), (x0,y0), with v1 on the y1 edge and v0 on the y0
        // edge; a different order changes the quad's winding.
        vertex(out, matrix, normal, x0, y1, z, u0, v1, red, green, blue, light);
        vertex(out, matrix, normal, x1, y1, z, u1, v1, red, green, blue, light);
        vertex(out, matrix, normal, x1, y0, z, u1, v0, red, green, blue, light);
        vertex(out, matrix, normal, x0, y0, z, u0, v0, red, green, blue, light);
    }

    private static void vertex(VertexConsumer out, Matrix4f matrix, Matrix3f normal, float x, float y, float z,
                               float u, float v, float red, float green, float blue, int light) {
        // Alpha is fixed at 1, and every quad gets the normal (0, 0, -1) transformed by the pose's
        // normal matrix.
        out.m_252986_(matrix, x, y, z).m_85950_(red, green, blue, 1.0F).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(normal, 0.0F, 0.0F, -1.0F).m_5752_();
    }

    private static ResourceLocation texture(String file) {
        return new ResourceLocation("bielgg_spells", "textures/entity/spamton_neo/" + file);
    }
}
