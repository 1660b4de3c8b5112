/*
 * Draws a separate laser mesh for the endermite titan that follows the head of the main body
 * model. createBodyLayer repeats the body hierarchy and its offsets without the body cubes, so the
 * only geometry is two crossed zero-thickness quads on Laser, and the constructor bakes this layer
 * and keeps the parts it animates. setupAnim restores the rest pose, updates the Animator, and for
 * animation 0 applies the same idle and look rotations as the body model. As a result,
 * renderToBuffer's pass through Titan places the laser where the body's head points.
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
import net.dalmenia.entity.titan.EntityEndermiteTitan;

public class ModelEndermiteTitanLaser extends EntityModel<EntityEndermiteTitan> {
    private final Animator animator;

    private final ModelPart Titan;
    private final ModelPart BodyCenter;
    private final ModelPart Tail1;
    private final ModelPart TailTip;
    private final ModelPart Head;
    private final ModelPart Laser;

    public ModelEndermiteTitanLaser() {
        ModelPart root = createBodyLayer().bakeRoot();

        this.Titan = root.getChild("Titan");

        this.BodyCenter = this.Titan.getChild("BodyCenter");
        // These lookups discard their results; Fuzz1, LaserEnd and bone get no field in this
        // model.
        this.BodyCenter.getChild("Fuzz1");
        this.Tail1 = this.BodyCenter.getChild("Tail1");

        this.TailTip = this.Tail1.getChild("TailTip");
        this.Head = this.BodyCenter.getChild("Head");
        this.Laser = this.Head.getChild("Laser");
        this.Laser.getChild("LaserEnd");
        root.getChild("bone");

        this.animator = new Animator(root);
    }

    /**
     * The offsets match the body model's layer so the Laser pivot coincides with it; only the
     * cubes differ.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        CubeDeformation defaultCube = new CubeDeformation(0.0F);

        PartDefinition Titan = partdefinition.addOrReplaceChild("Titan", CubeListBuilder.create(), PartPose.offset(0.5F, 24.0F, 0.0F));

        PartDefinition BodyCenter = Titan.addOrReplaceChild("BodyCenter", CubeListBuilder.create(), PartPose.offset(-0.5F, -2.0F, 0.0F));

        BodyCenter.addOrReplaceChild("Fuzz1", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 0.0F));

        PartDefinition Tail1 = BodyCenter.addOrReplaceChild("Tail1", CubeListBuilder.create(), PartPose.offset(0.0F, 0.5F, 2.5F));

        Tail1.addOrReplaceChild("TailTip", CubeListBuilder.create(), PartPose.offset(0.0F, 0.5F, 1.0F));

        PartDefinition Head = BodyCenter.addOrReplaceChild("Head", CubeListBuilder.create(), PartPose.offset(0.0F, 0.5F, -2.5F));

        // The first quad has zero height, a flat sheet in x and z, and the second has zero width,
        // a sheet in y and z. Both span z from -1 to 0, forming a cross seen along the beam's
        // length, and texOffs rows 0 and 1 pick separate strips of the 4 by 4 texture.
        PartDefinition Laser = Head.addOrReplaceChild("Laser", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, defaultCube).texOffs(0, 1).addBox(0.0F, -0.5F, -1.0F, 0.0F, 1.0F, 1.0F, defaultCube), PartPose.offset(0.0F, -1.0F, -2.0F));

        Laser.addOrReplaceChild("LaserEnd", CubeListBuilder.create(), PartPose.offset(-0.5F, 0.0F, -0.5F));

        partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 4, 4);
    }

    @Override
    public void setupAnim(EntityEndermiteTitan EntityEndermiteTitan, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Returns Titan and all of its descendants to the poses baked from createBodyLayer, doing
        // what the body model's resetAngles does by hand.
        this.Titan.resetPoseTree();

        animator.update(EntityEndermiteTitan);
        animator.setAnimationID(EntityEndermiteTitan.getAnimationID());

        // idle animation
        if (EntityEndermiteTitan.getAnimationID() == 0) {
            // These are the same formulas as the body model's idle branch, so both must change
            // together or the laser drifts off the head when idle.
            this.Head.xRot = (0.01F - 0.01F * MathHelper.func_76134_b(ageInTicks * 0.1F)) * (float) Math.PI;
            this.Head.yRot = -(MathHelper.func_76134_b(limbSwing * 0.25F) * 0.25F * limbSwingAmount);

            this.BodyCenter.yRot = MathHelper.func_76134_b(limbSwing * 0.25F - 1) * 0.25F * limbSwingAmount;

            this.Tail1.yRot = -(netHeadYaw * (float) Math.PI / 180f / 4f) + 0.01F * MathHelper.func_76134_b(ageInTicks * 0.1F - 1) * (float) Math.PI + MathHelper.func_76134_b(limbSwing * 0.5F - 1.5F) * 0.25F * limbSwingAmount;

            this.TailTip.yRot = -(netHeadYaw * (float) Math.PI / 180f / 4f) + 0.01F * MathHelper.func_76134_b(ageInTicks * 0.1F - 2.5F) * (float) Math.PI + MathHelper.func_76134_b(limbSwing * 0.5F - 3F) * 0.25F * limbSwingAmount;

            this.Head.xRot += headPitch * (float) Math.PI / 180f * 0.45F;
            this.Head.yRot += netHeadYaw * (float) Math.PI / 180f * 0.45F;
        }
    }

    @Override
    public void renderToBuffer(PoseStack PoseStack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Every part except Laser has no cubes, so only the laser quads reach the buffer; bone is
        // never drawn.
        Titan.render(PoseStack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
