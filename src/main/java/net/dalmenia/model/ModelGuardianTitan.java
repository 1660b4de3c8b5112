/*
 * Builds and animates a 64×64-textured guardian model: a Titan root holds a boxed BodyCenter with
 * twelve spikes and an Eye carrying a long Laser box, plus a four-segment tail chain. The
 * constructor bakes the layer from createBodyLayer and caches parts by the same child names, so
 * the two must stay in step. Each frame setupAnim first restores the base pose through
 * resetAngles, lets the Animator update, then layers sway, tail drag, lean, spike pulsing and eye
 * offsets on top. The laser stays hidden in the normal render and is drawn only through
 * renderLaserToBuffer.
 */
package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.animation.Animator;
import net.dalmenia.entity.titan.EntityGuardianTitan;

/**
 * GuardianTitan model: a ModelPart hierarchy driven by the Animator.
 */
public class ModelGuardianTitan extends EntityModel<EntityGuardianTitan> {

    /**
     * Built over the baked root in the constructor; setupAnim calls update before the hand-written
     * pose tweaks and records the entity's animation ID at the end.
     */
    private final Animator animator;

    // Core model parts
    public final ModelPart Titan;
    public final ModelPart BodyCenter;
    public final ModelPart Eye;
    public final ModelPart Laser;
    public final ModelPart LaserEnd;
    public final ModelPart Tail1;
    public final ModelPart Tail2;
    public final ModelPart Tail3;
    public final ModelPart TailTip;

    // Spike parts for iteration
    private final ModelPart[] spikeParts = new ModelPart[12];

    /**
     * The scale is passed through as the cube deformation for every box except the laser, so the
     * whole body grows or shrinks while the beam keeps its fixed thickness.
     */
    public ModelGuardianTitan(float scale) {
        ModelPart root = createBodyLayer(scale).bakeRoot();

        // Bind model parts
        this.Titan = root.getChild("Titan");
        this.BodyCenter = Titan.getChild("BodyCenter");

        // Index i binds to the child named "spikepart" + i, so spikeParts[0] is spikepart0; all
        // twelve names must exist in createBodyLayer, or getChild throws during construction.
        for (int i = 0; i < spikeParts.length; i++) {
            this.spikeParts[i] = BodyCenter.getChild("spikepart" + i);
        }

        // The Eye, Laser and LaserEnd lookups follow the same nesting as in createBodyLayer; a
        // child is only reachable through its parent.
        this.Eye = BodyCenter.getChild("Eye");
        this.Laser = Eye.getChild("Laser");
        this.LaserEnd = Laser.getChild("LaserEnd");

        // Tail segments are nested, so a rotation on Tail1 carries Tail2, Tail3 and TailTip with
        // it.
        this.Tail1 = Titan.getChild("Tail1");
        this.Tail2 = Tail1.getChild("Tail2");
        this.Tail3 = Tail2.getChild("Tail3");
        this.TailTip = Tail3.getChild("TailTip");

        this.animator = new Animator(root);
    }

    /**
     * Static, so it can also be registered as a layer definition; the same scale yields the same
     * mesh the constructor bakes.
     */
    public static LayerDefinition createBodyLayer(float scale) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Pads each box outward by scale on every side without changing its texture mapping.
        CubeDeformation deform = new CubeDeformation(scale);

        // Titan (root)
        PartDefinition Titan = root.addOrReplaceChild("Titan", CubeListBuilder.create(),
                PartPose.offset(0.0F, 12.0F, 0.0F));

        // BodyCenter
        PartDefinition BodyCenter = Titan.addOrReplaceChild("BodyCenter", CubeListBuilder.create()
                .texOffs(16, 40).mirror().addBox(-6.0F, 6.0F, -14.0F, 12.0F, 2.0F, 12.0F, deform).mirror(false)
                .texOffs(16, 40).mirror().addBox(-6.0F, -8.0F, -14.0F, 12.0F, 2.0F, 12.0F, deform).mirror(false)
                .texOffs(0, 28).mirror().addBox(6.0F, -6.0F, -14.0F, 2.0F, 12.0F, 12.0F, deform).mirror(false)
                .texOffs(0, 28).addBox(-8.0F, -6.0F, -14.0F, 2.0F, 12.0F, 12.0F, deform)
                .texOffs(0, 0).addBox(-6.0F, -6.0F, -16.0F, 12.0F, 12.0F, 16.0F, deform),
                PartPose.offset(0.0F, 0.0F, 8.0F));

