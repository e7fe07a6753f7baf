/*
 * Adds a second draw to ItemRenderer.render for two items from the "roaring" namespace. The
 * stack's registry id picks a glow model id, the baked model is fetched from the client's model
 * manager, and it is drawn through the shadowed m_115189_ into a buffer from Sheets.m_110791_ with
 * a fixed packed light and a slightly enlarged pose. Any other item returns at once, leaving the
 * normal render untouched.
 */
package com.example.chaotic_world_content.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders an extra full-bright glow layer over Roaring's blade and Black Knife
 * items.
 */
@Mixin(ItemRenderer.class)
public abstract class RoaringWeaponEmissiveMixin {
    private static final ResourceLocation ROARING_BLADE =
            new ResourceLocation("roaring", "roaring_blade_tool");
    private static final ResourceLocation BLACK_KNIFE =
            new ResourceLocation("roaring", "black_knife_tool");

    private static final ModelResourceLocation ROARING_BLADE_GLOW = model("roaring_blade_emissive");
    private static final ModelResourceLocation ROARING_BLADE_BIG_GLOW = model("roaring_blade_big_emissive");
    private static final ModelResourceLocation BLACK_KNIFE_GLOW = model("black_knife_emissive");

    /**
     * ItemRenderer supplies the body at runtime; the signature must match the target exactly or
     * the shadow cannot bind.
     */
    @Shadow
    public abstract void m_115189_(
            BakedModel bakedModel,
            ItemStack itemStack,
            int packedLight,
            int packedOverlay,
            PoseStack poseStack,
            VertexConsumer buffer);

    /**
     * Injecting just before the second popPose call keeps the transforms that render applied
     * earlier on the stack, so the glow lines up with the normal model.
     */
    @Inject(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/vertex/PoseStack;popPose()V",
                    ordinal = 1,
                    shift = At.Shift.BEFORE))
    private void bielggSpells$renderRoaringWeaponGlow(ItemStack stack, ItemDisplayContext displayContext,
                                                      boolean leftHand, PoseStack poseStack,
                                                      MultiBufferSource bufferSource, int packedLight,
                                                      int packedOverlay, BakedModel originalModel,
                                                      CallbackInfo callbackInfo) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        ModelResourceLocation glowId;
        if (ROARING_BLADE.equals(itemId)) {
            // The blade uses the small glow in GUI, ground and fixed displays, and the big glow in
            // every other display context.
            glowId = displayContext == ItemDisplayContext.GUI
                    || displayContext == ItemDisplayContext.GROUND
                    || displayContext == ItemDisplayContext.FIXED
                            ? ROARING_BLADE_GLOW
                            : ROARING_BLADE_BIG_GLOW;
        } else if (BLACK_KNIFE.equals(itemId)) {
            glowId = BLACK_KNIFE_GLOW;
        } else {
            return;
        }

        BakedModel glowModel = Minecraft.m_91087_().m_91304_().m_119422_(glowId);
        // Returns without drawing when the lookup yields the same model object that m_119409_
        // returns.
        if (glowModel == Minecraft.m_91087_().m_91304_().m_119409_()) {
            return;
        }

        VertexConsumer glowBuffer = bufferSource.m_6299_(Sheets.m_110791_());
        poseStack.m_85836_();
        // The 0.5 offsets on either side of the scale centre it on the unit cube; e.g. a vertex at
        // z=1 moves to 0.5+0.5*1.018=1.009, so the glow sits just outside the base faces and
        // stands out most along z.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        poseStack.m_85841_(1.0035F, 1.0035F, 1.018F);
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        // 0xF000F0 carries 0xF0 in both 16-bit halves of the packed light, the full-bright value,
        // ignoring the caller's packedLight.
        m_115189_(glowModel, stack, 0xF000F0, packedOverlay, poseStack, glowBuffer);
        poseStack.m_85849_();
    }

    /**
     * Builds ids such as bielgg_spells:roaring_compat/black_knife_emissive with the "inventory"
     * variant, so the glow models live in this mod's namespace.
     */
    private static ModelResourceLocation model(String path) {
        return new ModelResourceLocation(
                new ResourceLocation("bielgg_spells", "roaring_compat/" + path),
                "inventory");
    }
}
