/*
 * Draws guardian minions on the client. Each minion is shrunk, textured by its minion type and
 * elder flag, and given up to three overlay layers: clothing, glowing eyes and an attack beam.
 * render scales the pose stack and then hands off to the base living-entity renderer, which runs
 * every added layer inside that scaled pose. The beam layer calls renderGuardianBeam, which
 * measures the interpolated offset to the current attack target and passes it to renderBeam.
 * renderBeam builds two crossed inner quads and one end cap through the vertex helper, and every
 * texture path comes from texture.
 */
package net.dalmenia.render.minion;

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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityGuardianMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.model.ModelGuardianMinion;

/**
 * Client-only renderer whose model, texture choice and three layers all key off
 * EntityGuardianMinion's minion type and elder flag.
 */
@OnlyIn(Dist.CLIENT)
public class RenderGuardianMinion extends LivingEntityRenderer<EntityGuardianMinion, ModelGuardianMinion> {

    /**
     * Beam texture in the default namespace; renderGuardianBeam uses it for both the inner quads
     * and the end cap.
     */
    private static final ResourceLocation GUARDIAN_BEAM = new ResourceLocation("textures/entity/guardian_beam.png");

    /**
     * Builds the model with argument 0.0F and a shadow radius of 0.5F; layers are drawn in the
     * order added, so clothing goes over the body, then eyes, then the beam.
     */
    public RenderGuardianMinion(EntityRendererProvider.Context manager) {
        super(manager, new ModelGuardianMinion(0.0F), 0.5F);
        addLayer(new GuardianMinionClothingLayer(this));
        addLayer(new GuardianMinionEyesLayer(this));
        addLayer(new GuardianMinionBeamLayer(this));
    }

    @Override
    public void render(EntityGuardianMinion minion, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Elder minions are drawn at 0.22 of model size and all others at 0.12, so an elder
        // appears about 1.8 times larger.
        float scale = minion.isElderMinion() ? 0.22F : 0.12F;
        poseStack.scale(scale, scale, scale);
        // The base render and every layer run inside the scaled pose, so the beam is shrunk by the
        // same factor as the body.
        super.render(minion, entityYaw, partialTicks, poseStack, buffer, packedLight);
        // Popping restores the shared pose stack, so the scale never leaks into the next entity
        // drawn.
        poseStack.popPose();
    }

    /**
     * Called once per frame from the beam layer and draws nothing unless a buffer exists and the
     * minion reports an active attack target.
     */
    private static void renderGuardianBeam(EntityGuardianMinion minion, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTicks) {
        if(buffer == null) {
            return;
        }
        EntityLivingBase target = minion.getActiveAttackTarget();

        if (target != null) {
            // The beam starts on the minion's own axis, lifted by func_70047_e().
            Vec3d start = new Vec3d(0, minion.func_70047_e(), 0.0D);
            // Interpolated offset from the minion to the middle of its target
            Vec3d end = new Vec3d(target.field_70142_S + (target.field_70165_t - target.field_70142_S) * (double) partialTicks - (minion.field_70142_S + (minion.field_70165_t - minion.field_70142_S) * (double) partialTicks), (target.field_70137_T + (target.field_70163_u - target.field_70137_T) * (double) partialTicks) + (double) target.field_70131_O * 0.5D - (minion.field_70137_T + (minion.field_70163_u - minion.field_70137_T) * (double) partialTicks), target.field_70136_U + (target.field_70161_v - target.field_70136_U) * (double) partialTicks - (minion.field_70136_U + (minion.field_70161_v - minion.field_70136_U) * (double) partialTicks));
            // Each axis of end takes prev + (cur - prev) * partialTicks for the target minus the
            // same for the minion, so the beam moves smoothly between ticks; e.g. prev 10, cur 12,
            // partialTicks 0.5 gives 11.
            poseStack.pushPose();
            // Moving the origin to start means renderBeam can build every vertex from height 0 up
            // to the beam length.
            poseStack.translate(start.field_72450_a, start.field_72448_b, start.field_72449_c);
            // Adding partialTicks to the integer attack time keeps the scroll and the tip flicker
            // smooth between ticks, and the animation scale sets the beam colour.
            RenderGuardianMinion.renderBeam(poseStack, buffer.getBuffer(RenderType.entitySmoothCutout(GUARDIAN_BEAM)), end.func_178788_d(start), (float) minion.getClientSideAttackTime() + partialTicks, minion.getAttackAnimationScale(partialTicks), packedLight);
            poseStack.popPose();
        }
    }

