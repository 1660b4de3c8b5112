// Stand-in for the host (HumanoidModel): head, hat, body, arms and legs; walking swings the limbs, the head follows the look.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.entity.EntityLivingBase;

public class HumanoidModel<T extends EntityLivingBase> extends EntityModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;

    public HumanoidModel(ModelPart root) {
        this.head = root.getChild("head");
        this.hat = root.getChild("hat");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static MeshDefinition createMesh(CubeDeformation grow, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, grow), PartPose.offset(0.0F, yOffset, 0.0F));
        root.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, grow.extend(0.5F)), PartPose.offset(0.0F, yOffset, 0.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, grow), PartPose.offset(0.0F, yOffset, 0.0F));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, grow), PartPose.offset(-5.0F, 2.0F + yOffset, 0.0F));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(40, 16).mirror().addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, grow), PartPose.offset(5.0F, 2.0F + yOffset, 0.0F));
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, grow), PartPose.offset(-1.9F, 12.0F + yOffset, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 16).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, grow), PartPose.offset(1.9F, 12.0F + yOffset, 0.0F));
        return mesh;
    }

    @Override
    protected void hostSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only looking, walking, riding and idle bobbing pose the limbs here; the real model also
        // handles crouching, arm poses for held items, attack swings from attackTime, swimming and
        // elytra flight.
        head.yRot = netHeadYaw * ((float) Math.PI / 180.0F);
        head.xRot = headPitch * ((float) Math.PI / 180.0F);
        body.yRot = 0.0F;
        rightArm.xRot = (float) Math.cos(limbSwing * 0.6662F + Math.PI) * limbSwingAmount;
        leftArm.xRot = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        rightArm.zRot = leftArm.zRot = 0.0F;
        rightLeg.xRot = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        leftLeg.xRot = (float) Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbSwingAmount;
        rightLeg.yRot = leftLeg.yRot = rightLeg.zRot = leftLeg.zRot = 0.0F;
        // When riding, the real model also tilts the legs outward with a zRot of 0.07853982 and
        // its negative; here their zRot stays 0.
        if (riding) {
            rightArm.xRot -= (float) Math.PI / 5.0F;
            leftArm.xRot -= (float) Math.PI / 5.0F;
            rightLeg.xRot = leftLeg.xRot = -1.4137167F;
            rightLeg.yRot = (float) Math.PI / 10.0F;
            leftLeg.yRot = -(float) Math.PI / 10.0F;
        }
        bobArms(ageInTicks);
        hat.copyFrom(head);
    }

    protected void bobArms(float ageInTicks) {
        rightArm.zRot += (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        leftArm.zRot -= (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        rightArm.xRot += (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        leftArm.xRot -= (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
    }

    @Override
    public void copyPropertiesTo(EntityModel<T> other) {
        super.copyPropertiesTo(other);
        // The real class also copies the arm poses and the crouching flag.
        if (other instanceof HumanoidModel<T> humanoid) {
            humanoid.head.copyFrom(head);
            humanoid.hat.copyFrom(hat);
            humanoid.body.copyFrom(body);
            humanoid.rightArm.copyFrom(rightArm);
            humanoid.leftArm.copyFrom(leftArm);
            humanoid.rightLeg.copyFrom(rightLeg);
            humanoid.leftLeg.copyFrom(leftLeg);
        }
    }

    public void setAllVisible(boolean visible) {
        head.visible = hat.visible = body.visible = rightArm.visible = leftArm.visible = rightLeg.visible = leftLeg.visible = visible;
    }

    @Override
    protected void hostRenderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every part draws at full size here; the real model shrinks and shifts the head for young
        // entities.
        for (ModelPart part : new ModelPart[] {head, hat, body, rightArm, leftArm, rightLeg, leftLeg}) part.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
