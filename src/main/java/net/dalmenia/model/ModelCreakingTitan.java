/*
 * Builds and animates a jointed humanoid model for EntityCreakingTitan. createBodyLayer defines a
 * tree textured at 64 by 80, in which a three-segment torso, two arms, a head and two-part legs
 * hang from a Titan root. The constructor bakes it, keeps each posable part in a public field and
 * gives the root to an Animator. Each frame, setupAnim resets the pose, lets the animator act and
 * adds a share of the look angles to the head and mid torso. It overlays a walk cycle only while
 * the animation ID is 0, then passes that ID to the animator.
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
import net.dalmenia.entity.titan.EntityCreakingTitan;

public class ModelCreakingTitan extends EntityModel<EntityCreakingTitan>
{
	private final Animator animator;
	/**
	 * Public, so other code can read or pose parts directly. Each field is assigned once in the
	 * constructor from the baked tree.
	 */
	public final ModelPart Titan;
	public final ModelPart Body;
	public final ModelPart BodyBottom;
	public final ModelPart BodyMiddle;
	public final ModelPart BodyTop;
	public final ModelPart RightShoulder;
	public final ModelPart RightForeArm;
	public final ModelPart Head;
	public final ModelPart LeftShoulder;
	public final ModelPart LeftForeArm;
	public final ModelPart RightThigh;
	public final ModelPart RightCalf;
	public final ModelPart LeftThigh;
	public final ModelPart LeftCalf;

	public ModelCreakingTitan()
	{
		// Each lookup reads a field set on an earlier line, so the order must follow the tree from
		// the top down.
		ModelPart root = createBodyLayer().bakeRoot();
		this.Titan = root.getChild("Titan");
		this.Body = Titan.getChild("Body");
		this.BodyBottom = Body.getChild("BodyBottom");
		this.BodyMiddle = BodyBottom.getChild("BodyMiddle");
		this.BodyTop = BodyMiddle.getChild("BodyTop");
		this.RightShoulder = BodyTop.getChild("RightShoulder");
		this.RightForeArm = RightShoulder.getChild("RightForeArm");
		this.Head = BodyTop.getChild("Head");
		this.LeftShoulder = BodyMiddle.getChild("LeftShoulder");
		this.LeftForeArm = LeftShoulder.getChild("LeftForeArm");
		this.RightThigh = Body.getChild("RightThigh");
		this.RightCalf = RightThigh.getChild("RightCalf");
		this.LeftThigh = Body.getChild("LeftThigh");
		this.LeftCalf = LeftThigh.getChild("LeftCalf");
		this.animator = new Animator(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();
		CubeDeformation cube = new CubeDeformation(0.0F);

		PartDefinition titan = root.addOrReplaceChild("Titan", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		PartDefinition body = titan.addOrReplaceChild("Body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// In root space, BodyBottom's pivot is at y 24 - 16 = 8. BodyMiddle adds -6 to reach 2,
		// BodyTop adds -4 to reach -2, and Head adds -4 to reach -6.
		PartDefinition bodyBottom = body.addOrReplaceChild("BodyBottom", CubeListBuilder.create().texOffs(0, 28).addBox(-2.5F, -6.0F, -2.5F, 6.0F, 6.0F, 5.0F, cube), PartPose.offset(1.5F, -16.0F, 0.5F));
		PartDefinition bodyMiddle = bodyBottom.addOrReplaceChild("BodyMiddle", CubeListBuilder.create().texOffs(0, 16).addBox(-3.0F, -7.0F, -2.5F, 6.0F, 7.0F, 5.0F, cube), PartPose.offset(0.5F, -6.0F, 0.0F));
		PartDefinition bodyTop = bodyMiddle.addOrReplaceChild("BodyTop", CubeListBuilder.create().texOffs(24, 0).addBox(-6.0F, -4.0F, -2.5F, 6.0F, 7.0F, 5.0F, cube), PartPose.offset(-3.0F, -4.0F, 0.0F));
		PartDefinition rightShoulder = bodyTop.addOrReplaceChild("RightShoulder", CubeListBuilder.create().texOffs(22, 13).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 10.0F, 3.0F, cube), PartPose.offset(-7.5F, -2.5F, 0.0F));
		rightShoulder.addOrReplaceChild("RightForeArm", CubeListBuilder.create().texOffs(22, 26).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 11.0F, 3.0F, cube).texOffs(46, 0).addBox(-1.5F, 11.0F, -1.5F, 3.0F, 4.0F, 3.0F, cube), PartPose.offset(0.0F, 8.5F, 0.0F));
		// The last two head boxes have zero depth. They form flat 9 by 14 panels that reach out to
		// x 12 on one side and x -12 on the other.
		bodyTop.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -10.0F, -3.0F, 6.0F, 10.0F, 6.0F, cube).texOffs(28, 36).addBox(-3.0F, -13.0F, -3.0F, 6.0F, 3.0F, 6.0F, cube).texOffs(12, 48).addBox(3.0F, -13.0F, 0.0F, 9.0F, 14.0F, 0.0F, cube).texOffs(34, 12).addBox(-12.0F, -14.0F, 0.0F, 9.0F, 14.0F, 0.0F, cube), PartPose.offset(-3.0F, -4.0F, -0.5F));
		// LeftShoulder hangs from BodyMiddle, while RightShoulder hangs from BodyTop. The right
		// arm therefore also follows BodyTop's rotation and the left arm does not.
		PartDefinition leftShoulder = bodyMiddle.addOrReplaceChild("LeftShoulder", CubeListBuilder.create().texOffs(30, 45).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 8.0F, 3.0F, cube).texOffs(52, 12).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 4.0F, 3.0F, cube), PartPose.offset(4.5F, -5.5F, 0.0F));
		leftShoulder.addOrReplaceChild("LeftForeArm", CubeListBuilder.create().texOffs(52, 19).addBox(-1.5F, 8.0F, -1.5F, 3.0F, 4.0F, 3.0F, cube).texOffs(30, 56).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, cube), PartPose.offset(0.0F, 6.5F, 0.0F));
		PartDefinition rightThigh = body.addOrReplaceChild("RightThigh", CubeListBuilder.create().texOffs(0, 39).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 9.0F, 3.0F, cube).texOffs(12, 39).addBox(-1.5F, -4.5F, -1.5F, 3.0F, 3.0F, 3.0F, cube), PartPose.offset(-2.5F, -17.5F, 0.5F));
		// The second calf box has zero height: a flat 5 by 9 plate at y 9.7, just inside the
		// 10-long calf.
		rightThigh.addOrReplaceChild("RightCalf", CubeListBuilder.create().texOffs(0, 51).addBox(-1.5F, 0.0F, -1.0F, 3.0F, 10.0F, 3.0F, cube).texOffs(45, 46).addBox(-3.5F, 9.7F, -4.0F, 5.0F, 0.0F, 9.0F, cube), PartPose.offset(0.0F, 7.5F, -0.5F));
		PartDefinition leftThigh = body.addOrReplaceChild("LeftThigh", CubeListBuilder.create().texOffs(42, 45).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, cube), PartPose.offset(1.5F, -16.0F, 0.5F));
		leftThigh.addOrReplaceChild("LeftCalf", CubeListBuilder.create().texOffs(42, 56).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, cube).texOffs(45, 55).addBox(-1.5F, 7.7F, -4.5F, 5.0F, 0.0F, 9.0F, cube), PartPose.offset(0.0F, 8.0F, 0.0F));

		// Texture is 64 by 80; the texOffs values above index into it.
		return LayerDefinition.create(meshdefinition, 64, 80);
	}

	@Override
	public void setupAnim(EntityCreakingTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch)
	{
		// Resetting matters because Head and BodyMiddle take += below, which would otherwise
		// accumulate across frames.
		Titan.resetPoseTree();
		this.animator.update(entity);
		// Look angles arrive in degrees and are converted to radians; the head takes 0.3 of them
		// and BodyMiddle 0.2. Head hangs below BodyMiddle through BodyTop, so when nothing else
		// turns BodyTop the two shares add up. A 90° yaw gives about 0.471 rad on Head plus 0.314
		// on BodyMiddle, 0.785 rad or 45° in all relative to BodyBottom.
		this.Head.yRot += headYaw * ((float)Math.PI / 180F) * 0.3F;
		this.Head.xRot += headPitch * ((float)Math.PI / 180F) * 0.3F;
		this.BodyMiddle.yRot += headYaw * ((float)Math.PI / 180F) * 0.2F;
		this.BodyMiddle.xRot += headPitch * ((float)Math.PI / 180F) * 0.2F;
		// Walk cycle only while no other animation is playing
		if(entity.getAnimationID() == 0)
		{
			// Runs only when the animation ID is 0. The swing phase is scaled by 0.33, so a
			// limbSwing of 3 becomes 0.99.
			limbSwing *= 0.33F;
			// The limb lines below use plain assignment, replacing any rotation the animator gave
			// these parts. Every term is multiplied by limbSwingAmount, so at 0 the limbs return
			// to their baked, unrotated pose. The left thigh's argument is π above the right
			// thigh's, and both are shifted by -0.5.
			LeftThigh.xRot = MathHelper.func_76134_b(limbSwing + (float)Math.PI - 0.5F) * 0.75F * limbSwingAmount;
			RightThigh.xRot = MathHelper.func_76134_b(limbSwing - 0.5F) * 0.75F * limbSwingAmount;
			// Math.max keeps calf xRot at zero or above, so each calf bends only one way. The
			// forearms below use Math.min and only take zero or negative values.
			LeftCalf.xRot = Math.max(0.0F, MathHelper.func_76134_b(limbSwing) * 0.75F * limbSwingAmount);
			RightCalf.xRot = Math.max(0.0F, MathHelper.func_76134_b(limbSwing + (float)Math.PI) * 0.75F * limbSwingAmount);
			// The same sway term is applied at three nested levels, so it builds up along the
			// torso. BodyBottom and BodyTop replace the animator's zRot, while BodyMiddle adds to
			// it on top of its look-angle yaw.
			BodyBottom.zRot = MathHelper.func_76134_b(limbSwing) * 0.125F * limbSwingAmount;
			BodyMiddle.zRot += MathHelper.func_76134_b(limbSwing) * 0.125F * limbSwingAmount;
			BodyTop.zRot = MathHelper.func_76134_b(limbSwing) * 0.125F * limbSwingAmount;
			// The shoulders reuse the calf arguments without clamping: the right shoulder takes
			// the right calf's π-shifted argument and the left shoulder the left calf's.
			RightShoulder.xRot = MathHelper.func_76134_b(limbSwing + (float)Math.PI) * 0.75F * limbSwingAmount;
			LeftShoulder.xRot = MathHelper.func_76134_b(limbSwing) * 0.75F * limbSwingAmount;
			RightForeArm.xRot = Math.min(0.0F, MathHelper.func_76134_b(limbSwing + (float)Math.PI) * 0.75F * limbSwingAmount);
			LeftForeArm.xRot = Math.min(0.0F, MathHelper.func_76134_b(limbSwing) * 0.75F * limbSwingAmount);
		}
		// The ID is passed after update and the walk overlay have both run for this frame.
		this.animator.setAnimationID(entity.getAnimationID());
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Titan is the root's only child, so this draws the whole model.
		Titan.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