    @Override
    public ResourceLocation getTextureLocation(EntityGuardianMinion minion) {
        String prefix = minion.isElderMinion() ? "elder_guardian/elder_guardian" : "guardian";
        // Switching on a null minion type would throw NullPointerException; any type with no case
        // falls back to the bare prefix.
        switch (minion.getMinionType()) {
            case LOYALIST:
                // An elder loyalist, for example, resolves to
                // thetitans:textures/entity/minion/guardian/elder_guardian/elder_guardian_loyalist.png.
                return texture(minion, prefix + "_loyalist");
            case ARBITRATOR:
                return texture(minion, prefix + "_arbitrator");
            case GRANDMASTER:
                return texture(minion, prefix + "_grandmaster");
            case LORD:
                return texture(minion, prefix + "_lord");
            case TEMPLAR:
                return texture(minion, prefix + "_templar");
            default:
                return texture(minion, prefix);
        }
    }

    /**
     * Builds a path under the thetitans namespace in the guardian minion folder, so name may
     * contain a subfolder such as elder_guardian/.
     */
    private static ResourceLocation texture(final EntityGuardianMinion minion, String name) {
        return new ResourceLocation("thetitans", "textures/entity/minion/guardian/" + name + ".png");
    }

    /**
     * Emits three quads along local Y from 0 to length. Beams of length 0.1 or less are skipped.
     */
    private static void renderBeam(PoseStack poseStack, VertexConsumer vertexBuilder, Vec3d beamVector, float attackTime, float animationScale, int packedLight) {
        float length = (float)beamVector.func_72433_c();
        if (length <= 0.1F) {
            return;
        }
        // pitch is the arccosine of direction.field_72448_b and yaw is π/2 minus atan2 of
        // field_72449_c over field_72450_a. Rotating about Y and then X turns the local Y axis,
        // which the vertices run along, toward the target.
        Vec3d direction = beamVector.func_72432_b();
        float pitch = (float) Math.acos(direction.field_72448_b);
        float yaw = (float)((Math.PI / 2D) - Math.atan2(direction.field_72449_c, direction.field_72450_a));
        poseStack.mulPose(Axis.YP.rotation(yaw));
        poseStack.mulPose(Axis.XP.rotation(pitch));
        // The scroll angle falls by 0.075 radians per unit of attack time, so the whole beam
        // spins; at attackTime 20 it is -1.5.
        float scroll = attackTime * 0.05F * -1.5F;
        // Squaring the animation scale sets the colour. Scale 0 gives (64, 32, 128), 0.5 gives
        // intensity 0.25 and (111, 79, 112), and 1 gives (255, 223, 64).
        float intensity = animationScale * animationScale;
        int red = 64 + (int) (intensity * 191.0F);
        int green = 32 + (int) (intensity * 191.0F);
        int blue = 128 - (int) (intensity * 64.0F);
        // Four end-cap corners sit at radius 0.282 at angles 3π/4, π/4, 5π/4 and 7π/4 past the
        // scroll angle, forming a square around the beam tip.
        float outerX0 = MathHelper.func_76134_b(scroll + 2.3561945F) * 0.282F;
        float outerZ0 = MathHelper.func_76126_a(scroll + 2.3561945F) * 0.282F;
        float outerX1 = MathHelper.func_76134_b(scroll + ((float)Math.PI / 4F)) * 0.282F;
        float outerZ1 = MathHelper.func_76126_a(scroll + ((float)Math.PI / 4F)) * 0.282F;
        float outerX2 = MathHelper.func_76134_b(scroll + 3.926991F) * 0.282F;
        float outerZ2 = MathHelper.func_76126_a(scroll + 3.926991F) * 0.282F;
        float outerX3 = MathHelper.func_76134_b(scroll + 5.4977875F) * 0.282F;
        float outerZ3 = MathHelper.func_76126_a(scroll + 5.4977875F) * 0.282F;
        // Four inner points at radius 0.2, spaced a quarter turn apart starting at π, give two
        // opposite pairs for the crossed quads.
        float innerX0 = MathHelper.func_76134_b(scroll + (float)Math.PI) * 0.2F;
        float innerZ0 = MathHelper.func_76126_a(scroll + (float)Math.PI) * 0.2F;
        float innerX1 = MathHelper.func_76134_b(scroll + 0.0F) * 0.2F;
        float innerZ1 = MathHelper.func_76126_a(scroll + 0.0F) * 0.2F;
        float innerX2 = MathHelper.func_76134_b(scroll + ((float)Math.PI / 2F)) * 0.2F;
        float innerZ2 = MathHelper.func_76126_a(scroll + ((float)Math.PI / 2F)) * 0.2F;
        float innerX3 = MathHelper.func_76134_b(scroll + ((float)Math.PI * 1.5F)) * 0.2F;
        float innerZ3 = MathHelper.func_76126_a(scroll + ((float)Math.PI * 1.5F)) * 0.2F;
        // Multiplication runs before %, so vStart = -1 + (attackTime * 0.5 % 1); for attackTime 3
        // that is -0.5, and the texture scrolls along the beam over time.
        float vStart = -1.0F + attackTime * 0.5F % 1.0F;
        // The V range grows 2.5 units per block of length, so a beam of length 4 with vStart -0.5
        // ends at 9.5.
        float vEnd = vStart + length * 2.5F;
        // Captured after both rotations, so every vertex below is placed in the rotated frame.
        PoseStack.Pose matrixEntry = poseStack.last();
        // First inner quad spans the opposite points at π and 0 from the base to the tip, using
        // the left half of the texture (U 0 to 0.4999).
        vertex(vertexBuilder, matrixEntry, innerX0, length, innerZ0, red, green, blue, 0.4999F, vEnd, packedLight);
        vertex(vertexBuilder, matrixEntry, innerX0, 0.0F, innerZ0, red, green, blue, 0.4999F, vStart, packedLight);
        vertex(vertexBuilder, matrixEntry, innerX1, 0.0F, innerZ1, red, green, blue, 0.0F, vStart, packedLight);
        vertex(vertexBuilder, matrixEntry, innerX1, length, innerZ1, red, green, blue, 0.0F, vEnd, packedLight);
        // Second inner quad spans the points at π/2 and 3π/2, crossing the first so the beam looks
        // solid from any side.
        vertex(vertexBuilder, matrixEntry, innerX2, length, innerZ2, red, green, blue, 0.4999F, vEnd, packedLight);
        vertex(vertexBuilder, matrixEntry, innerX2, 0.0F, innerZ2, red, green, blue, 0.4999F, vStart, packedLight);
        vertex(vertexBuilder, matrixEntry, innerX3, 0.0F, innerZ3, red, green, blue, 0.0F, vStart, packedLight);
        vertex(vertexBuilder, matrixEntry, innerX3, length, innerZ3, red, green, blue, 0.0F, vEnd, packedLight);
        // Alternate the beam tip texture frame every tick
        float frame = 0.0F;
        // An even result from func_76141_d(attackTime) picks V 0.5 to 1, and any other result
        // picks V 0 to 0.5.
        if (MathHelper.func_76141_d(attackTime) % 2 == 0) {
            frame = 0.5F;
        }

        // End cap at the beam tip, using the right half of the texture (U 0.5 to 1) and the frame
        // chosen above.
        vertex(vertexBuilder, matrixEntry, outerX0, length, outerZ0, red, green, blue, 0.5F, frame + 0.5F, packedLight);
        vertex(vertexBuilder, matrixEntry, outerX1, length, outerZ1, red, green, blue, 1.0F, frame + 0.5F, packedLight);
        vertex(vertexBuilder, matrixEntry, outerX3, length, outerZ3, red, green, blue, 1.0F, frame, packedLight);
        vertex(vertexBuilder, matrixEntry, outerX2, length, outerZ2, red, green, blue, 0.5F, frame, packedLight);
    }

