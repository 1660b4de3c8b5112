/*
 * Draws the guardian titan at 42 times model size for the elder variant and 16.2 otherwise, with
 * the shadow radius kept at half of that. Three layers are added. A glowing laser part of the
 * model and a textured beam share one time window: animation 10 or 11, from tick 20 up to tick 65
 * or 69 respectively. The beam runs from getLaserStart to getLaserEnd, built by hand from quads
 * that spin and scroll with time. A swirl aura appears while func_110143_aJ is positive and at
 * most a quarter of func_110138_aP.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityGuardianTitan;
import net.dalmenia.model.ModelGuardianTitan;

@OnlyIn(Dist.CLIENT)
public class RenderGuardianTitan extends LivingEntityRenderer<EntityGuardianTitan, ModelGuardianTitan>
{
    protected static final ResourceLocation GUARDIAN = texture("guardian_titan");
    protected static final ResourceLocation GUARDIAN_LASER = texture("guardian_titan_laser");
    protected static final ResourceLocation ELDER = texture("elder_guardian_titan");
    protected static final ResourceLocation ELDER_LASER = texture("elder_guardian_titan_laser");
    private static final ResourceLocation GUARDIAN_BEAM = new ResourceLocation("textures/entity/guardian_beam.png");
    private static final ResourceLocation AURA = new ResourceLocation("thetitans", "textures/entity/64x64_disintigration.png");

    public RenderGuardianTitan(EntityRendererProvider.Context context)
    {
        super(context, new ModelGuardianTitan(0.0F), 2.0F);
        this.addLayer(new GuardianTitanLaserLayer(this));
        this.addLayer(new GuardianTitanBeamLayer(this));
        this.addLayer(new GuardianTitanLowHealthLayer(this));
    }

    @Override
    public void render(EntityGuardianTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int packedLight)
    {
        float scale = getRenderScale(entity);
        // shadowRadius is set before delegating, and scale sets it again during the draw. Elder
        // gives 21, otherwise 8.1.
        this.shadowRadius = scale / 2.0F;
        super.render(entity, entityYaw, partialTicks, poseStack, source, packedLight);
    }

    @Override
    protected void scale(EntityGuardianTitan entity, PoseStack poseStack, float partialTick)
    {
        float scale = getRenderScale(entity);
        this.shadowRadius = scale / 2.0F;
        poseStack.scale(scale, scale, scale);
    }

    private static float getRenderScale(EntityGuardianTitan entity)
    {
        return entity.isElderTitan() ? 42.0F : 16.2F;
    }

    protected boolean shouldShowName(EntityGuardianTitan entity)
    {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityGuardianTitan entity)
    {
        return entity.isElderTitan() ? ELDER : GUARDIAN;
    }

    /**
     * Makes the same elder-or-normal choice that GuardianTitanLaserLayer makes inline. Keep the
     * two in step if the textures change.
     */
    protected ResourceLocation getLaserTexture(EntityGuardianTitan entity)
    {
        return entity.isElderTitan() ? ELDER_LASER : GUARDIAN_LASER;
    }

    private static ResourceLocation texture(String name)
    {
        // Builds a path in the thetitans namespace. For example, "elder_guardian_titan" becomes
        // textures/entity/titans/guardian_titan/elder_guardian_titan.png.
        return new ResourceLocation("thetitans", "textures/entity/titans/guardian_titan/" + name + ".png");
    }

    private static void renderGuardianBeam(EntityGuardianTitan entity, PoseStack poseStack, MultiBufferSource source, int packedLight, float partialTicks)
    {
        // With no buffer source the beam is skipped entirely.
        if(source == null)
        {
            return;
        }

        int id = entity.getAnimationID();
        // This must match the laser layer's window. Animation 10 draws for ticks 20–65 (46 ticks)
        // and animation 11 for ticks 20–69 (50 ticks), inclusive.
        if((id != 10 && id != 11) || entity.getAnimationTick() < 20 || entity.getAnimationTick() > (id == 10 ? 65 : 69))
        {
            return;
        }

        Vec3d start = entity.getLaserStart(partialTicks);
        Vec3d end = entity.getLaserEnd(partialTicks);
        // Either endpoint may be null, and then the beam is not drawn that frame.
        if(start == null || end == null)
        {
            return;
        }

        // start is adjusted by the three entity fields, and the pose is moved by the result below.
        // beam, from func_178788_d of end with start, gives the direction and length the quads are
        // stretched along.
        Vec3d relativeStart = start.func_178786_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        Vec3d beam = end.func_178788_d(start);
        // The push and pop keep the translate here, and the rotations in renderBeam, from leaking
        // into later layers.
        poseStack.pushPose();
        poseStack.translate(relativeStart.field_72450_a, relativeStart.field_72448_b, relativeStart.field_72449_c);
        // Animation 11 widens the beam by 1.25, which also brightens it through the intensity
        // computed in renderBeam.
        float width = id == 11 ? 1.25F : 1.0F;
        renderBeam(poseStack, source.getBuffer(RenderType.entitySmoothCutout(GUARDIAN_BEAM)), beam, entity.field_70173_aa + partialTicks, width, packedLight);
        poseStack.popPose();
    }

    private static void renderBeam(PoseStack poseStack, VertexConsumer consumer, Vec3d beamVector, float attackTime, float scale, int packedLight)
    {
        // Beams of length 0.1 or less are dropped before any rotation or vertex is written.
        float length = (float)beamVector.func_72433_c();
        if(length <= 0.1F)
        {
            return;
        }

        Vec3d direction = beamVector.func_72432_b();
        // The quads run along local +Y from 0 to length. Yaw, then pitch, turn that axis onto
        // direction. Pitch is the arccos of field_72448_b, so a direction whose field_72448_b is 1
        // needs no tilt.
        float pitch = (float)Math.acos(direction.field_72448_b);
        float yaw = (float)(Math.PI / 2.0D - Math.atan2(direction.field_72449_c, direction.field_72450_a));
        poseStack.mulPose(Axis.YP.rotation(yaw));
        poseStack.mulPose(Axis.XP.rotation(pitch));
        // offset spins the cross-section about the beam axis at -0.075 radians per tick. At
        // attackTime 20 it is -1.5.
        float offset = attackTime * 0.05F * -1.5F;
        float intensity = scale * scale;
        // Color grows with width squared. Width 1.0 gives an intensity of 1 and the RGB 255, 223,
        // 64. Width 1.25 gives 1.5625, so red and green clamp to 255 and blue is 128 − 100 = 28.
        int red = Math.min(255, 64 + (int)(intensity * 191.0F));
        int green = Math.min(255, 32 + (int)(intensity * 191.0F));
        int blue = 128 - (int)(intensity * 64.0F);
        float inner = 0.2F * scale;
        float outer = 0.282F * scale;
        // The four outer points sit at odd quarter turns (π/4, 3π/4, 5π/4, 7π/4) past offset, at
        // radius 0.282 × scale. These are the corners of the end cap.
        float outerX0 = MathHelper.func_76134_b(offset + (float)Math.PI * 0.75F) * outer;
        float outerZ0 = MathHelper.func_76126_a(offset + (float)Math.PI * 0.75F) * outer;
        float outerX1 = MathHelper.func_76134_b(offset + (float)Math.PI * 0.25F) * outer;
        float outerZ1 = MathHelper.func_76126_a(offset + (float)Math.PI * 0.25F) * outer;
        float outerX2 = MathHelper.func_76134_b(offset + (float)Math.PI * 1.25F) * outer;
        float outerZ2 = MathHelper.func_76126_a(offset + (float)Math.PI * 1.25F) * outer;
        float outerX3 = MathHelper.func_76134_b(offset + (float)Math.PI * 1.75F) * outer;
        float outerZ3 = MathHelper.func_76126_a(offset + (float)Math.PI * 1.75F) * outer;
        // The inner points sit at offset plus 0, π/2, π and 3π/2, at radius 0.2 × scale. Opposite
        // pairs form two crossed planes through the axis.
        float innerX0 = MathHelper.func_76134_b(offset + (float)Math.PI) * inner;
        float innerZ0 = MathHelper.func_76126_a(offset + (float)Math.PI) * inner;
        float innerX1 = MathHelper.func_76134_b(offset) * inner;
        float innerZ1 = MathHelper.func_76126_a(offset) * inner;
        float innerX2 = MathHelper.func_76134_b(offset + (float)Math.PI * 0.5F) * inner;
        float innerZ2 = MathHelper.func_76126_a(offset + (float)Math.PI * 0.5F) * inner;
        float innerX3 = MathHelper.func_76134_b(offset + (float)Math.PI * 1.5F) * inner;
        float innerZ3 = MathHelper.func_76126_a(offset + (float)Math.PI * 1.5F) * inner;
        // Precedence makes this -1 + ((attackTime × 0.5) % 1), so v0 lies in [-1, 0) and the
        // texture scrolls. For attackTime 21.5, v0 = -0.25, and a beam of length 4 gives v1 =
        // -0.25 + 10 = 9.75.
        float v0 = -1.0F + attackTime * 0.5F % 1.0F;
        float v1 = v0 + length * 2.5F;
        PoseStack.Pose pose = poseStack.last();
        // The first two quads are the crossed inner planes, from 0 to length, using the u range 0
        // to 0.4999 of the texture.
        vertex(consumer, pose, innerX0, length, innerZ0, red, green, blue, 0.4999F, v1, packedLight);
        vertex(consumer, pose, innerX0, 0.0F, innerZ0, red, green, blue, 0.4999F, v0, packedLight);
        vertex(consumer, pose, innerX1, 0.0F, innerZ1, red, green, blue, 0.0F, v0, packedLight);
        vertex(consumer, pose, innerX1, length, innerZ1, red, green, blue, 0.0F, v1, packedLight);
        vertex(consumer, pose, innerX2, length, innerZ2, red, green, blue, 0.4999F, v1, packedLight);
        vertex(consumer, pose, innerX2, 0.0F, innerZ2, red, green, blue, 0.4999F, v0, packedLight);
        vertex(consumer, pose, innerX3, 0.0F, innerZ3, red, green, blue, 0.0F, v0, packedLight);
        vertex(consumer, pose, innerX3, length, innerZ3, red, green, blue, 0.0F, v1, packedLight);
        // vShift is 0.5 when func_76141_d(attackTime) is even and 0 otherwise, so the cap flips
        // between two texture rows each tick.
        float vShift = MathHelper.func_76141_d(attackTime) % 2 == 0 ? 0.5F : 0.0F;
        // The last quad caps the far end at y = length, using the outer points and the u range 0.5
        // to 1.
        vertex(consumer, pose, outerX0, length, outerZ0, red, green, blue, 0.5F, 0.5F + vShift, packedLight);
        vertex(consumer, pose, outerX1, length, outerZ1, red, green, blue, 1.0F, 0.5F + vShift, packedLight);
        vertex(consumer, pose, outerX3, length, outerZ3, red, green, blue, 1.0F, vShift, packedLight);
        vertex(consumer, pose, outerX2, length, outerZ2, red, green, blue, 0.5F, vShift, packedLight);
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y, float z, int red, int green, int blue, float u, float v, int packedLight)
    {
        // Always writes alpha 255, no overlay, and a normal pointing up in the pose.
        consumer.vertex(pose.pose(), x, y, z).color(red, green, blue, 255).uv(u, v).overlayCoords(OverlayTexture.f_118083_).uv2(packedLight).normal(pose.normal(), 0.0F, 1.0F, 0.0F).endVertex();
    }

    /**
     * Draws the model's laser part with the elder or normal laser texture. Its window check
     * duplicates the one in renderGuardianBeam.
     */
    private static class GuardianTitanLaserLayer extends RenderLayer<EntityGuardianTitan, ModelGuardianTitan>
    {
        private GuardianTitanLaserLayer(RenderLayerParent<EntityGuardianTitan, ModelGuardianTitan> parent)
        {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityGuardianTitan entity, float limbAngle, float limbDistance, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            int id = entity.getAnimationID();
            if((id != 10 && id != 11) || entity.getAnimationTick() < 20 || entity.getAnimationTick() > (id == 10 ? 65 : 69))
            {
                return;
            }
            ResourceLocation texture = entity.isElderTitan() ? RenderGuardianTitan.ELDER_LASER : RenderGuardianTitan.GUARDIAN_LASER;
            VertexConsumer consumer = source.getBuffer(RenderType.eyes(texture));
            // renderLaserToBuffer draws only the laser part of the parent model, with a fixed
            // packed-light constant instead of packedLight and overlay 0.
            this.getParentModel().renderLaserToBuffer(poseStack, consumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Has no state of its own. It passes the layer's arguments to renderGuardianBeam, which makes
     * all the checks.
     */
    private static class GuardianTitanBeamLayer extends RenderLayer<EntityGuardianTitan, ModelGuardianTitan>
    {
        private GuardianTitanBeamLayer(RenderLayerParent<EntityGuardianTitan, ModelGuardianTitan> parent)
        {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityGuardianTitan entity, float limbAngle, float limbDistance, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            RenderGuardianTitan.renderGuardianBeam(entity, poseStack, source, packedLight, partialTicks);
        }
    }

    private static class GuardianTitanLowHealthLayer extends RenderLayer<EntityGuardianTitan, ModelGuardianTitan>
    {
        private GuardianTitanLowHealthLayer(RenderLayerParent<EntityGuardianTitan, ModelGuardianTitan> parent)
        {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityGuardianTitan entity, float limbAngle, float limbDistance, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // Same gate as the endermite aura. Drawn only while func_110143_aJ is in (0,
            // func_110138_aP / 4].
            if(entity.func_110143_aJ() <= 0.0F || entity.func_110143_aJ() > entity.func_110138_aP() / 4.0F)
            {
                return;
            }

            float time = entity.field_70173_aa + partialTicks;
            VertexConsumer consumer = source.getBuffer(RenderType.energySwirl(AURA, time * 0.02F % 1.0F, time * 0.01F % 1.0F));
            // The offsets wrap as in the endermite aura, but the tint here is RGB 0.22, 0.55, 0.5.
            this.getParentModel().renderToBuffer(poseStack, consumer, packedLight, 0, 0.22F, 0.55F, 0.5F, 1.0F);
        }
    }
}
