package net.dalmenia.render;

import java.util.Random;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.WitherBossModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityWitherzilla;
import net.dalmenia.loader.TheTitansNeoRenderTypes;
import net.dalmenia.util.RenderUtils;

import org.joml.Matrix4f;

/**
 * Draws Witherzilla on the vanilla wither model. While it grows it flashes with its
 * invulnerable skin, and while it dies, rays of light burst from its chest, more and longer as
 * death runs on, fading over the last fifth.
 */
@OnlyIn(Dist.CLIENT)
public class RenderWitherzilla extends LivingEntityRenderer<EntityWitherzilla, WitherBossModel<EntityWitherzilla>> {
    public static final ResourceLocation WITHERZILLA = new ResourceLocation("thetitans", "textures/entity/titans/witherzilla/witherzilla.png");
    public static final ResourceLocation WITHERZILLA_INVULNERABLE = new ResourceLocation("thetitans", "textures/entity/titans/witherzilla/witherzilla_invulnerable.png");
    /**
     * A vanilla wither is drawn twice its model's size; Witherzilla is that, at the titan scale.
     */
    private static final float WITHER_SCALE = 2.0F;
    private static final float HALF_SQRT_3 = (float)(Math.sqrt(3.0D) / 2.0D);

    public RenderWitherzilla(EntityRendererProvider.Context context) {
        super(context, new WitherBossModel<>(WitherBossModel.createBodyLayer().bakeRoot()), 0.5F);
    }

    @Override
    public void render(EntityWitherzilla entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
        if (entity.deathTicks > 0) {
            this.renderDeathRays(entity, partialTicks, poseStack, multiBufferSource);
        }
    }

    @Override
    protected void scale(EntityWitherzilla entity, PoseStack poseStack, float partialTick) {
        float scale = WITHER_SCALE * RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
    }

    /**
     * The rays turn about the chest, two thirds of the way up. Each is a three-sided fan from the
     * chest to a tip 5 to 25 blocks out at the titan scale of 16 (up to 10 more as they fade),
     * lit white at the chest and magenta, clear, at the tip.
     */
    private void renderDeathRays(EntityWitherzilla entity, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource) {
        float progress = Math.min(1.0F, (entity.deathTicks + partialTicks) / Math.max(1, entity.getThreashHold()));
        float fade = progress > 0.8F ? (progress - 0.8F) / 0.2F : 0.0F;
        int alpha = (int)(255.0F * (1.0F - fade));
        float size = RenderUtils.getTitanRenderScale(entity, partialTicks) / 16.0F;
        // The same seed every frame keeps each ray in place while the set grows.
        Random random = new Random(432L);
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(TheTitansNeoRenderTypes.WITHERZILLA_RAYS);
        poseStack.pushPose();
        poseStack.translate(0.0D, entity.field_70131_O * 0.66F, 0.0D);
        int rays = (int)((progress + progress * progress) / 2.0F * 60.0F);
        for (int i = 0; i < rays; i++) {
            poseStack.mulPose(Axis.XP.rotationDegrees(random.nextFloat() * 360.0F));
            poseStack.mulPose(Axis.YP.rotationDegrees(random.nextFloat() * 360.0F));
            poseStack.mulPose(Axis.ZP.rotationDegrees(random.nextFloat() * 360.0F + progress * 90.0F));
            float length = (random.nextFloat() * 20.0F + 5.0F + fade * 10.0F) * size;
            float width = (random.nextFloat() * 2.0F + 1.0F + fade * 2.0F) * size;
            Matrix4f matrix = poseStack.last().pose();
            float[][] tips = {{-HALF_SQRT_3 * width, -0.5F * width}, {HALF_SQRT_3 * width, -0.5F * width}, {0.0F, width}};
            for (int side = 0; side < 3; side++) {
                float[] a = tips[side];
                float[] b = tips[(side + 1) % 3];
                // Each side is a quad whose first two corners meet at the chest.
                vertexConsumer.vertex(matrix, 0.0F, 0.0F, 0.0F).color(255, 255, 255, alpha).endVertex();
                vertexConsumer.vertex(matrix, 0.0F, 0.0F, 0.0F).color(255, 255, 255, alpha).endVertex();
                vertexConsumer.vertex(matrix, a[0], length, a[1]).color(255, 0, 255, 0).endVertex();
                vertexConsumer.vertex(matrix, b[0], length, b[1]).color(255, 0, 255, 0).endVertex();
            }
        }
        poseStack.popPose();
    }

    protected float getShadowRadius(EntityWitherzilla entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityWitherzilla entity) {
        return false;
    }

    /**
     * The invulnerable skin shows for the last 80 ticks of growth only in flashes, every other 5
     * ticks.
     */
    @Override
    public ResourceLocation getTextureLocation(EntityWitherzilla entity) {
        int invul = entity.getInvulTime();
        return invul > 0 && (invul > 80 || invul / 5 % 2 != 1) ? WITHERZILLA_INVULNERABLE : WITHERZILLA;
    }
}
