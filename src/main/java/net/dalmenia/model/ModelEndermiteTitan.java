/*
 * Builds and animates the textured body of the endermite titan. createBodyLayer defines a Titan
 * root that holds a body with a head, a tail and a tail tip, plus a separate bone cube, and the
 * constructor bakes that layer and keeps handles to the parts. Each frame, setupAnim first
 * restores each handled part to its baked offset, then hands the entity to the Animator, and only
 * for animation 0 computes idle, walk and look rotations itself. renderToBuffer draws Titan and
 * bone, while renderLaserToBuffer applies the Titan, BodyCenter and Head transforms by hand and
 * draws only the Laser branch, which setupAnim otherwise keeps hidden.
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

public class ModelEndermiteTitan extends EntityModel<EntityEndermiteTitan> {
    public final ModelPart Titan;
    public final ModelPart BodyCenter;
    public final ModelPart Fuzz1;
    public final ModelPart Tail1;
    public final ModelPart TailTip;
    public final ModelPart Head;
    public final ModelPart Laser;
    public final ModelPart LaserEnd;
    public final ModelPart bone;

    private final Animator animator;

    /**
     * sizeAdjust inflates every body cube equally through one shared CubeDeformation; the bone
     * cube ignores it and always uses 3.
     */
    public ModelEndermiteTitan(float sizeAdjust) {
        ModelPart root = createBodyLayer(sizeAdjust).bakeRoot();

        this.Titan = root.getChild("Titan");
        this.bone = root.getChild("bone");

        this.BodyCenter = this.Titan.getChild("BodyCenter");
        this.Fuzz1 = this.BodyCenter.getChild("Fuzz1");
        this.Tail1 = this.BodyCenter.getChild("Tail1");
        this.TailTip = this.Tail1.getChild("TailTip");
        this.Head = this.BodyCenter.getChild("Head");
        this.Laser = this.Head.getChild("Laser");
        this.LaserEnd = this.Laser.getChild("LaserEnd");

        this.animator = new Animator(root);
    }

    public static LayerDefinition createBodyLayer(float sizeAdjust) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        CubeDeformation cube = new CubeDeformation(sizeAdjust);

        PartDefinition Titan = partdefinition.addOrReplaceChild("Titan", CubeListBuilder.create(), PartPose.offset(0.5F, 24.0F, 0.0F));

        PartDefinition BodyCenter = Titan.addOrReplaceChild("BodyCenter", CubeListBuilder.create().texOffs(0, 5).addBox(-3.0F, -2.0F, -2.5F, 6.0F, 4.0F, 5.0F, cube), PartPose.offset(-0.5F, -2.0F, 0.0F));

        BodyCenter.addOrReplaceChild("Fuzz1", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 0.0F));

        PartDefinition Tail1 = BodyCenter.addOrReplaceChild("Tail1", CubeListBuilder.create().texOffs(0, 14).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F, cube), PartPose.offset(0.0F, 0.5F, 2.5F));

        Tail1.addOrReplaceChild("TailTip", CubeListBuilder.create().texOffs(0, 18).addBox(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 1.0F, cube), PartPose.offset(0.0F, 0.5F, 1.0F));

        PartDefinition Head = BodyCenter.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -1.5F, -2.0F, 4.0F, 3.0F, 2.0F, cube), PartPose.offset(0.0F, 0.5F, -2.5F));

        PartDefinition Laser = Head.addOrReplaceChild("Laser", CubeListBuilder.create(), PartPose.offset(0.0F, -1.0F, -2.0F));

        Laser.addOrReplaceChild("LaserEnd", CubeListBuilder.create(), PartPose.offset(-0.5F, 0.0F, -0.5F));

        // The 2-unit bone cube grows by 3 on every side, so it renders 8 units wide, centered 11
        // units above its pivot at y 24.
        partdefinition.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -12.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(3.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The texture sheet is 64 by 32, and the texOffs values above index into it.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(EntityEndermiteTitan entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before the Animator and the idle code so each frame starts from the rest pose. The
        // idle branch writes angles only for animation 0, so without this reset other animations
        // would keep whatever the previous frame left in fields nothing else sets.
        resetAngles();

        animator.update(entityIn);
        int animation = entityIn.getAnimationID();
        animator.setAnimationID(animation);

        // idle animation
        if (animation == 0) {
            // The ageInTicks term gives motion over time even while standing still. The limbSwing
            // terms are scaled by limbSwingAmount, so when it is 0 they contribute nothing.
            this.Head.xRot = (0.01F - 0.01F * MathHelper.func_76134_b(ageInTicks * 0.1F)) * (float) Math.PI;
            this.Head.yRot = -(MathHelper.func_76134_b(limbSwing * 0.25F) * 0.25F * limbSwingAmount);

            this.BodyCenter.yRot = MathHelper.func_76134_b(limbSwing * 0.25F - 1) * 0.25F * limbSwingAmount;

            // Tail segments turn against the look yaw at a quarter rate: a netHeadYaw of 40
            // degrees gives 40·π/180/4 ≈ -0.175 rad on Tail1 and again on TailTip, which, being
            // Tail1's child, ends about -0.35 rad off the body. The differing offsets inside the
            // calls (-1 vs -2.5 and -1.5 vs -3) keep the tip out of step with its parent.
            this.Tail1.yRot = -(netHeadYaw * (float) Math.PI / 180f / 4f) + 0.01F * MathHelper.func_76134_b(ageInTicks * 0.1F - 1) * (float) Math.PI + MathHelper.func_76134_b(limbSwing * 0.5F - 1.5F) * 0.25F * limbSwingAmount;

            this.TailTip.yRot = -(netHeadYaw * (float) Math.PI / 180f / 4f) + 0.01F * MathHelper.func_76134_b(ageInTicks * 0.1F - 2.5F) * (float) Math.PI + MathHelper.func_76134_b(limbSwing * 0.5F - 3F) * 0.25F * limbSwingAmount;

            // Added after the idle base so the head follows 45% of the look angles: a headPitch of
            // 30 degrees adds 30·π/180·0.45 ≈ 0.236 rad.
            this.Head.xRot += headPitch * (float) Math.PI / 180f * 0.45F;
            this.Head.yRot += netHeadYaw * (float) Math.PI / 180f * 0.45F;
        }


        this.Laser.visible = false;
        // The bone shows only while animation 12 is in its first 30 ticks (0 to 29) and the entity
        // is not a clone.
        this.bone.visible = (animation == 12 && entityIn.getAnimationTick() < 30) && !entityIn.isClone();
    }

    /**
     * These values mirror the PartPose offsets in createBodyLayer, so a change to either must be
     * copied to the other or parts will jump once setupAnim runs. Fuzz1 and LaserEnd are not reset
     * here.
     */
    private void resetAngles() {
        this.Titan.x = 0.5F;
        this.Titan.y = 24.0F;
        this.Titan.z = 0.0F;
        this.Titan.zRot = this.Titan.yRot = this.Titan.xRot = 0.0F;

        this.BodyCenter.x = -0.5F;
        this.BodyCenter.y = -2.0F;
        this.BodyCenter.z = 0.0F;
        this.BodyCenter.zRot = this.BodyCenter.yRot = this.BodyCenter.xRot = 0.0F;

        this.Head.x = 0.0F;
        this.Head.y = 0.5F;
        this.Head.z = -2.5F;
        this.Head.zRot = this.Head.yRot = this.Head.xRot = 0.0F;

        this.Tail1.x = 0.0F;
        this.Tail1.y = 0.5F;
        this.Tail1.z = 2.5F;
        this.Tail1.zRot = this.Tail1.yRot = this.Tail1.xRot = 0.0F;

        this.TailTip.x = 0.0F;
        this.TailTip.y = 0.5F;
        this.TailTip.z = 1.0F;
        this.TailTip.zRot = this.TailTip.yRot = this.TailTip.xRot = 0.0F;

        this.Laser.x = 0.0F;
        this.Laser.y = -1.0F;
        this.Laser.z = -2.0F;

        this.Laser.zRot = this.Laser.yRot = this.Laser.xRot = 0.0F;

        this.bone.x = 0.0F;
        this.bone.y = 24.0F;
        this.bone.z = 0.0F;
        this.bone.zRot = this.bone.yRot = this.bone.xRot = 0.0F;

        this.Laser.visible = false;
        this.bone.visible = false;
    }

    @Override
    public void renderToBuffer(PoseStack PoseStack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        Titan.render(PoseStack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        bone.render(PoseStack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    /**
     * Pushes the Titan, BodyCenter and Head transforms onto the pose stack in parent-to-child
     * order, so Laser.render, which applies its own offset, lands where the laser sits in the full
     * model. popPose then undoes them so later draws are unaffected.
     */
    public void renderLaserToBuffer(PoseStack PoseStack, VertexConsumer builder, int light, int overlay, float red, float green, float blue, float alpha) {
        PoseStack.pushPose();

        this.Titan.translateAndRotate(PoseStack);
        this.BodyCenter.translateAndRotate(PoseStack);
        this.Head.translateAndRotate(PoseStack);

        // setupAnim and resetAngles hide the Laser, so it is forced visible just for this draw and
        // its earlier flag is restored afterwards, which keeps renderToBuffer's pass through Titan
        // from drawing it.
        boolean laserVisible = this.Laser.visible;
        this.Laser.visible = true;

        this.Laser.render(PoseStack, builder, light, overlay, red, green, blue, alpha);

        this.Laser.visible = laserVisible;

        PoseStack.popPose();
    }
}
