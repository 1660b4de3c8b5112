package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.model.ModelSpiderTitan;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the spider titan with glowing eyes. RenderCaveSpiderTitan extends it and overrides the
 * same hooks, so they keep the names it uses.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSpiderTitan extends LivingEntityRenderer<EntitySpiderTitan, ModelSpiderTitan<EntitySpiderTitan>> {
    public static final ResourceLocation SPIDER_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/spider_titan.png");
    public static final ResourceLocation SPIDER_TITAN_EYES = new ResourceLocation("thetitans", "textures/entity/titans/spider_titan_eyes.png");

    public RenderSpiderTitan(EntityRendererProvider.Context context) {
        // A quarter of the vanilla stride, for the titan's slower, heavier walk.
        super(context, new ModelSpiderTitan<>(0.6662F / 4.0F), 0.5F);
        this.m_115326_(new SpiderTitanEyesLayer(this));
    }

    /**
     * Scales the model by the titan's size, shrinking it while invulnerable and growing it with
     * extra power.
     */
    @Override
    protected void m_7546_(EntitySpiderTitan entity, PoseStack poseStack, float partialTick) {
        float f1 = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.m_85841_(f1, f1, f1);
        // This comes after the size call, so the 0.01 lift grows with the size.
        poseStack.m_85837_(0, 0.01F, 0);
    }

    protected float getShadowRadius(EntitySpiderTitan entity) {
        return this.f_114477_ * entity.m_20205_();
    }

    /**
     * A dying spider rolls onto its back.
     */
    @Override
    protected float m_6441_(EntitySpiderTitan entity) {
        return 180.0F;
    }

    @Override
    protected boolean m_6512_(EntitySpiderTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation m_5478_(EntitySpiderTitan entity) {
        return SPIDER_TITAN;
    }

    /**
     * Draws the eyes full-bright over the body, for the cave spider titan too.
     */
    private static class SpiderTitanEyesLayer extends RenderLayer<EntitySpiderTitan, ModelSpiderTitan<EntitySpiderTitan>> {
        private SpiderTitanEyesLayer(RenderLayerParent<EntitySpiderTitan, ModelSpiderTitan<EntitySpiderTitan>> renderer) {
            super(renderer);
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntitySpiderTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.eyes(SPIDER_TITAN_EYES));
            this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
