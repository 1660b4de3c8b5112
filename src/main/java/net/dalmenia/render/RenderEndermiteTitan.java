/*
 * Draws the endermite titan at 16 times model size, or 8 for babies, using the friendly or normal
 * texture set picked by isFriendly. The constructor adds three layers: glowing eyes, a separate
 * laser model during a window of animation 9, and an energy-swirl aura while func_110143_aJ is
 * positive and at most a quarter of func_110138_aP. Clones are drawn at 92% size and see-through:
 * render hands the base renderer a wrapping buffer source, so every buffer the body and its layers
 * ask for has alpha capped at 0.45. During ticks 50 to 60 of animation 14 nothing at all is drawn.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityEndermiteTitan;
import net.dalmenia.model.ModelEndermiteTitan;
import net.dalmenia.model.ModelEndermiteTitanLaser;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class RenderEndermiteTitan extends LivingEntityRenderer<EntityEndermiteTitan, ModelEndermiteTitan>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/titans/endermite_titan/endermite_titan.png");
    private static final ResourceLocation FRIENDLY_TEXTURE = new ResourceLocation("thetitans", "textures/entity/titans/endermite_titan/friendly_endermite_titan.png");
    private static final ResourceLocation EYES = new ResourceLocation("thetitans", "textures/entity/titans/endermite_titan/endermite_titan_eye.png");
    private static final ResourceLocation FRIENDLY_EYES = new ResourceLocation("thetitans", "textures/entity/titans/endermite_titan/friendly_endermite_titan_eye.png");
    private static final ResourceLocation LASER = new ResourceLocation("thetitans", "textures/entity/titans/endermite_titan/endermite_titan_laser.png");
    private static final ResourceLocation FRIENDLY_LASER = new ResourceLocation("thetitans", "textures/entity/titans/endermite_titan/friendly_endermite_titan_laser.png");
    private static final ResourceLocation AURA = new ResourceLocation("thetitans", "textures/entity/64x64_disintigration.png");

    public RenderEndermiteTitan(EntityRendererProvider.Context context)
    {
        // The 0.5 shadow radius passed here is replaced on the first scale call, which sets it
        // from the titan's size.
        super(context, new ModelEndermiteTitan(0.0F), 0.5F);
        this.addLayer(new EndermiteEyesLayer(this));
        this.addLayer(new EndermiteLaserLayer(this));
        this.addLayer(new EndermiteLowHealthLayer(this));
    }

    @Override
    public void render(EntityEndermiteTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int packedLight)
    {
        // Both ends are inclusive, so the titan vanishes for 11 ticks (50 through 60). Returning
        // before super.render also skips every layer added in the constructor.
        if(entity.getAnimationID() == 14 && entity.getAnimationTick() >= 50 && entity.getAnimationTick() <= 60)
        {
            return;
        }
        // Wrapping the source, rather than tinting in one place, makes the cap reach the body and
        // all three layers, because each of them gets its buffers from this source.
        super.render(entity, entityYaw, partialTicks, poseStack, entity.isClone() ? new AlphaMultiBufferSource(source, 0.45F) : source, packedLight);
    }

    @Override
    protected void scale(EntityEndermiteTitan entity, PoseStack poseStack, float partialTick)
    {
        float scale = getRenderScale(entity);
        // Half the render scale: 16 gives 8, a baby 8 gives 4, and an adult clone at 14.72 gives
        // 7.36.
        this.shadowRadius = scale / 2.0F;
        poseStack.scale(scale, scale, scale);
        // The translate comes after the scale, so 0.01 model units lift the model 0.16 blocks at
        // scale 16.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    private static float getRenderScale(EntityEndermiteTitan entity)
    {
        float scale = entity.isBaby() ? 8.0F : 16.0F;
        // The clone factor applies after the baby choice: 16 becomes 14.72 and 8 becomes 7.36.
        return entity.isClone() ? scale * 0.92F : scale;
    }

    /**
     * Returns false for every titan, so no name tag is shown where this check is consulted.
     */
    protected boolean shouldShowName(EntityEndermiteTitan entity)
    {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityEndermiteTitan entity)
    {
        return entity.isFriendly() ? FRIENDLY_TEXTURE : TEXTURE;
    }

    /**
     * Wraps a buffer source so each buffer it returns caps vertex alpha at a fixed value. Render
     * builds a new one for each clone draw.
     */
    private static class AlphaMultiBufferSource implements MultiBufferSource
    {
        private final MultiBufferSource parent;
        private final float alpha;

        AlphaMultiBufferSource(MultiBufferSource parent, float alpha)
        {
            this.parent = parent;
            this.alpha = alpha;
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType)
        {
            // Any render type with a texture is swapped for entityTranslucent of that same
            // texture, including the eyes and swirl types from the layers, so the lowered alpha is
            // blended. A null type, or one whose getTexture is null, is passed through unchanged.
            RenderType translucentType = renderType != null && renderType.getTexture() != null ? RenderType.entityTranslucent(renderType.getTexture()) : renderType;
            // A new AlphaVertexConsumer is built for every getBuffer call. It shares nothing with
            // earlier ones.
            return new AlphaVertexConsumer(this.parent.getBuffer(translucentType), this.alpha);
        }
    }

    /**
     * Forwards every call to the wrapped consumer. Each chaining method returns this rather than
     * the parent's result, so later calls in a chain such as vertex().color() still pass through
     * the alpha cap.
     */
    private static class AlphaVertexConsumer implements VertexConsumer
    {
        private final VertexConsumer parent;
        private final float alpha;

        AlphaVertexConsumer(VertexConsumer parent, float alpha)
        {
            this.parent = parent;
            this.alpha = alpha;
        }

        @Override
        public VertexConsumer vertex(float x, float y, float z)
        {
            this.parent.vertex(x, y, z);
            return this;
        }

        @Override
        public VertexConsumer vertex(Matrix4f matrix4f, float x, float y, float z)
        {
            this.parent.vertex(matrix4f, x, y, z);
            return this;
        }

        @Override
        public VertexConsumer color(int red, int green, int blue, int alpha)
        {
            // The float cap becomes a byte with Math.round: 0.45 × 255 = 114.75 rounds to 115. So
            // an incoming 255 is written as 115, while 50 stays 50.
            this.parent.color(red, green, blue, Math.min(alpha, Math.round(this.alpha * 255.0F)));
            return this;
        }

        @Override
        public VertexConsumer color(float red, float green, float blue, float alpha)
        {
            // The float overload takes the smaller of the two alphas directly, so 1.0 becomes 0.45
            // and 0.3 stays 0.3.
            this.parent.color(red, green, blue, Math.min(alpha, this.alpha));
            return this;
        }

        @Override
        public VertexConsumer uv(float u, float v)
        {
            this.parent.uv(u, v);
            return this;
        }

        @Override
        public VertexConsumer overlayCoords(int overlay)
        {
            this.parent.overlayCoords(overlay);
            return this;
        }

        @Override
        public VertexConsumer uv2(int light)
        {
            this.parent.uv2(light);
            return this;
        }

        @Override
        public VertexConsumer normal(float x, float y, float z)
        {
            this.parent.normal(x, y, z);
            return this;
        }

        @Override
        public VertexConsumer normal(Object pose, float x, float y, float z)
        {
            this.parent.normal(pose, x, y, z);
            return this;
        }

        @Override
        public void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha, int packedLight, int packedOverlay, boolean readExistingColor)
        {
            // Whole quads written in bulk get the same cap, so model parts that bypass per-vertex
            // color calls are faded too.
            this.parent.putBulkData(pose, quad, red, green, blue, Math.min(alpha, this.alpha), packedLight, packedOverlay, readExistingColor);
        }

        @Override
        public void endVertex()
        {
            this.parent.endVertex();
        }
    }

    /**
     * Draws the model again with the eye texture, under the eyes render type.
     */
    private static class EndermiteEyesLayer extends RenderLayer<EntityEndermiteTitan, ModelEndermiteTitan>
    {
        public EndermiteEyesLayer(RenderLayerParent<EntityEndermiteTitan, ModelEndermiteTitan> parent)
        {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityEndermiteTitan entity, float limbAngle, float limbDistance, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            VertexConsumer vertexConsumer = source.getBuffer(RenderType.eyes(entity.isFriendly() ? FRIENDLY_EYES : EYES));
            // A fixed packed-light constant replaces packedLight and the overlay is 0. Clones ask
            // for alpha 0.5, but under the clone wrapper min(0.5, 0.45) leaves 0.45.
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, entity.isClone() ? 0.5F : 1.0F);
        }
    }

    private static class EndermiteLaserLayer extends RenderLayer<EntityEndermiteTitan, ModelEndermiteTitan>
    {
        /**
         * This layer owns a separate laser model and reuses it every frame. Nothing else poses it.
         */
        private final ModelEndermiteTitanLaser model = new ModelEndermiteTitanLaser();

        public EndermiteLaserLayer(RenderLayerParent<EntityEndermiteTitan, ModelEndermiteTitan> parent)
        {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityEndermiteTitan entity, float limbAngle, float limbDistance, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // Drawn only during animation 9, from tick 35 through tick 69 inclusive, which is 35
            // ticks.
            if(entity.getAnimationID() != 9 || entity.getAnimationTick() < 35 || entity.getAnimationTick() > 69)
            {
                return;
            }
            VertexConsumer vertexConsumer = source.getBuffer(RenderType.eyes(entity.isFriendly() ? FRIENDLY_LASER : LASER));
            // The laser model must be posed here, before drawing, because the parent renderer only
            // animates its own model.
            this.model.setupAnim(entity, limbAngle, limbDistance, ageInTicks, netHeadYaw, headPitch);
            this.model.renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    private static class EndermiteLowHealthLayer extends RenderLayer<EntityEndermiteTitan, ModelEndermiteTitan>
    {
        public EndermiteLowHealthLayer(RenderLayerParent<EntityEndermiteTitan, ModelEndermiteTitan> parent)
        {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityEndermiteTitan entity, float limbAngle, float limbDistance, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // Skipped when func_110143_aJ is zero or below, or above a quarter of func_110138_aP.
            // For example, with func_110138_aP at 400, it draws only while func_110143_aJ is in
            // (0, 100].
            if(entity.func_110143_aJ() <= 0.0F || entity.func_110143_aJ() > entity.func_110138_aP() / 4.0F)
            {
                return;
            }
            float time = entity.field_70173_aa + partialTicks;
            // Both texture offsets wrap into [0, 1). For a time of 75: u = 75 × 0.02 % 1 = 0.5 and
            // v = 75 × 0.01 % 1 = 0.75.
            VertexConsumer vertexConsumer = source.getBuffer(RenderType.energySwirl(AURA, time * 0.02F % 1.0F, time * 0.01F % 1.0F));
            // Redraws the parent model with the swirl texture, tinted by the RGB 0.22, 0.15, 0.28,
            // using the scene's packedLight.
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, 0, 0.22F, 0.15F, 0.28F, 1.0F);
        }
    }
}