    /**
     * Writes one fully opaque vertex through the pose and normal matrices of the given entry, with
     * an upward normal and the light value passed in.
     */
    private static void vertex(VertexConsumer renderer, PoseStack.Pose matrix, float x, float y, float z, int red, int green, int blue, float u, float v, int packedLight) {
        renderer.vertex(matrix.pose(), x, y, z).color(red, green, blue, 255).uv(u, v).overlayCoords(OverlayTexture.f_118083_).uv2(packedLight).normal(matrix.normal(), 0.0F, 1.0F, 0.0F).endVertex();
    }

    /**
     * Draws a per-type clothing texture over the model for every type except LOYALIST.
     */
    private static class GuardianMinionClothingLayer extends RenderLayer<EntityGuardianMinion, ModelGuardianMinion> {

        private GuardianMinionClothingLayer(RenderLayerParent<EntityGuardianMinion, ModelGuardianMinion> rendererIn) {
            super(rendererIn);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLight, EntityGuardianMinion minion, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float yaw, float pitch) {
            EnumMinionType minionType = minion.getMinionType();
            if (minionType == EnumMinionType.LOYALIST) {
                return;
            }
            String prefix = minion.isElderMinion() ? "elder_guardian/elder_guardian" : "guardian";
            // The path mirrors the body texture, e.g. guardian_<type name>_clothing, placed under
            // the elder subfolder for elder minions.
            VertexConsumer vertexBuilder = bufferIn.getBuffer(RenderType.entityCutoutNoCull(texture(minion, prefix + "_" + minionType.getName() + "_clothing")));
            // Redraws the parent model with the clothing texture and a white tint, so the
            // texture's own colours show unchanged.
            this.getParentModel().renderToBuffer(poseStack, vertexBuilder, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Adds a glowing eye texture, but only for the TEMPLAR, ARBITRATOR, GRANDMASTER and LORD
     * types.
     */
    private static class GuardianMinionEyesLayer extends RenderLayer<EntityGuardianMinion, ModelGuardianMinion> {

        private GuardianMinionEyesLayer(RenderLayerParent<EntityGuardianMinion, ModelGuardianMinion> rendererIn) {
            super(rendererIn);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLight, EntityGuardianMinion minion, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float yaw, float pitch) {
            EnumMinionType minionType = minion.getMinionType();
            if (minionType == EnumMinionType.TEMPLAR || minionType == EnumMinionType.ARBITRATOR || minionType == EnumMinionType.GRANDMASTER || minionType == EnumMinionType.LORD) {
                String prefix = minion.isElderMinion() ? "elder_guardian/elder_guardian" : "guardian";
                // The eyes render type with a _eyes suffix on the same prefix; LOYALIST and any
                // other type get no eye overlay.
                VertexConsumer vertexBuilder = bufferIn.getBuffer(RenderType.eyes(texture(minion, prefix + "_" + minionType.getName() + "_eyes")));
                // Full-bright light so the eyes glow
                this.getParentModel().renderToBuffer(poseStack, vertexBuilder, 0xF00000, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Layer wrapper that lets the beam be drawn after the body, inside the scaled pose set up by
     * render.
     */
    private static class GuardianMinionBeamLayer extends RenderLayer<EntityGuardianMinion, ModelGuardianMinion> {

        private GuardianMinionBeamLayer(RenderLayerParent<EntityGuardianMinion, ModelGuardianMinion> rendererIn) {
            super(rendererIn);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource bufferIn, int packedLight, EntityGuardianMinion minion, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float yaw, float pitch) {
            // Forwards the layer's buffer and partial tick time; the helper returns early when the
            // buffer is null or there is no target.
            RenderGuardianMinion.renderGuardianBeam(minion, poseStack, bufferIn, packedLight, partialTicks);
        }
    }
}
