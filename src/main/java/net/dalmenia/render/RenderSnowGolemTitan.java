/*
 * Renders the snow golem titan through the vanilla living-entity pipeline: the constructor bakes a
 * vanilla snow golem body layer and adds the head layer, then on each frame scale() sizes the pose
 * by the titan render scale from RenderUtils before the model is drawn, and the name tag is always
 * off.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SnowGolemModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.render.layer.LayerSnowGolemTitanHead;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the snow golem titan on the vanilla snow golem model; the head layer puts the pumpkin on
 * it while the titan is healthy enough.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSnowGolemTitan extends LivingEntityRenderer<EntitySnowGolemTitan, SnowGolemModel<EntitySnowGolemTitan>> {
    public static final ResourceLocation SNOW_GOLEM_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/snow_golem_titan.png");

    public RenderSnowGolemTitan(EntityRendererProvider.Context context) {
        // 0.5F is the base shadow radius; getShadowRadius multiplies it by the entity's
        // field_70130_N.
        super(context, new SnowGolemModel<>(SnowGolemModel.createBodyLayer().bakeRoot()), 0.5F);
        this.addLayer(new LayerSnowGolemTitanHead(this, context.getBlockRenderDispatcher()));
    }

    @Override
    protected void scale(EntitySnowGolemTitan entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        // This comes after the scale, so the 0.01 lift grows with it: at a scale of 16 it is 0.16
        // blocks.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntitySnowGolemTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntitySnowGolemTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntitySnowGolemTitan entity) {
        // One texture is returned whatever the entity's state.
        return SNOW_GOLEM_TITAN;
    }
}
