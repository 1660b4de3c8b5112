package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.projectile.EntityArrowTitan;

/**
 * Draws the titan arrow as an arrow is drawn: a shaft of two crossed planes and a square nock,
 * turned to the arrow's interpolated yaw and pitch. Other arrows reuse renderArrow with their own
 * texture.
 */
public class RenderArrowTitan extends EntityRenderer<EntityArrowTitan> {
    public static final ResourceLocation ARROW_TITAN = new ResourceLocation("thetitans", "textures/entity/titan_arrow.png");

    public RenderArrowTitan(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityArrowTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        renderArrow(entity, partialTicks, poseStack, buffer.getBuffer(RenderType.entityCutout(this.getTextureLocation(entity))), packedLight);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * The model runs along x, 16 units long, on the arrow texture's layout: the shaft across the
     * top (u 0..0.5, v 0..0.156) and the nock below it (u 0..0.156, v 0.156..0.3125). 0.05625 is
     * the arrow's scale, so the arrow is 0.9 blocks long.
     */
    public static void renderArrow(Entity entity, float partialTicks, PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight) {
        poseStack.pushPose();
        float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
        float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        poseStack.mulPose(Axis.YP.rotationDegrees(yaw - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(pitch));
        poseStack.mulPose(Axis.XP.rotationDegrees(45.0F));
        poseStack.scale(0.05625F, 0.05625F, 0.05625F);
        poseStack.translate(-4.0D, 0.0D, 0.0D);
        PoseStack.Pose pose = poseStack.last();
        // The nock, once facing back and once facing forward.
        vertex(pose, vertexConsumer, -7, -2, -2, 0.0F, 0.15625F, -1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, 2, -2, 0.0F, 0.3125F, -1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, 2, -2, 0.0F, 0.15625F, 1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, 2, 2, 0.15625F, 0.15625F, 1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, -2, 2, 0.15625F, 0.3125F, 1, 0, 0, packedLight);
        vertex(pose, vertexConsumer, -7, -2, -2, 0.0F, 0.3125F, 1, 0, 0, packedLight);
        // The shaft: one plane turned four times a quarter turn about the arrow's axis.
        for (int i = 0; i < 4; i++) {
            poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
            pose = poseStack.last();
            vertex(pose, vertexConsumer, -8, -2, 0, 0.0F, 0.0F, 0, 1, 0, packedLight);
            vertex(pose, vertexConsumer, 8, -2, 0, 0.5F, 0.0F, 0, 1, 0, packedLight);
            vertex(pose, vertexConsumer, 8, 2, 0, 0.5F, 0.15625F, 0, 1, 0, packedLight);
            vertex(pose, vertexConsumer, -8, 2, 0, 0.0F, 0.15625F, 0, 1, 0, packedLight);
        }
        poseStack.popPose();
    }

    private static void vertex(PoseStack.Pose pose, VertexConsumer consumer, int x, int y, int z, float u, float v, int normalX, int normalY, int normalZ, int packedLight) {
        consumer.vertex(pose.pose(), x, y, z).color(255, 255, 255, 255).uv(u, v).overlayCoords(OverlayTexture.f_118083_).uv2(packedLight).normal(pose.normal(), normalX, normalY, normalZ).endVertex();
    }

    @Override
    public ResourceLocation getTextureLocation(EntityArrowTitan entity) {
        return ARROW_TITAN;
    }
}
