/*
 * Client-only renderer that draws EntityBlazeTitan with ModelBlazeTitan and the fixed vanilla
 * blaze texture. The constructor registers LayerBlazeTitanArmor through m_115326_. Each frame,
 * m_7546_ works out one factor from the titan's invulnerability time and extra power and passes it
 * to the pose stack before a fixed offset.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.model.ModelBlazeTitan;
import net.dalmenia.render.layer.LayerBlazeTitanArmor;

@OnlyIn(Dist.CLIENT)
public class RenderBlazeTitan  extends LivingEntityRenderer<EntityBlazeTitan, ModelBlazeTitan> {
    public static final ResourceLocation BLAZE_TITAN = new ResourceLocation("minecraft","textures/entity/blaze.png");

    public RenderBlazeTitan(EntityRendererProvider.Context context) {
        super(context, new ModelBlazeTitan(0.0F), 0.5F);
        this.m_115326_(new LayerBlazeTitanArmor(this));

    }

    @Override
    public void  m_7392_(EntityBlazeTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    /**
     * Scales the model by the titan's size, shrinking it while invulnerable and growing it with extra power.
     */
    @Override
    protected void m_7546_(EntityBlazeTitan entity, PoseStack poseStack, float partialTick) {
        float f1 = 16.0F;
        int i = entity.getInvulTime();
        if (i > 0) {
            // Subtracting partialTick smooths the value between ticks; with i = 440 and
            // partialTick = 0 this gives 16 - 7.75 = 8.25, and with i = 880 it gives 0.5.
            f1 -= ((float) i - partialTick) / 440F * 7.75F;
        }

        // The y axis is negated only past 900 ticks. By then the factor is near zero (i = 900
        // gives about 0.15), and it goes negative once i - partialTick passes about 908.
        if (i > 900) poseStack.m_85841_(1, -1, 1);

        int p = entity.getExtraPower();
        if (p > 0) {
            // Each power point adds 0.5, so p = 4 with no invulnerability gives 18.
            f1 += (p) * 0.5f;
        }

        poseStack.m_85841_(f1, f1, f1);
        // Runs after m_85841_, so the 1.26 offset is taken in the already transformed pose.
        poseStack.m_85837_(0, 1.26F, 0);
    }

    protected float getShadowRadius(EntityBlazeTitan blazeTitan)
    {
        // The shadow grows with the entity's m_20205_() value rather than using f_114477_ alone.
        return this.f_114477_ * blazeTitan.m_20205_();
    }

    @Override
    protected boolean m_6512_(EntityBlazeTitan entity)
    {
        // Returns false for every entity, whatever its state.
        return false;
    }


    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation m_5478_(EntityBlazeTitan entity) {
        return BLAZE_TITAN;
    }
}