        // Spike parts (12 spines)
        BodyCenter.addOrReplaceChild("spikepart11", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(8.0F, 8.0F, -8.0F, 0.0F, 0.0F, 2.3562F));

        // Edge spikes sit at ±8 on the body's corners, tilted by multiples of π/4 (0.7854, 1.5708,
        // 2.3562 rad) so they point diagonally outward.
        BodyCenter.addOrReplaceChild("spikepart10", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(-8.0F, 8.0F, -8.0F, 0.0F, 0.0F, -2.3562F));

        BodyCenter.addOrReplaceChild("spikepart9", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, -2.3562F, 0.0F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart8", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(0.0F, 8.0F, -16.0F, 2.3562F, 0.0F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart7", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(8.0F, 0.0F, 0.0F, -1.5708F, 0.7854F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart6", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(-8.0F, 0.0F, 0.0F, -1.5708F, -0.7854F, 0.0F));

        // Unlike the other spikes, spikepart5 and spikepart4 use shifted box origins and offsets
        // near the front face at z −13 and −17.
        BodyCenter.addOrReplaceChild("spikepart5", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2.5F, -10.5F, -3.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(-3.0F, -2.0F, -13.0F, 1.5708F, 0.7854F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart4", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -3.5F, -3.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(9.0F, -2.0F, -17.0F, 1.5708F, -0.7854F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart3", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(-8.0F, -8.0F, -8.0F, 0.0F, 0.0F, -0.7854F));

        BodyCenter.addOrReplaceChild("spikepart2", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(0.0F, -8.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart1", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(0.0F, -8.0F, -16.0F, 0.7854F, 0.0F, 0.0F));

        BodyCenter.addOrReplaceChild("spikepart0", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -4.5F, -1.0F, 2.0F, 9.0F, 2.0F, deform),
                PartPose.offsetAndRotation(8.0F, -8.0F, -8.0F, 0.0F, 0.0F, 0.7854F));

        // Eye
        PartDefinition Eye = BodyCenter.addOrReplaceChild("Eye", CubeListBuilder.create()
                .texOffs(8, 0).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 1.0F, deform),
                PartPose.offset(0.0F, 0.0F, -16.1F));

        // Laser
        PartDefinition Laser = Eye.addOrReplaceChild("Laser", CubeListBuilder.create()
                .texOffs(1, 1).addBox(-0.5F, -0.5F, -70.0F, 1.0F, 1.0F, 70.0F, new CubeDeformation(0.3F)),
                PartPose.offset(0.0F, 0.0F, 0.0F));

        // LaserEnd
        Laser.addOrReplaceChild("LaserEnd", CubeListBuilder.create(),
                PartPose.offset(0.0F, 0.0F, -70.0F));

        // Tail segments
        PartDefinition Tail1 = Titan.addOrReplaceChild("Tail1", CubeListBuilder.create()
                .texOffs(40, 0).addBox(-2.0F, -2.0F, -1.0F, 4.0F, 4.0F, 8.0F, deform),
                PartPose.offset(0.0F, 0.0F, 8.0F));

        // Each tail offset equals the parent box's far end minus one (Tail1 box spans z −1..7,
        // Tail2 sits at 7), so neighbouring segments overlap by a unit and show no gap when bent.
        PartDefinition Tail2 = Tail1.addOrReplaceChild("Tail2", CubeListBuilder.create()
                .texOffs(0, 54).addBox(-1.5F, -1.5F, -1.0F, 3.0F, 3.0F, 7.0F, deform),
                PartPose.offset(0.0F, 0.0F, 7.0F));

        // Tail3's box spans z −1..5, but TailTip is placed at 4, overlapping it by two units.
        PartDefinition Tail3 = Tail2.addOrReplaceChild("Tail3", CubeListBuilder.create()
                .texOffs(41, 32).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 6.0F, deform),
                PartPose.offset(0.0F, 0.0F, 6.0F));

        // TailTip
        Tail3.addOrReplaceChild("TailTip", CubeListBuilder.create()
                .texOffs(25, 19).addBox(0.0F, -4.5F, -1.0F, 1.0F, 9.0F, 9.0F, deform),
                PartPose.offset(0.0F, 0.0F, 4.0F));

        // The 64×64 size must match the texture the renderer binds, or the texOffs values map to
        // the wrong pixels.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * Order matters: the reset must come first because later steps use += and *= on the current
     * pose.
     */
    @Override
    public void setupAnim(EntityGuardianTitan entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {

        // Reset all parts to initial pose
        resetAngles();

        // Update animator with current entity state
        animator.update(entity);

        // Head tracking (very subtle for the huge titan)
        Titan.yRot = netHeadYaw * 0.01F;

        // Body and tail sway while no animation is playing and not dying
        if (entity.getAnimationID() == 0 && entity.deathTicks <= 0) {
            // Each term scales with limbSwingAmount, so a standing titan gets zero yaw; the tail
            // phases step back by 0.5 per segment so each link trails the one before it.
            BodyCenter.yRot = MathHelper.func_76134_b(limbSwing * 0.25F - 1.0F) * 0.25F * limbSwingAmount;
            Tail1.yRot = MathHelper.func_76134_b(limbSwing * 0.5F - 1.5F) * 0.25F * limbSwingAmount;
            Tail2.yRot = MathHelper.func_76134_b(limbSwing * 0.5F - 2.0F) * 0.25F * limbSwingAmount;
            Tail3.yRot = MathHelper.func_76134_b(limbSwing * 0.5F - 2.5F) * 0.25F * limbSwingAmount;
            TailTip.yRot = MathHelper.func_76134_b(limbSwing * 0.5F - 3.0F) * 0.25F * limbSwingAmount;
        }

        // Tail drag when not grounded
        if (!entity.field_70122_E) {
            // These subtract from whatever rotation is already on the part, tilting the tail more
            // sharply toward the base (0.25 rad) than at the tip (0.1 rad), and they apply only
            // when entity.field_70122_E is false.
            Tail1.xRot -= 0.25F;
            Tail2.xRot -= 0.2F;
            Tail3.xRot -= 0.15F;
            TailTip.xRot -= 0.1F;
        }

        // Body lean based on head input
        BodyCenter.xRot += headPitch * (float) Math.PI / 180F * 0.45F;
        // Converts degrees to radians and keeps 45%: a netHeadYaw of 30 adds about 0.236 rad on
        // top of the sway set above.
        BodyCenter.yRot += netHeadYaw * (float) Math.PI / 180F * 0.45F;

        // Spike pulsation
        for (int i = 0; i < spikeParts.length; i++) {
            // Every spike gets a phase 0.5 further along than the previous one, so the pulse
            // travels around the body rather than moving all spikes together.
            float pulse = MathHelper.func_76134_b(ageInTicks * 1.5F + i * 0.5F);
            // A pulse of 1 gives 1.05, pushing spikepart0 from (8, −8, −8) to (8.4, −8.4, −8.4)
            // along its direction from the body origin.
            float scale = 1.0F + pulse * 0.05F;
            // The offsets are multiplied in place, so they stay bounded only because the next
            // setupAnim restores them through resetPoseTree.
            spikeParts[i].x *= scale;
            spikeParts[i].y *= scale;
            spikeParts[i].z *= scale;
        }

        // Eye tracking
        if (entity.getActiveAttackTarget() != null) {
            // Only the x difference is used, so the eye shifts sideways but never follows depth.
            double dx = entity.getActiveAttackTarget().field_70165_t - entity.field_70165_t;
            // The sideways gap is scaled by 0.08 with bounds −2 and 2; a gap of 10 blocks yields
            // 0.8.
            Eye.x = MathHelper.func_76131_a((float) dx * 0.08F, -2.0F, 2.0F);
            // Any target not strictly higher, including one at equal height, moves the eye down by
            // one unit.
            Eye.y = entity.getActiveAttackTarget().field_70163_u > entity.field_70163_u ? 0 : 1;
        }

        // Laser visibility
        Laser.visible = false;

        // Store animation state
        animator.setAnimationID(entity.getAnimationID());
    }

    /**
     * Restores the baked pose, then writes the same offsets createBodyLayer used (Titan at y 12,
     * BodyCenter z 8, Eye z −16.1, tail z 8/7/6/4) with all rotations cleared.
     */
    private void resetAngles() {
        // This is the only step that restores the spikes, whose offsets setupAnim scales in place
        // each frame.
        Titan.resetPoseTree();
        Titan.x = 0.0F;
        Titan.y = 12.0F;
        Titan.z = 0.0F;
        Titan.yRot = Titan.zRot = Titan.xRot = 0.0F;

        BodyCenter.x = 0.0F;
        BodyCenter.y = 0.0F;
        BodyCenter.z = 8.0F;
        BodyCenter.yRot = BodyCenter.zRot = BodyCenter.xRot = 0.0F;

        Eye.x = 0.0F;
        Eye.y = 0.0F;
        Eye.z = -16.1F;
        Eye.yRot = Eye.zRot = Eye.xRot = 0.0F;

        Tail1.x = 0.0F;
        Tail1.y = 0.0F;
        Tail1.z = 8.0F;
        Tail1.yRot = Tail1.zRot = Tail1.xRot = 0.0F;

        Tail2.x = 0.0F;
        Tail2.y = 0.0F;
        Tail2.z = 7.0F;
        Tail2.yRot = Tail2.zRot = Tail2.xRot = 0.0F;

        Tail3.x = 0.0F;
        Tail3.y = 0.0F;
        Tail3.z = 6.0F;
        Tail3.yRot = Tail3.zRot = Tail3.xRot = 0.0F;

        TailTip.x = 0.0F;
        TailTip.y = 0.0F;
        TailTip.z = 4.0F;
        TailTip.yRot = TailTip.zRot = TailTip.xRot = 0.0F;

        // Keeping the laser hidden here and in setupAnim stops renderToBuffer from drawing it with
        // the body.
        Laser.visible = false;
    }

    /**
     * Renders the whole tree from Titan; the invisible Laser and its LaserEnd child are skipped.
     */
    @Override
    public void renderToBuffer(PoseStack matrixStack, VertexConsumer vertexBuilder,
                               int light, int overlay, float red, float green, float blue, float alpha) {
        Titan.render(matrixStack, vertexBuilder, light, overlay, red, green, blue, alpha);
    }

    /**
     * Uses the pose left by the last setupAnim, so call that first; the caller can supply its own
     * vertex consumer for the beam.
     */
    public void renderLaserToBuffer(PoseStack matrixStack, VertexConsumer vertexBuilder,
                                    int light, int overlay, float red, float green, float blue, float alpha) {
        matrixStack.pushPose();
        // Laser.render applies only the laser's own transform, so the ancestor transforms are
        // applied here in the same Titan, BodyCenter, Eye order the hierarchy uses.
        Titan.translateAndRotate(matrixStack);
        BodyCenter.translateAndRotate(matrixStack);
        Eye.translateAndRotate(matrixStack);

        // The previous flag is put back afterward so the next normal render still skips the beam.
        boolean laserWasVisible = Laser.visible;
        Laser.visible = true;

        // The 70-unit box extends forward from the eye, with LaserEnd sitting at its far end (z
        // −70).
        Laser.render(matrixStack, vertexBuilder, light, overlay, red, green, blue, alpha);

        Laser.visible = laserWasVisible;

        matrixStack.popPose();
    }
}
