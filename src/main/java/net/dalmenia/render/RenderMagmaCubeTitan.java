/*
 * Renders the magma cube titan on the client with ModelMagmaCubeTitan. render forces full-bright
 * light before handing off to the base renderer. scale grows the model by both the titan render
 * scale and getSlimeSize, so bigger cubes draw bigger. The texture is fixed, and the name tag is
 * hidden.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.model.ModelMagmaCubeTitan;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the magma cube titan full-bright, since it glows, at the slime titan's size.
 */
@OnlyIn(Dist.CLIENT)
public class RenderMagmaCubeTitan extends LivingEntityRenderer<EntityMagmaCubeTitan, ModelMagmaCubeTitan> {
    public static final ResourceLocation MAGMA_CUBE_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/magma_cube_titan.png");
    /**
     * Block and sky light both at 15.
     */
    private static final int FULL_BRIGHT = 15728880;

    public RenderMagmaCubeTitan(EntityRendererProvider.Context context) {
        super(context, new ModelMagmaCubeTitan(), 0.5F);
    }

    @Override
    public void render(EntityMagmaCubeTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // The world light in packedLight is dropped and FULL_BRIGHT passed instead, so darkness
        // never dims the cube.
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, FULL_BRIGHT);
    }

    @Override
    protected void scale(EntityMagmaCubeTitan entity, PoseStack poseStack, float partialTick) {
        // For example, a titan scale of 16 and slime size 2 give 0.999 × 16 × 2 ≈ 31.97, just
        // under the whole product.
        float scale = 0.999F * RenderUtils.getTitanRenderScale(entity, partialTick) * entity.getSlimeSize();
        poseStack.scale(scale, scale, scale);
    }

    protected float getShadowRadius(EntityMagmaCubeTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityMagmaCubeTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityMagmaCubeTitan entity) {
        return MAGMA_CUBE_TITAN;
    }
}
