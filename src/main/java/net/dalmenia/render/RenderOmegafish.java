/*
 * Renders the Omegafish on the client with ModelOmegafish and one fixed texture, scaled up by the
 * titan render scale. LayerOmegafishArmor is its only layer and draws after the body. The shadow
 * follows field_70130_N, and the name tag is hidden.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.model.ModelOmegafish;
import net.dalmenia.render.layer.LayerOmegafishArmor;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the Omegafish and, while it is armored, its aura.
 */
@OnlyIn(Dist.CLIENT)
public class RenderOmegafish extends LivingEntityRenderer<EntityOmegafish, ModelOmegafish> {
    public static final ResourceLocation OMEGAFISH = new ResourceLocation("thetitans", "textures/entity/titans/omegafish.png");

    public RenderOmegafish(EntityRendererProvider.Context context) {
        super(context, new ModelOmegafish(0.0F), 0.5F);
        this.addLayer(new LayerOmegafishArmor(this));
    }

    @Override
    protected void scale(EntityOmegafish entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        // This comes after the scale, so 0.01 becomes 0.16 blocks at a titan scale of 16.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityOmegafish entity) {
        // The 0.5 base times field_70130_N: a value of 6 gives a radius of 3.
        return this.shadowRadius * entity.field_70130_N;
    }

    /**
     * A dying Omegafish rolls onto its back, as a silverfish does.
     */
    @Override
    protected float getFlipDegrees(EntityOmegafish entity) {
        return 180.0F;
    }

    protected boolean shouldShowName(EntityOmegafish entity) {
        // Name tags stay hidden, even for named titans.
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityOmegafish entity) {
        return OMEGAFISH;
    }
}
