/*
 * Renders the breeze titan at a large, changing size, with all visible geometry drawn by four
 * layers rather than the base model. The base model is bound to a blank texture, and the main
 * body, a low-health disintegration overlay, glowing eyes and an animated wind shell each come
 * from their own layer with their own model instance and texture. getRenderScale sets both the
 * pose scale and the shadow radius, so the shadow tracks size changes.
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
import net.dalmenia.entity.titan.EntityBreezeTitan;
import net.dalmenia.model.ModelBreezeTitan;
import net.dalmenia.model.ModelBreezeTitanMain;
import net.dalmenia.model.ModelBreezeTitanWind;

@OnlyIn(Dist.CLIENT)
public class RenderBreezeTitan extends LivingEntityRenderer<EntityBreezeTitan, ModelBreezeTitan>
{
    /**
     * Returned by getTextureLocation so the base model pass draws nothing visible; the body comes
     * from BreezeMainLayer instead.
     */
    private static final ResourceLocation EMPTY = new ResourceLocation("thetitans", "textures/air.png");
    private static final ResourceLocation MAIN = new ResourceLocation("thetitans", "textures/entity/titans/breeze_titan/breeze_titan.png");
    private static final ResourceLocation EYES = new ResourceLocation("thetitans", "textures/entity/titans/breeze_titan/breeze_titan_eyes.png");
    private static final ResourceLocation WIND = new ResourceLocation("thetitans", "textures/entity/titans/breeze_titan/breeze_titan_wind.png");
    private static final ResourceLocation DISINTEGRATION = new ResourceLocation("thetitans", "textures/entity/64x64_disintigration.png");

    public RenderBreezeTitan(EntityRendererProvider.Context context) {
        super(context, new ModelBreezeTitan(), 0.5F);
        // Layers are drawn in the order added, so the armor, eyes and wind are drawn after the
        // main body.
        this.addLayer(new BreezeMainLayer(this));
        this.addLayer(new BreezeArmorLayer(this));
        this.addLayer(new BreezeEyesLayer(this));
        this.addLayer(new BreezeWindLayer(this));
    }

    @Override
    public void render(EntityBreezeTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float scale = this.getRenderScale(entity, partialTicks);
        // The shadow radius is set before super.render so the shadow drawn in this frame already
        // matches the current scale.
        this.shadowRadius = scale / 2.0F;
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected void scale(EntityBreezeTitan entity, PoseStack poseStack, float partialTick) {
        float scale = this.getRenderScale(entity, partialTick);
        this.shadowRadius = scale / 2.0F;
        poseStack.scale(scale, scale, scale);
    }

    /**
     * Adult size is 17 and baby size 8.5; while invulTime is positive and the titan is not dying,
     * size shrinks by (invulTime - partialTick) / 440 * 5.5, so an adult at invulTime 440 and
     * partialTick 0 renders at 17 - 5.5 = 11.5. Each point of extra power then adds 0.5, so extra
     * power 4 adds 2.
     */
    private static float getRenderScale(EntityBreezeTitan entity, float partialTick) {
        float scale = (float) (entity.isBaby() ? 8.5D : 17D);

        if (entity.getInvulTime() > 0 && entity.deathTicks <= 0) {
            scale -= (float) (entity.getInvulTime() - partialTick) / 440.0F * 5.5F;
        }

        return scale + entity.getExtraPower() * 0.5F;
    }

    /**
     * The titan's name tag is not shown for any entity.
     */
    protected boolean shouldShowName(EntityBreezeTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityBreezeTitan entity) {
        return EMPTY;
    }

    /**
     * Draws the body with the MAIN texture in a cutout render type with no back-face culling,
     * using its own model instance, which is posed here each frame.
     */
    private static class BreezeMainLayer extends RenderLayer<EntityBreezeTitan, ModelBreezeTitan>
    {
        private final ModelBreezeTitanMain model = new ModelBreezeTitanMain();

        private BreezeMainLayer(RenderLayerParent<EntityBreezeTitan, ModelBreezeTitan> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityBreezeTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(MAIN));
            this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    private static class BreezeArmorLayer extends RenderLayer<EntityBreezeTitan, ModelBreezeTitan>
    {
        private final ModelBreezeTitanMain model = new ModelBreezeTitanMain();

        private BreezeArmorLayer(RenderLayerParent<EntityBreezeTitan, ModelBreezeTitan> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityBreezeTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Only drawn while func_110143_aJ() is above zero and at most a quarter of
            // func_110138_aP(); with 400 as the latter, the overlay shows for values in (0, 100].
            if (entity.func_110143_aJ() <= entity.func_110138_aP() / 4.0F && entity.func_110143_aJ() > 0.0F)
            {
                // The texture scroll offsets wrap with % 1, and because Java keeps the sign, the
                // cosine-based U offset stays within (-1, 1); at ageInTicks 100, U is cos(2) * 1.5
                // % 1, about -0.62, and V is 1.0 % 1 = 0.
                VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.energySwirl(DISINTEGRATION, (float) (Math.cos(ageInTicks * 0.02F) * 1.5 % 1), ageInTicks * 0.01F % 1));
                this.model.setNo();
                this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // A purple-grey tint at alpha 0.35 keeps the swirl mostly see-through over the
                // body.
                this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, 0, 0.71F, 0.65F, 0.79F, 0.35F);
            }
        }
    }

    private static class BreezeEyesLayer extends RenderLayer<EntityBreezeTitan, ModelBreezeTitan>
    {
        private final ModelBreezeTitanMain model = new ModelBreezeTitanMain();

        private BreezeEyesLayer(RenderLayerParent<EntityBreezeTitan, ModelBreezeTitan> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityBreezeTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Eyes are hidden once func_110143_aJ() reaches zero.
            if (entity.func_110143_aJ() > 0.0F)
            {
                VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.eyes(EYES));
                this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The fixed light value replaces packedLight, so the eyes do not take the world
                // lighting passed in.
                this.model.renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    private static class BreezeWindLayer extends RenderLayer<EntityBreezeTitan, ModelBreezeTitan>
    {
        private final ModelBreezeTitanWind model = new ModelBreezeTitanWind();

        private BreezeWindLayer(RenderLayerParent<EntityBreezeTitan, ModelBreezeTitan> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityBreezeTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // The wind texture scrolls only along U, one full wrap every 50 ticks; at ageInTicks
            // 75 the offset is 1.5 % 1 = 0.5. This layer has no health check and stays drawn at
            // 85% alpha.
            VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.energySwirl(WIND, ageInTicks * 0.02F % 1, 0));
            this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, 0, 1.0F, 1.0F, 1.0F, 0.85F);
        }
    }
}
