/*
 * Draws the Ender Colossus eye laser as one flat textured quad that starts at its head and runs
 * about 300 units along the look direction. The pose is walked down the parent model's part chain
 * to the head. The beam length comes from the gap between the interpolated eye position and a
 * point 300 units ahead. The V texture coordinate scrolls with world time, so the beam appears to
 * flow.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.math.Vec3d;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.model.ModelEnderColossus;
import net.dalmenia.render.RenderEnderColossus;

@OnlyIn(Dist.CLIENT)
public class LayerEnderColossusEyesLaser extends RenderLayer<EntityEnderColossus, ModelEnderColossus> {
    public LayerEnderColossusEyesLaser(RenderLayerParent<EntityEnderColossus, ModelEnderColossus> renderer) {
        super(renderer);
    }

    /**
     * Linear interpolation between the previous and current position, with eye height added to Y;
     * for example, previous X 10, current 12 and partialTicks 0.25 give 10.5.
     */
    private Vec3d getEntityInterpolatedPosition(EntityEnderColossus entity, double eyeHeight, float partialTicks) {
        double interpolatedPosX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double interpolatedPosY = eyeHeight + entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double interpolatedPosZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
        return new Vec3d(interpolatedPosX, interpolatedPosY, interpolatedPosZ);
    }
    
    /**
     * Same interpolation plus the look vector scaled by 300, so its difference from the
     * interpolated position equals that scaled vector.
     */
    private Vec3d getEntityLookAheadPosition(EntityEnderColossus entity, double eyeHeight, float partialTicks) {
        Vec3d lookVec = entity.func_70040_Z();
        double looka = 300.0;
        
        double lookX = lookVec.field_72450_a * looka;
        double lookY = lookVec.field_72448_b * looka;
        double lookZ = lookVec.field_72449_c * looka;
        
        double interpolatedPosX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks + lookX;
        double interpolatedPosY = eyeHeight + entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks + lookY;
        double interpolatedPosZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks + lookZ;
        return new Vec3d(interpolatedPosX, interpolatedPosY, interpolatedPosZ);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight,
            EntityEnderColossus entity, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float headYaw, float headPitch) {
        // No beam when func_70089_S() is false or while getEyeLaserTime() is negative.
        if (!entity.func_70089_S() || !(entity.getEyeLaserTime() >= 0)) {
            return;
        }
        // The three pushes here are matched by the three pops at the end.
        poseStack.pushPose();
        final int ALPHA = 255, RED = 255, GREEN = 0, blue = 255;
        float worldTime = entity.field_70170_p.func_72820_D() + partialTicks;

        // Fraction of half the world time, in [0, 1); for example, worldTime 101.3 gives 50.65 and
        // a scroll of 0.65.
        float scroll = worldTime * 0.5F % 1.0F;
        float yOffset = entity.func_70047_e();

        poseStack.pushPose();
        this.getParentModel().bodyBottom.translateAndRotate(poseStack);
        poseStack.pushPose();
        this.getParentModel().bodyMiddle.translateAndRotate(poseStack);
        this.getParentModel().bodyTop.translateAndRotate(poseStack);
        this.getParentModel().mouth.translateAndRotate(poseStack);
        this.getParentModel().head.translateAndRotate(poseStack);
        
        poseStack.translate(0, -0.22F, -0.25);
        // Follow the model's part chain up to the head before placing the beam.
        
        final Vec3d lookAheadPosition = getEntityLookAheadPosition(entity, yOffset, partialTicks);
        final Vec3d entityPosition = getEntityInterpolatedPosition(entity, yOffset, partialTicks);
        final Vec3d differencePosition = lookAheadPosition.func_178788_d(entityPosition);
        // With a unit look vector this is about 300.1 for any partialTicks.
        final double laserLength = differencePosition.func_72433_c() + 0.1;
        // Zero texture offsets here; the scrolling comes from the V coordinates below.
        final VertexConsumer iVertexBuilder = multiBufferSource.getBuffer(RenderType.energySwirl(RenderEnderColossus.ENDER_COLOSSUS_EYES_BEAM, 0,0));
        // Vertices use the pose after the head transform and the offset.
        final PoseStack.Pose matrix4f$entry3 = poseStack.last();

        final double d3 = (double)worldTime * 0.005D * -1.5D;
        // d4 is always zero, so the edges sit at x = -0.25 (d5, with d6 near zero) and x = 0.25
        // (d7, with d8 = 0). This makes the beam a strip 0.5 wide.
        final double d4 = 0.0 * d3;
        final double d5 = 0.25D * Math.cos(d4 + Math.PI);
        final double d6 = 0.25D * Math.sin(d4 + Math.PI);
        final double d7 = 0.25D * Math.cos(d4 + 0.0D);
        final double d8 = 0.25D * Math.sin(d4 + 0.0D);
        // d9 = scroll - 1, which lies in [-1, 0).
        final double d9 = -1.0F+scroll;
        // The texture repeats 2.5 times per unit of length; for example, length 300.1 and scroll
        // 0.65 give d9 = -0.35 and d10 = 749.9.
        final double d10 = laserLength * 2.5D + d9;

        // Four vertices in quad order: far then near on the edge with U 0.5, then near then far on
        // the edge with U 0. The beam runs along negative Z, with color 255, 0, 255 at full alpha
        // and zero normals.
        iVertexBuilder.vertex(matrix4f$entry3.pose(), (float)d5, (float)d6, (float)-laserLength).color(RED, GREEN, blue, ALPHA).uv(0.5f, (float)d10).overlayCoords(0).uv2(packedLight).normal(matrix4f$entry3.normal(), 0.0F, 0.0F, 0.0F).endVertex();
        iVertexBuilder.vertex(matrix4f$entry3.pose(), (float)d5, (float)d6, 0.0F).color(RED, GREEN, blue, ALPHA).uv(0.5f, (float)d9).overlayCoords(0).uv2(packedLight).normal(matrix4f$entry3.normal(), 0.0F, 0.0F, 0.0F).endVertex();
        iVertexBuilder.vertex(matrix4f$entry3.pose(), (float)d7, (float)d8, 0.0F).color(RED, GREEN, blue, ALPHA).uv(0.0f, (float)d9).overlayCoords(0).uv2(packedLight).normal(matrix4f$entry3.normal(), 0.0F, 0.0F, 0.0F).endVertex();
        iVertexBuilder.vertex(matrix4f$entry3.pose(), (float)d7, (float)d8, (float)-laserLength).color(RED, GREEN, blue, ALPHA).uv(0.0f, (float)d10).overlayCoords(0).uv2(packedLight).normal(matrix4f$entry3.normal(), 0.0F, 0.0F, 0.0F).endVertex();

        poseStack.popPose();
        poseStack.popPose();
        poseStack.popPose();
    }
}
