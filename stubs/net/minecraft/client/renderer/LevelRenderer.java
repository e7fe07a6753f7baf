// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.world.entity.*;

public class LevelRenderer {
    public final List<int[]> dirtyBoxes = new ArrayList<>();
    /**
     * Only records the box; the game marks the covered chunk sections for rebuild.
     */
    public void m_109494_(int x0, int y0, int z0, int x1, int y1, int z1) { dirtyBoxes.add(new int[]{x0, y0, z0, x1, y1, z1}); }
    public void renderLevel(Minecraft mc, PoseStack pose, float partialTick) {
        Entity camera = mc.f_91074_;
        double eyeY = camera.getY() + camera.getEyeHeight();
        for (Entity e : mc.f_91073_.getAllEntities()) {
            if (!e.getUUID().equals(camera.getUUID())) mc.getEntityRenderDispatcher().render(e, e.getX() - camera.getX(), e.getY() - eyeY, e.getZ() - camera.getZ(), e.getYRot(), partialTick, pose, mc.bufferSource, 15728880);
        }
        mc.bufferSource.m_109911_();
    }
}
