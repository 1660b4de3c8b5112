/*
 * Draws the zombified piglin titan with ModelZombifiedPiglinTitan, adding an item-in-hand layer
 * and an armor layer at construction. Each frame the scaling hook grows or shrinks the model from
 * the entity's invulnerability timer and extra power. The shadow radius follows the entity's size
 * value, and every instance uses one fixed texture.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.model.ModelZombifiedPiglinTitan;
import net.dalmenia.render.layer.LayerZombifiedPiglinTitanArmor;
import net.dalmenia.render.layer.LayerZombifiedPiglinTitanItemInHand;

@OnlyIn(Dist.CLIENT)
public class RenderZombifiedPiglinTitan extends LivingEntityRenderer<EntityZombifiedPiglinTitan, ModelZombifiedPiglinTitan> {

    /**
     * Texture in the thetitans namespace, returned by m_5478_ for every entity.
     */
    public static final ResourceLocation ZOMBIFIED_PIGLIN_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/zombified_piglin_titan.png");

    public RenderZombifiedPiglinTitan(EntityRendererProvider.Context context) {
        super(context, new ModelZombifiedPiglinTitan(0.0F), 0.5F);
        this.m_115326_(new LayerZombifiedPiglinTitanItemInHand(this));
        this.m_115326_(new LayerZombifiedPiglinTitanArmor(this));
    }

    public void m_7392_(EntityZombifiedPiglinTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    protected void m_7546_(EntityZombifiedPiglinTitan entity, PoseStack poseStack, float partialTick) {
        float scale = 16.0f;
        final int invulTime = entity.getInvulTime();
        // While invulTime is positive the model shrinks. At invulTime 220 and partialTick 0 scale
        // loses 220 / 440 * 7.75 = 3.875, giving 12.125. At 440 it loses the full 7.75, giving
        // 8.25.
        if (invulTime > 0) {
            scale -= (invulTime - partialTick) / 440.0f * 7.75f;
        }
        final int extraPower = entity.getExtraPower();
        // Each point of extra power adds half a unit, so extraPower 4 lifts 16 to 18; zero or
        // negative values leave the scale unchanged.
        if (extraPower > 0) {
            scale += extraPower * 0.5f;
        }
        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_85837_(0.0, 0.009999999776482582, 0.0);
    }

    protected float getShadowRadius(EntityZombifiedPiglinTitan entity) {
        // The shadow grows in proportion to the entity's m_20205_ value instead of staying at the
        // fixed 0.5F passed to the constructor.
        return f_114477_ * entity.m_20205_();
    }

    /**
     * Returns false for every entity, whatever its state.
     */
    protected boolean m_6512_(EntityZombifiedPiglinTitan livingEntityIn) {
        return false;
    }

    public ResourceLocation m_5478_(EntityZombifiedPiglinTitan entity) {
        return RenderZombifiedPiglinTitan.ZOMBIFIED_PIGLIN_TITAN;
    }
}
