package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.model.ModelGhastTitan;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the ghast titan, full-bright, with its mouth open while it charges a shot.
 */
@OnlyIn(Dist.CLIENT)
public class RenderGhastTitan extends LivingEntityRenderer<EntityGhastTitan, ModelGhastTitan<EntityGhastTitan>> {
    public static final ResourceLocation GHAST_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/ghast_titan/ghast_titan.png");
    public static final ResourceLocation GHAST_TITAN_SHOOTING = new ResourceLocation("thetitans", "textures/entity/titans/ghast_titan/ghast_titan_shooting.png");
    /**
     * A vanilla ghast is drawn 4.5 times its model's size; the titan is that, at the titan scale.
     */
    private static final float GHAST_SCALE = 4.5F;
    /**
     * Block and sky light both at 15.
     */
    private static final int FULL_BRIGHT = 15728880;

    public RenderGhastTitan(EntityRendererProvider.Context context) {
        super(context, new ModelGhastTitan<>(), 0.5F);
    }

    @Override
    public void render(EntityGhastTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, FULL_BRIGHT);
    }

    /**
     * At the titan scale of 16 the 16-unit body is 72 blocks across.
     */
    @Override
    protected void scale(EntityGhastTitan entity, PoseStack poseStack, float partialTick) {
        float scale = GHAST_SCALE * RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
    }

    protected float getShadowRadius(EntityGhastTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityGhastTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityGhastTitan entity) {
        return entity.isCharging() ? GHAST_TITAN_SHOOTING : GHAST_TITAN;
    }
}
