/*
 * Renders the skeleton titan on the client with ModelSkeletonTitan, choosing the skin for each
 * entity by its skeleton type. The body is scaled by the titan render scale and lifted slightly.
 * The held-item and armor layers then draw in the order added. The shadow follows field_70130_N,
 * and the name tag is hidden.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.model.ModelSkeletonTitan;
import net.dalmenia.render.layer.LayerSkeletonTitanArmor;
import net.dalmenia.render.layer.LayerSkeletonTitanItemInHand;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the skeleton titan, with the wither skeleton skin for skeleton type 1.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSkeletonTitan extends LivingEntityRenderer<EntitySkeletonTitan, ModelSkeletonTitan<EntitySkeletonTitan>> {
    public static final ResourceLocation SKELETON_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/skeleton_titan/skeleton_titan.png");
    /**
     * getTextureLocation picks this sheet only for skeleton type 1; every other value, 0 included,
     * falls back to SKELETON_TITAN.
     */
    public static final ResourceLocation WITHER_SKELETON_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/skeleton_titan/wither_skeleton_titan.png");

    public RenderSkeletonTitan(EntityRendererProvider.Context context) {
        super(context, new ModelSkeletonTitan<>(0.0F), 0.5F);
        // The held item draws first and the armor shell last, over it.
        this.addLayer(new LayerSkeletonTitanItemInHand<>(this));
        this.addLayer(new LayerSkeletonTitanArmor<>(this));
    }

    @Override
    protected void scale(EntitySkeletonTitan entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        // The lift is scaled too: 0.0075 at size 16 is 0.12 blocks.
        poseStack.translate(0.0, 0.0075F, 0.0d);
    }

    protected float getShadowRadius(EntitySkeletonTitan entity) {
        // The 0.5 base times field_70130_N: a value of 6 gives a radius of 3.
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntitySkeletonTitan entity) {
        // Name tags stay hidden, even for named titans.
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntitySkeletonTitan entity) {
        return entity.getSkeletonType() == 1 ? WITHER_SKELETON_TITAN : SKELETON_TITAN;
    }
}
