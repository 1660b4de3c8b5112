package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.model.ModelSlimeTitan;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the slime titan: the core first, then the translucent outer cube over it. The size grows
 * with the slime size, as a slime's does.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSlimeTitan extends LivingEntityRenderer<EntitySlimeTitan, ModelSlimeTitan> {
    public static final ResourceLocation SLIME_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/slime_titan.png");

    public RenderSlimeTitan(EntityRendererProvider.Context context) {
        super(context, new ModelSlimeTitan(false), 0.5F);
        this.addLayer(new SlimeTitanOuterLayer(this));
    }

    /**
     * A size 1 slime titan is drawn at the titan scale, 16, so its 8-unit cube is 8 blocks wide;
     * each size step adds as much again.
     */
    @Override
    protected void scale(EntitySlimeTitan entity, PoseStack poseStack, float partialTick) {
        float scale = 0.999F * RenderUtils.getTitanRenderScale(entity, partialTick) * entity.getSlimeSize();
        poseStack.scale(scale, scale, scale);
    }

    protected float getShadowRadius(EntitySlimeTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntitySlimeTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntitySlimeTitan entity) {
        return SLIME_TITAN;
    }

    /**
     * The outer cube is see-through, so it is drawn after the core, with the same texture.
     */
    private static class SlimeTitanOuterLayer extends RenderLayer<EntitySlimeTitan, ModelSlimeTitan> {
        private final ModelSlimeTitan model = new ModelSlimeTitan(true);

        private SlimeTitanOuterLayer(RenderLayerParent<EntitySlimeTitan, ModelSlimeTitan> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntitySlimeTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucent(SLIME_TITAN));
            this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
