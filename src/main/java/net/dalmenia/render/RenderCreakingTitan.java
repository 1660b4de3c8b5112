/*
 * Renders the creaking titan with its base model, swapping to a death texture during certain
 * animation windows and adding a glowing eyes layer outside those windows. The same getRenderScale
 * result drives the pose scale and the shadow radius. isDeathOrBreakWindow is shared by the
 * texture choice and the eyes layer, so the two switch together.
 */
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
import net.dalmenia.entity.titan.EntityCreakingTitan;
import net.dalmenia.model.ModelCreakingTitan;

@OnlyIn(Dist.CLIENT)
public class RenderCreakingTitan extends LivingEntityRenderer<EntityCreakingTitan, ModelCreakingTitan>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/titans/creaking_titan/creaking_titan.png");
    private static final ResourceLocation DEATH = new ResourceLocation("thetitans", "textures/entity/titans/creaking_titan/creaking_titan_death.png");
    private static final ResourceLocation EYES = new ResourceLocation("thetitans", "textures/entity/titans/creaking_titan/creaking_titan_eye.png");

    public RenderCreakingTitan(EntityRendererProvider.Context context) {
        super(context, new ModelCreakingTitan(), 1.0F);
        this.addLayer(new CreakingEyesLayer(this));
    }

    @Override
    public void render(EntityCreakingTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float scale = this.getRenderScale(entity, partialTicks);
        this.shadowRadius = scale / 2.0F;
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected void scale(EntityCreakingTitan entity, PoseStack poseStack, float partialTick) {
        float scale = this.getRenderScale(entity, partialTick);
        this.shadowRadius = scale / 2.0F;
        poseStack.scale(scale, scale, scale);
        // The lift is applied after scaling, so it is multiplied by the scale; at adult size 24 it
        // raises the model by 0.24 blocks.
        poseStack.translate(0.0, 0.01F, 0.0);
    }

    /**
     * Adult size is 24 and baby size 12; during invulnerability (not dying) it shrinks by
     * (invulTime - partialTick) / 440 * 7.75, so an adult at invulTime 440 renders at 16.25. Each
     * point of extra power adds 0.5.
     */
    private static float getRenderScale(EntityCreakingTitan entity, float partialTick) {
        float scale = (float) (entity.isBaby() ? 12.0D : 24.0D);

        if (entity.getInvulTime() > 0 && entity.deathTicks <= 0) {
            scale -= (float) (entity.getInvulTime() - partialTick) / 440.0F * 7.75F;
        }

        return scale + entity.getExtraPower() * 0.5F;
    }

    protected boolean shouldShowName(EntityCreakingTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityCreakingTitan entity) {
        return isDeathOrBreakWindow(entity) ? DEATH : TEXTURE;
    }

    private static boolean isDeathOrBreakWindow(EntityCreakingTitan entity) {
        // True for any tick of animation 8, or for animation 13 from tick 70 to tick 600
        // inclusive.
        return entity.getAnimationID() == 8 || (entity.getAnimationID() == 13 && entity.getAnimationTick() >= 70 && entity.getAnimationTick() <= 600);
    }

    private static class CreakingEyesLayer extends RenderLayer<EntityCreakingTitan, ModelCreakingTitan>
    {
        private CreakingEyesLayer(RenderLayerParent<EntityCreakingTitan, ModelCreakingTitan> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityCreakingTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Skipping the eyes here keeps them from glowing over the death texture.
            if (isDeathOrBreakWindow(entity))
            {
                return;
            }

            VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.eyes(EYES));
            // Reuses the parent model as already posed for the main pass, so no setupAnim is
            // called in this layer.
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
