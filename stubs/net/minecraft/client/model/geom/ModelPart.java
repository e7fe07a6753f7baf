// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import org.joml.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<BakedQuad> quads;
    private final List<ModelPart> children;
    public ModelPart(List<BakedQuad> quads, List<ModelPart> children) { this.quads = quads; this.children = children; }
    public static ModelPart box(float x, float y, float z, float w, float h, float d, float grow, float px, float py) {
        ModelPart part = new ModelPart(BakedQuad.cube(new float[]{(x - grow) / 16, (y - grow) / 16, (z - grow) / 16}, new float[]{(x + w + grow) / 16, (y + h + grow) / 16, (z + d + grow) / 16}), List.of());
        part.x = px; part.y = py;
        return part;
    }
    public void copyFrom(ModelPart part) { x = part.x; y = part.y; z = part.z; xRot = part.xRot; yRot = part.yRot; zRot = part.zRot; }
    public void m_104299_(PoseStack pose) { pose.m_252880_(x / 16, y / 16, z / 16); pose.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot)); }
    public void render(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        if (!visible) return;
        pose.m_85836_();
        m_104299_(pose);
        for (BakedQuad quad : quads) out.putBulkData(pose.m_85850_(), quad, r, g, b, a, light, overlay);
        for (ModelPart child : children) child.render(pose, out, light, overlay, r, g, b, a);
        pose.popPose();
    }
}
