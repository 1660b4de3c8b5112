/*
 * Client-only renderer for spider titans that reuses RenderSpiderTitan's setup but supplies a cave
 * spider texture and its own pose handling. m_7546_ derives the same invulnerability and
 * extra-power factor as the blaze renderer. It applies a fixed 0.7 call before that factor and
 * ends with a small 0.01 offset. Unlike the blaze renderer, it never negates the y axis, whatever
 * the invulnerability time.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySpiderTitan;

@OnlyIn(Dist.CLIENT)
public class RenderCaveSpiderTitan extends RenderSpiderTitan {
    public static final ResourceLocation CAVE_SPIDER_TITAN = new ResourceLocation("thetitans","textures/entity/titans/cave_spider_titan.png");

    public RenderCaveSpiderTitan(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(EntitySpiderTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    @Override
    protected void m_7546_(EntitySpiderTitan entity, PoseStack poseStack, float partialTick) {
        float f1 = 16;
        int i = entity.getInvulTime();
        if (i > 0) {
            // For example, i = 440 with partialTick = 0 gives 16 - 7.75 = 8.25, and large
            // invulnerability times can push f1 below zero.
            f1 -= ((float)i - partialTick) / 440F * 7.75F;
        }

        int p = entity.getExtraPower();
        // Each power point adds 0.5, so p = 2 turns 16 into 17.
        if (p > 0) f1 += p * 0.5f;
        // Applied first with the same 0.7 on all three axes, independent of the entity's state.
        poseStack.m_85841_(0.7f, 0.7f, 0.7f);
        poseStack.m_85841_(f1, f1, f1);

        poseStack.m_85837_(0, 0.01F, 0);
    }

    @Override
    protected float getShadowRadius(EntitySpiderTitan entity)
    {
        // Multiplies f_114477_ by the entity's m_20205_() value, as the blaze renderer does.
        return this.f_114477_ * entity.m_20205_();
    }
    @Override
    protected boolean m_6512_(EntitySpiderTitan entity) {
        // Always false for this renderer.
        return false;
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation m_5478_(EntitySpiderTitan entity) {
        // Ignores the entity and returns the shared constant.
        return CAVE_SPIDER_TITAN;
    }
}
