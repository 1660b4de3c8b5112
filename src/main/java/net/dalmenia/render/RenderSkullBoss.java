/*
 * Draws the skull boss with its model at a size that grows with the entity's extra power, and
 * picks one of two textures by variant. LivingEntityRenderer calls scale before drawing the model,
 * getTextureLocation for the skin and getFlipDegrees while the entity dies. Here render only
 * forwards to the base class.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySkullBoss;
import net.dalmenia.model.ModelSkullBoss;

@OnlyIn(Dist.CLIENT)
public class RenderSkullBoss extends LivingEntityRenderer<EntitySkullBoss, ModelSkullBoss> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/titans/skull_boss/skullboss.png");
    private static final ResourceLocation HELL_TEXTURE = new ResourceLocation("thetitans", "textures/entity/titans/skull_boss/skullboss_hell.png");
    public RenderSkullBoss(EntityRendererProvider.Context context) {
        super(context, new ModelSkullBoss(), 1.5f);
    }

    @Override
    public void render(EntitySkullBoss entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    @Override
    protected void scale(EntitySkullBoss entity, PoseStack poseStack, float partialTick) {
        // Base size is 8 plus a quarter per power point, so extra power 4 gives 9.
        float f = 8.0f + entity.getExtraPower() * 0.25f;
        poseStack.scale(f, f, f);
        // The offset is applied after scaling, so it is multiplied by f: 0.01 becomes 0.08 at size
        // 8.
        poseStack.translate(0.0, 0.01f, 0.0);
    }

    @Override
    protected float getFlipDegrees(final EntitySkullBoss entity) {
        // Zero keeps the model from tipping over during the death rotation.
        return 0.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(EntitySkullBoss entity) {
        return entity.isHellVariant() ? HELL_TEXTURE : TEXTURE;
    }
}
