/*
 * Renders the iron golem titan on the client with ModelIronGolemTitan and one fixed texture. The
 * model is scaled up by the titan render scale before the body is drawn. The shadow follows
 * field_70130_N, and the name tag is hidden.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.model.ModelIronGolemTitan;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the iron golem titan.
 */
@OnlyIn(Dist.CLIENT)
public class RenderIronGolemTitan extends LivingEntityRenderer<EntityIronGolemTitan, ModelIronGolemTitan> {
    public static final ResourceLocation IRON_GOLEM_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/iron_golem_titan.png");

    public RenderIronGolemTitan(EntityRendererProvider.Context context) {
        super(context, new ModelIronGolemTitan(), 0.5F);
    }

    @Override
    protected void scale(EntityIronGolemTitan entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        // The lift comes after the scale, so it is scaled too: 0.01 at a titan scale of 16 is 0.16
        // blocks.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityIronGolemTitan entity) {
        // The 0.5 base from the constructor times field_70130_N: a value of 4 gives a radius of 2.
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityIronGolemTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityIronGolemTitan entity) {
        return IRON_GOLEM_TITAN;
    }
}
