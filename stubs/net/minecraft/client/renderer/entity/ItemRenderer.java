// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.extensions.common.*;

public class ItemRenderer {
    private final ModelManager models;
    public ItemRenderer(ModelManager models) { this.models = models; }
    public BakedModel getModel(ItemStack stack) { return models.m_119422_(new ModelResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()), "inventory")); }
    /**
     * Ignores the display context and hand, applies no model transforms, always uses the
     * translucent block sheet and adds no glint, unlike the game.
     */
    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) return;
        pose.m_85836_();
        pose.m_252880_(-0.5F, -0.5F, -0.5F);
        if (model.isCustomRenderer()) {
            pose.m_85836_();
            IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, context, pose, buffers, light, overlay);
            pose.popPose();
        } else {
            m_115189_(model, stack, light, overlay, pose, buffers.m_6299_(Sheets.m_110791_()));
        }
        pose.popPose();
    }
    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer buffer) {
        for (BakedQuad quad : model.getQuads(null, null, RandomSource.create(42L))) buffer.putBulkData(pose.m_85850_(), quad, 1, 1, 1, 1, light, overlay);
    }
}
