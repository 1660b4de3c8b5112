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
import net.dalmenia.entity.titan.EntityEnderColossus;

/**
 * Ender Colossus model: an enderman whose body is three stacked parts. The chain bodyBottom,
 * bodyMiddle, bodyTop, mouth, head leads from the hips to the eyes, which the eye beam layer
 * follows. The long limbs are split at the elbow and knee; the thighs are root parts beside
 * bodyBottom, the group the keyframe data moves as "body".
 */
public class ModelEnderColossus extends EntityModel<EntityEnderColossus> {
    private static final float WALK_SPEED = 0.6662F / 4.0F;

    private final Animator animator;
    private final ModelPart root;
    public final ModelPart bodyBottom;
    public final ModelPart bodyMiddle;
    public final ModelPart bodyTop;
    public final ModelPart mouth;
    public final ModelPart head;
    private final ModelPart rightShoulder;
    private final ModelPart rightForearm;
    private final ModelPart leftShoulder;
    private final ModelPart leftForearm;
    private final ModelPart rightThigh;
    private final ModelPart rightCalf;
    private final ModelPart leftThigh;
    private final ModelPart leftCalf;

    public ModelEnderColossus() {
        this.root = createBodyLayer().bakeRoot();
        this.bodyBottom = this.root.getChild("bodyBottom");
        this.bodyMiddle = this.bodyBottom.getChild("bodyMiddle");
        this.bodyTop = this.bodyMiddle.getChild("bodyTop");
        this.mouth = this.bodyTop.getChild("mouth");
        this.head = this.mouth.getChild("head");
        this.rightShoulder = this.bodyTop.getChild("rightShoulder");
        this.rightForearm = this.rightShoulder.getChild("rightForearm");
        this.leftShoulder = this.bodyTop.getChild("leftShoulder");
        this.leftForearm = this.leftShoulder.getChild("leftForearm");
        this.rightThigh = this.root.getChild("rightThigh");
        this.rightCalf = this.rightThigh.getChild("rightCalf");
        this.leftThigh = this.root.getChild("leftThigh");
        this.leftCalf = this.leftThigh.getChild("leftCalf");
        this.animator = new Animator(this.root);
    }

    /**
     * 64x32 sheet in the vanilla enderman layout. The vanilla enderman's body spans y -14..-2, its
     * head and jaw pivot at -14, its arms hang 30 long from (±5, -12) and its legs 30 long from
     * (±2, -5); the parts here cover the same space.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        PartDefinition bodyBottom = partdefinition.addOrReplaceChild("bodyBottom", CubeListBuilder.create().texOffs(32, 24).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -2.0F, 0.0F));
        PartDefinition bodyMiddle = bodyBottom.addOrReplaceChild("bodyMiddle", CubeListBuilder.create().texOffs(32, 20).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        PartDefinition bodyTop = bodyMiddle.addOrReplaceChild("bodyTop", CubeListBuilder.create().texOffs(32, 16).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        // The jaw is the enderman's shrunken second head; the head sits on it and rises off it
        // when the mouth opens.
        PartDefinition mouth = bodyTop.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(0, 16).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.5F)), PartPose.offset(0.0F, -4.0F, 0.0F));
        mouth.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.ZERO);
        PartDefinition rightShoulder = bodyTop.addOrReplaceChild("rightShoulder", CubeListBuilder.create().texOffs(56, 0).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(-5.0F, -2.0F, 0.0F));
        rightShoulder.addOrReplaceChild("rightForearm", CubeListBuilder.create().texOffs(56, 15).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(0.0F, 13.0F, 0.0F));
        PartDefinition leftShoulder = bodyTop.addOrReplaceChild("leftShoulder", CubeListBuilder.create().texOffs(56, 0).mirror().addBox(-1.0F, -2.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(5.0F, -2.0F, 0.0F));
        leftShoulder.addOrReplaceChild("leftForearm", CubeListBuilder.create().texOffs(56, 15).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(0.0F, 13.0F, 0.0F));
        PartDefinition rightThigh = partdefinition.addOrReplaceChild("rightThigh", CubeListBuilder.create().texOffs(56, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(-2.0F, -5.0F, 0.0F));
        rightThigh.addOrReplaceChild("rightCalf", CubeListBuilder.create().texOffs(56, 15).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(0.0F, 15.0F, 0.0F));
        PartDefinition leftThigh = partdefinition.addOrReplaceChild("leftThigh", CubeListBuilder.create().texOffs(56, 0).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(2.0F, -5.0F, 0.0F));
        leftThigh.addOrReplaceChild("leftCalf", CubeListBuilder.create().texOffs(56, 15).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 15.0F, 2.0F, cube), PartPose.offset(0.0F, 15.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * The mouth opens while the eye beam burns.
     */
    @Override
    public void setupAnim(EntityEnderColossus entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.animator.update(entity);
        boolean walking = entity.getAnimationID() == 0 && entity.deathTicks <= 0;
        this.pose(walking ? limbSwing : 0.0F, walking ? limbSwingAmount : 0.0F, netHeadYaw, headPitch, entity.getEyeLaserTime() >= 0);
        this.animator.setAnimationID(entity.getAnimationID());
    }

    /**
     * Sets the rest pose with the walk, the look and the open mouth added. The long legs swing half as
     * far as a humanoid's, as an enderman's do, and the arms swing against them.
     */
    public void pose(float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean mouthOpen) {
        this.root.resetPoseTree();
        float swing = limbSwing * WALK_SPEED;
        this.rightThigh.xRot += MathHelper.func_76134_b(swing) * 0.5F * limbSwingAmount;
        this.leftThigh.xRot += MathHelper.func_76134_b(swing + (float)Math.PI) * 0.5F * limbSwingAmount;
        this.rightCalf.xRot += Math.max(0.0F, MathHelper.func_76134_b(swing - 1.0F) * 0.5F * limbSwingAmount);
        this.leftCalf.xRot += Math.max(0.0F, MathHelper.func_76134_b(swing - 1.0F + (float)Math.PI) * 0.5F * limbSwingAmount);
        this.rightShoulder.xRot += MathHelper.func_76134_b(swing + (float)Math.PI) * 0.5F * limbSwingAmount;
        this.leftShoulder.xRot += MathHelper.func_76134_b(swing) * 0.5F * limbSwingAmount;
        this.rightForearm.xRot -= Math.max(0.0F, MathHelper.func_76134_b(swing) * 0.3F * limbSwingAmount);
        this.leftForearm.xRot -= Math.max(0.0F, MathHelper.func_76134_b(swing + (float)Math.PI) * 0.3F * limbSwingAmount);
        // The mouth carries the head, so the look turns both; the upper body adds a quarter.
        float yaw = netHeadYaw * ((float)Math.PI / 180.0F);
        float pitch = headPitch * ((float)Math.PI / 180.0F);
        this.mouth.yRot += yaw * 0.75F;
        this.mouth.xRot += pitch * 0.75F;
        this.bodyTop.yRot += yaw * 0.25F;
        this.bodyTop.xRot += pitch * 0.25F;
        if (mouthOpen) {
            this.head.y -= 5.0F;
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.bodyBottom.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightThigh.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftThigh.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
