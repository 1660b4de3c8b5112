/*
 * Builds and animates a layered whirlwind model for EntityBreezeTitan. createBodyLayer describes
 * the part tree: a root lifted 24 units, four stacked tornado columns, and body, rod and head
 * groups. The constructor bakes that description, keeps three tornado parts in fields and gives
 * the whole root to an Animator. Each frame, setupAnim resets the titan subtree, lets the animator
 * pose it, adds an age-driven spin to the three kept parts, then passes the entity's animation ID
 * to the animator. renderToBuffer draws the titan subtree.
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
import net.dalmenia.animation.Animator;
import net.dalmenia.entity.titan.EntityBreezeTitan;

public class ModelBreezeTitanWind extends EntityModel<EntityBreezeTitan> {
	/**
	 * Receives the whole baked root, not only the titan subtree.
	 */
	private final Animator animator;
	private final ModelPart titan;
	/**
	 * Only tornado_top2, tornado_mid3 and tornado_bottom4 carry boxes, and each field here is one
	 * of them or an ancestor of one. Spinning these three parts therefore turns all of the model's
	 * geometry.
	 */
	private final ModelPart tornadoBottom2;
	private final ModelPart tornadoMid3;
	private final ModelPart tornadoBottom4;

	public ModelBreezeTitanWind() {
		// The tree is baked again for each instance from createBodyLayer. The names passed to
		// getChild below must match the strings used there exactly, or construction fails.
		ModelPart root = createBodyLayer().bakeRoot();
		this.titan = root.getChild("titan");
		ModelPart tornadoBody = titan.getChild("tornado_body");
		ModelPart tornadoBottom = tornadoBody.getChild("tornado_bottom");
		ModelPart tornadoMid = tornadoBottom.getChild("tornado_mid");
		tornadoMid.getChild("tornado_top");
		ModelPart tornadoBody2 = tornadoBody.getChild("tornado_body2");
		this.tornadoBottom2 = tornadoBody2.getChild("tornado_bottom2");
		ModelPart tornadoMid2 = tornadoBottom2.getChild("tornado_mid2");
		tornadoMid2.getChild("tornado_top2");
		ModelPart tornadoBody3 = tornadoBody.getChild("tornado_body3");
		ModelPart tornadoBottom3 = tornadoBody3.getChild("tornado_bottom3");
		this.tornadoMid3 = tornadoBottom3.getChild("tornado_mid3");
		tornadoMid3.getChild("tornado_mid5");
		ModelPart tornadoBody4 = tornadoBody.getChild("tornado_body4");
		this.tornadoBottom4 = tornadoBody4.getChild("tornado_bottom4");
		ModelPart tornadoMid4 = tornadoBottom4.getChild("tornado_mid4");
		tornadoMid4.getChild("tornado_top4");
		ModelPart body = titan.getChild("body");
		ModelPart rods = body.getChild("rods");
		rods.getChild("bone");
		rods.getChild("bone2");
		rods.getChild("bone3");
		ModelPart head = body.getChild("head");
		head.getChild("eyes");
		this.animator = new Animator(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();
		CubeDeformation cube = new CubeDeformation(0.0F);
		// The root offset of 24 puts the y origin at the ground line, and model y grows downward,
		// so the negative offsets below raise parts. For example, tornado_top2 sits at 24 + 0 + 0
		// - 7 - 6 = 11, and its 8-tall boxes reach up to 3.
		PartDefinition titan = root.addOrReplaceChild("titan", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		PartDefinition tornado_body = titan.addOrReplaceChild("tornado_body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition tornado_bottom = tornado_body.addOrReplaceChild("tornado_bottom", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Each column puts mid 7 above bottom and top 6 above mid. This matches the 7-tall box on
		// tornado_bottom4 and the 6-tall boxes on tornado_mid3, so filled layers meet without
		// gaps.
		PartDefinition tornado_mid = tornado_bottom.addOrReplaceChild("tornado_mid", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
		tornado_mid.addOrReplaceChild("tornado_top", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
		PartDefinition tornado_body2 = tornado_body.addOrReplaceChild("tornado_body2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition tornado_bottom2 = tornado_body2.addOrReplaceChild("tornado_bottom2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition tornado_mid2 = tornado_bottom2.addOrReplaceChild("tornado_mid2", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
		// Three concentric boxes, 18, 12 and 5 wide, all centred on the part's y axis. A y spin
		// therefore turns them in place instead of swinging them around.
		tornado_mid2.addOrReplaceChild("tornado_top2", CubeListBuilder.create().texOffs(0, 0).addBox(-9.0F, -8.0F, -9.0F, 18.0F, 8.0F, 18.0F, cube).texOffs(6, 6).addBox(-6.0F, -8.0F, -6.0F, 12.0F, 8.0F, 12.0F, cube).texOffs(105, 57).addBox(-2.5F, -8.0F, -2.5F, 5.0F, 8.0F, 5.0F, cube), PartPose.offset(0.0F, -6.0F, 0.0F));
		PartDefinition tornado_body3 = tornado_body.addOrReplaceChild("tornado_body3", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition tornado_bottom3 = tornado_body3.addOrReplaceChild("tornado_bottom3", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The same nesting at widths 12, 8 and 5, each spanning y -6 to 0 so tornado_mid5 at -6
		// sits on its top face.
		PartDefinition tornado_mid3 = tornado_bottom3.addOrReplaceChild("tornado_mid3", CubeListBuilder.create().texOffs(74, 28).addBox(-6.0F, -6.0F, -6.0F, 12.0F, 6.0F, 12.0F, cube).texOffs(78, 32).addBox(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 8.0F, cube).texOffs(49, 71).addBox(-2.5F, -6.0F, -2.5F, 5.0F, 6.0F, 5.0F, cube), PartPose.offset(0.0F, -7.0F, 0.0F));
		tornado_mid3.addOrReplaceChild("tornado_mid5", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
		PartDefinition tornado_body4 = tornado_body.addOrReplaceChild("tornado_body4", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition tornado_bottom4 = tornado_body4.addOrReplaceChild("tornado_bottom4", CubeListBuilder.create().texOffs(1, 83).addBox(-2.5F, -7.0F, -2.5F, 5.0F, 7.0F, 5.0F, cube), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition tornado_mid4 = tornado_bottom4.addOrReplaceChild("tornado_mid4", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
		tornado_mid4.addOrReplaceChild("tornado_top4", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
		PartDefinition body = titan.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition rods = body.addOrReplaceChild("rods", CubeListBuilder.create(), PartPose.offset(0.0F, -16.0F, 0.0F));
		// The three bones sit 1.4609 below rods and about 3.317 out from the y axis. bone lies on
		// the z axis at -3.317, and sqrt(2.8726² + 1.6585²) ≈ 3.317 for the other two, so the
		// three are spaced 120° apart.
		rods.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 1.4609F, -3.317F));
		rods.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.offset(-2.8726F, 1.4609F, 1.6585F));
		rods.addOrReplaceChild("bone3", CubeListBuilder.create(), PartPose.offset(2.8726F, 1.4609F, 1.6585F));
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.offset(0.0F, -20.0F, 0.0F));
		head.addOrReplaceChild("eyes", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Texture is 128 by 128; every texOffs above indexes into it.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(EntityBreezeTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
		// Restores every part under titan to its baked pose. Without this, the += spins below
		// would pile up from one frame to the next.
		titan.resetPoseTree();
		// The animator poses the tree first, so the spins below add on top of its rotations.
		this.animator.update(entity);

		// Spin the tornado layers at different speeds
		tornadoBottom2.yRot += ageInTicks * 1.0F;
		// Because ageInTicks keeps growing, each added angle grows without bound and the
		// multiplier sets the spin rate. At ageInTicks 20 the three parts get +20, -16 and +12
		// radians. The minus sign turns this middle layer the opposite way from the other two.
		tornadoMid3.yRot -= ageInTicks * 0.8F;
		tornadoBottom4.yRot += ageInTicks * 0.6F;

		// The ID is handed over only after update has run for this frame.
		this.animator.setAnimationID(entity.getAnimationID());
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// titan is the root's only child, so this draws the whole model.
		titan.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
