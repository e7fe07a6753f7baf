// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.*;
import org.joml.*;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_6122_(int r, int g, int b, int a);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_7122_(int u, int v);
    VertexConsumer m_7120_(int u, int v);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();
    void m_7404_(int r, int g, int b, int a);
    void m_141991_();
    default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255)); }
    default VertexConsumer m_86008_(int overlay) { return m_7122_(overlay & 0xFFFF, overlay >> 16 & 0xFFFF); }
    default VertexConsumer m_85969_(int light) { return m_7120_(light & 0xFFFF, light >> 16 & 0xFFFF); }
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { Vector4f v = m.transform(new Vector4f(x, y, z, 1)); return m_5483_(v.x, v.y, v.z); }
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { Vector3f n = m.transform(new Vector3f(x, y, z)); return m_5601_(n.x, n.y, n.z); }
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay) {
        float[] p = quad.positions(), uv = quad.uvs();
        for (int c = 0; c < 4; c++) m_252986_(pose.pose(), p[c * 3], p[c * 3 + 1], p[c * 3 + 2]).m_85950_(r, g, b, a).m_7421_(uv[c * 2], uv[c * 2 + 1]).m_86008_(overlay).m_85969_(light)
                .m_252939_(pose.normal(), quad.direction().getStepX(), quad.direction().getStepY(), quad.direction().getStepZ()).m_5752_();
    }
}
