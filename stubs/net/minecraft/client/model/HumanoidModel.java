// Stand-in for Minecraft.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, hat, f_102810_, rightArm, leftArm, rightLeg, leftLeg;
    private final List<ModelPart> parts;
    public HumanoidModel(float grow) {
        parts = List.of(head = ModelPart.box(-4, -8, -4, 8, 8, 8, grow, 0, 0), hat = ModelPart.box(-4, -8, -4, 8, 8, 8, grow + 0.5F, 0, 0),
                f_102810_ = ModelPart.box(-4, 0, -2, 8, 12, 4, grow, 0, 0), rightArm = ModelPart.box(-3, -2, -2, 4, 12, 4, grow, -5, 2),
                leftArm = ModelPart.box(-1, -2, -2, 4, 12, 4, grow, 5, 2), rightLeg = ModelPart.box(-2, 0, -2, 4, 12, 4, grow, -1.9F, 12),
                leftLeg = ModelPart.box(-2, 0, -2, 4, 12, 4, grow, 1.9F, 12));
    }
    /**
     * Only head turn and walk swing are set; Minecraft also applies crouching, riding, arm poses
     * and attack swing.
     */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * (float) Math.PI / 180;
        head.xRot = headPitch * (float) Math.PI / 180;
        hat.copyFrom(head);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        rightArm.xRot = -swing; leftArm.xRot = swing; rightLeg.xRot = 1.4F * swing; leftLeg.xRot = -1.4F * swing;
    }
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { for (ModelPart part : parts) part.render(pose, buffer, light, overlay, r, g, b, a); }
}
