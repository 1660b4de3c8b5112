package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;

/**
 * Draws the titan experience orb as the vanilla orb is drawn: one flat icon turned to face the
 * viewer, bobbing and cycling between green and yellow. A titan orb carries a great deal of
 * experience, so it always shows the largest icon.
 */
public class RenderExperienceOrbTitan extends EntityRenderer<EntityExperienceOrbTitan> {
    private static final ResourceLocation EXPERIENCE_ORB = new ResourceLocation("minecraft", "textures/entity/experience_orb.png");
    /**
     * The icon's place in the sheet's 4 by 4 grid.
     */
    private static final int ICON = 10;

    public RenderExperienceOrbTitan(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.15F;
    }

    @Override
    public void render(EntityExperienceOrbTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        float u0 = (ICON % 4 * 16) / 64.0F;
        float u1 = (ICON % 4 * 16 + 16) / 64.0F;
        float v0 = (ICON / 4 * 16) / 64.0F;
        float v1 = (ICON / 4 * 16 + 16) / 64.0F;
        // Red swings fully and blue a little, half a cycle about every 6 ticks, on a fixed green.
        float time = (entity.field_70173_aa + partialTicks) / 2.0F;
        int red = (int)((MathHelper.func_76126_a(time) + 1.0F) * 0.5F * 255.0F);
        int blue = (int)((MathHelper.func_76126_a(time + 4.1887903F) + 1.0F) * 0.1F * 255.0F);
        poseStack.translate(0.0D, 0.1F, 0.0D);
        // Turn the icon to face the viewer, who is the client player here.
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - minecraft.player.field_70177_z));
            poseStack.mulPose(Axis.XP.rotationDegrees(-minecraft.player.field_70125_A));
        }
        poseStack.scale(0.3F, 0.3F, 0.3F);
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucent(EXPERIENCE_ORB));
        PoseStack.Pose pose = poseStack.last();
        vertex(vertexConsumer, pose, -0.5F, -0.25F, red, blue, u0, v1, packedLight);
        vertex(vertexConsumer, pose, 0.5F, -0.25F, red, blue, u1, v1, packedLight);
        vertex(vertexConsumer, pose, 0.5F, 0.75F, red, blue, u1, v0, packedLight);
        vertex(vertexConsumer, pose, -0.5F, 0.75F, red, blue, u0, v0, packedLight);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y, int red, int blue, float u, float v, int packedLight) {
        consumer.vertex(pose.pose(), x, y, 0.0F).color(red, 255, blue, 128).uv(u, v).overlayCoords(OverlayTexture.f_118083_).uv2(packedLight).normal(pose.normal(), 0.0F, 1.0F, 0.0F).endVertex();
    }

    @Override
    public ResourceLocation getTextureLocation(EntityExperienceOrbTitan entity) {
        return EXPERIENCE_ORB;
    }
}
