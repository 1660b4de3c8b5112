/*
 * Renders the Ender Colossus on the client from ModelEnderColossus with one body texture. Each
 * frame the base renderer poses the model and calls scale to grow it by the titan render scale. It
 * then draws the body and runs the layers in the order they were added: the eye layer defined
 * below, then LayerEnderColossusEyesLaser. The shadow grows with the entity's field_70130_N, and
 * the name tag is never shown.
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
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.model.ModelEnderColossus;
import net.dalmenia.render.layer.LayerEnderColossusEyesLaser;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the Ender Colossus with glowing eyes and, while it fires, the eye beam.
 */
@OnlyIn(Dist.CLIENT)
public class RenderEnderColossus extends LivingEntityRenderer<EntityEnderColossus, ModelEnderColossus> {
    public static final ResourceLocation ENDER_COLOSSUS = new ResourceLocation("thetitans", "textures/entity/titans/ender_colossus/ender_colossus.png");
    /**
     * The eye layer below draws this sheet through the eyes render type, over the body texture.
     */
    public static final ResourceLocation ENDER_COLOSSUS_EYES = new ResourceLocation("thetitans", "textures/entity/titans/ender_colossus/ender_colossus_eyes.png");
    public static final ResourceLocation ENDER_COLOSSUS_EYES_BEAM = new ResourceLocation("thetitans", "textures/entity/titans/ender_colossus/ender_colossus_eyes_beam.png");

    public RenderEnderColossus(EntityRendererProvider.Context context) {
        // 0.5 is the base shadow radius that getShadowRadius later multiplies.
        super(context, new ModelEnderColossus(), 0.5F);
        // The eyes go over the body and the beam last.
        this.addLayer(new EnderColossusEyesLayer(this));
        this.addLayer(new LayerEnderColossusEyesLaser(this));
    }

    @Override
    protected void scale(EntityEnderColossus entity, PoseStack poseStack, float partialTick) {
        // The same factor on all three axes keeps the model's proportions; RenderUtils computes it
        // each frame from the entity and partialTick.
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        // This comes after the scale, so the offset is in scaled units: 0.01 at a titan scale of
        // 16 is 0.16 blocks.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityEnderColossus entity) {
        // The 0.5 base times field_70130_N: a value of 8 gives a radius of 4.
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityEnderColossus entity) {
        // Name tags stay hidden, even for named titans.
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityEnderColossus entity) {
        // Every entity gets the same sheet whatever its state; the eyes come from their own layer.
        return ENDER_COLOSSUS;
    }

    /**
     * The eyes are drawn full-bright, so they glow in the dark as an enderman's do.
     */
    private static class EnderColossusEyesLayer extends RenderLayer<EntityEnderColossus, ModelEnderColossus> {
        private EnderColossusEyesLayer(RenderLayerParent<EntityEnderColossus, ModelEnderColossus> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityEnderColossus entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // The eye sheet gets its own buffer, so its texels are drawn as a second pass over the
            // same posed model.
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(ENDER_COLOSSUS_EYES));
            // The parent model is already posed for this frame, so the eyes sit on the head.
            // 15728640 packs sky light 15 with block light 0, and the white, opaque colour leaves
            // the texture untinted.
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
