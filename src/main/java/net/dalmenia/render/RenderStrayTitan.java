/*
 * Draws the stray titan at a size set by its age, its invulnerability countdown and its extra
 * power. The constructor adds four layers, which are drawn after the body in that order: the held
 * item, a translucent overlay, glowing eyes, then armor. render clears the model's wither flag
 * before each frame because that flag is state kept on the model between calls.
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
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.model.ModelStrayTitan;
import net.dalmenia.render.layer.LayerStrayTitanArmor;
import net.dalmenia.render.layer.LayerStrayTitanItemInHand;

@OnlyIn(Dist.CLIENT)
public class RenderStrayTitan extends LivingEntityRenderer<EntityStrayTitan, ModelStrayTitan<EntityStrayTitan>> {
    public static final ResourceLocation STRAY_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/skeleton_titan/stray_titan.png");

    public RenderStrayTitan(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new ModelStrayTitan<EntityStrayTitan>(0.0F), 0.5F);
        this.addLayer(new LayerStrayTitanItemInHand<>(this));
        // These are two instances of the same layer, one per texture, and the boolean picks
        // overlay or eyes.
        this.addLayer(new StrayTitanTextureLayer(this, false));
        this.addLayer(new StrayTitanTextureLayer(this, true));
        this.addLayer(new LayerStrayTitanArmor<>(this));
    }

    @Override
    public void render(EntityStrayTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // The flag lives on the model and is read while it draws, so it is reset on every frame.
        this.getModel().isWither = false;
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    @Override
    protected void scale(EntityStrayTitan entity, PoseStack poseStack, float partialTick) {
        // Adults start at 16 times model size and babies at 8.
        float width = entity.isBaby() ? 8.0F : 16.0F;
        final int i = entity.getInvulTime();
        // While invulnerability ticks remain and the death animation hasn't begun, the titan
        // starts smaller and grows as the count falls. At 440 ticks the loss is 7.75, giving 8.25,
        // and at 220 ticks the size is about 12.1. partialTick smooths the change between ticks.
        if (i > 0 && entity.deathTicks <= 0) width -= (i - partialTick) / 440.0F * 7.75F;

        final int extraPower = entity.getExtraPower();
        // Each power point adds half a unit, so power 10 adds 5.
        if (extraPower > 0) width += extraPower * 0.5f;
        poseStack.scale(width, width, width);
        poseStack.translate(0.0, 0.0075F, 0.0d);
    }

    protected float getShadowRadius(EntitySkeletonTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityStrayTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityStrayTitan entity) {
        return STRAY_TITAN;
    }

    private static class StrayTitanTextureLayer extends RenderLayer<EntityStrayTitan, ModelStrayTitan<EntityStrayTitan>> {
        private static final ResourceLocation OVERLAY = new ResourceLocation("thetitans", "textures/entity/titans/skeleton_titan/stray_titan_overlay.png");
        private static final ResourceLocation EYES = new ResourceLocation("thetitans", "textures/entity/titans/skeleton_titan/stray_titan_eye.png");
        /**
         * When true, the layer draws the eye texture with the emissive eyes render type; when
         * false, it draws the overlay translucently under the entity's light.
         */
        private final boolean eyes;

        StrayTitanTextureLayer(RenderLayerParent<EntityStrayTitan, ModelStrayTitan<EntityStrayTitan>> renderer, boolean eyes) {
            super(renderer);
            this.eyes = eyes;
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityStrayTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            final ResourceLocation overlayTex = eyes ? EYES : OVERLAY;
            final VertexConsumer vertexconsumer = multiBufferSource.getBuffer(eyes ? RenderType.eyes(overlayTex) : RenderType.entityTranslucent(overlayTex));
            // The eyes pass uses a fixed light value in place of packedLight, so their brightness
            // does not follow the surroundings. All colour factors are 1, which leaves the texture
            // unchanged.
            this.getParentModel().renderToBuffer(poseStack, vertexconsumer, eyes ? 0xf00000 : packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
    }
}
