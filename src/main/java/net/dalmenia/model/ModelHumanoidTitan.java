package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.animation.Animator;
import net.dalmenia.entity.titan.EntityTitan;

/**
 * The part tree shared by the zombie, zombified piglin, piglin and piglin brute titans. The body
 * is three stacked parts, torso at the hips with middleBody and topBody above it, and the head and
 * arms hang from topBody, so the item layers can follow torso, middleBody, topBody, rightShoulder
 * and rightForearm down to heldItem. The thighs are root parts beside the torso, the group the
 * keyframe data moves as "body". Sizes are the vanilla humanoid's; the renderers scale them up.
 */
public abstract class ModelHumanoidTitan<T extends EntityTitan> extends EntityModel<T> {
    /**
     * 0.6662 is the vanilla stride; a quarter of it gives the titans' slower, heavier walk.
     */
    private static final float WALK_SPEED = 0.6662F / 4.0F;

    protected final ModelPart root;
    private final Animator animator;

    public final ModelPart torso;
    public final ModelPart middleBody;
    public final ModelPart topBody;
    public final ModelPart head;
    public final ModelPart rightShoulder;
    public final ModelPart rightForearm;
    public final ModelPart heldItem;
    public final ModelPart leftShoulder;
    public final ModelPart leftForearm;
    public final ModelPart rightThigh;
    public final ModelPart rightCalf;
    public final ModelPart leftThigh;
    public final ModelPart leftCalf;
    /**
     * Only the piglin heads have ears; these stay null for the zombie.
     */
    protected final ModelPart leftEar;
    protected final ModelPart rightEar;

    protected ModelHumanoidTitan(ModelPart root) {
        this.root = root;
        this.torso = root.getChild("torso");
        this.middleBody = this.torso.getChild("middleBody");
        this.topBody = this.middleBody.getChild("topBody");
        this.head = this.topBody.getChild("head");
        this.rightShoulder = this.topBody.getChild("rightShoulder");
        this.rightForearm = this.rightShoulder.getChild("rightForearm");
        this.heldItem = this.rightForearm.getChild("heldItem");
        this.leftShoulder = this.topBody.getChild("leftShoulder");
        this.leftForearm = this.leftShoulder.getChild("leftForearm");
        this.rightThigh = root.getChild("rightThigh");
        this.rightCalf = this.rightThigh.getChild("rightCalf");
        this.leftThigh = root.getChild("leftThigh");
        this.leftCalf = this.leftThigh.getChild("leftCalf");
        this.leftEar = this.head.findChildDeep("leftEar");
        this.rightEar = this.head.findChildDeep("rightEar");
        this.animator = new Animator(root);
    }

    /**
     * Builds the body, arms and legs on a 64x64 sheet and hangs the given head cubes from topBody.
     * The returned head takes any further children, such as ears. heldItem is a flat 16x16 plane
     * at the hand, turned -3π/4 like the skeleton titan's, and keeps its own zero deformation so
     * the armor shell does not inflate it.
     */
    protected static PartDefinition createHumanoid(MeshDefinition mesh, CubeDeformation cube, CubeListBuilder headCubes, int heldItemU, int heldItemV) {
        PartDefinition root = mesh.getRoot();
        // Root y 12 is the hips; each body part is 4 high, so topBody spans root y 0..4 and the head
        // and shoulders sit where the vanilla humanoid has them, at y 0 and (±5, 2).
        PartDefinition torso = root.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(16, 24).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, 12.0F, 0.0F));
        PartDefinition middleBody = torso.addOrReplaceChild("middleBody", CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        PartDefinition topBody = middleBody.addOrReplaceChild("topBody", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        PartDefinition head = topBody.addOrReplaceChild("head", headCubes, PartPose.offset(0.0F, -4.0F, 0.0F));

        // Each arm is split at the elbow: the upper arm spans y -2..4 and the forearm 4..10, the
        // vanilla arm's -2..10.
        PartDefinition rightShoulder = topBody.addOrReplaceChild("rightShoulder", CubeListBuilder.create().texOffs(40, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(-5.0F, -2.0F, 0.0F));
        PartDefinition rightForearm = rightShoulder.addOrReplaceChild("rightForearm", CubeListBuilder.create().texOffs(40, 22).addBox(-3.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(0.0F, 4.0F, 0.0F));
        rightForearm.addOrReplaceChild("heldItem", CubeListBuilder.create().texOffs(heldItemU, heldItemV).addBox(0.0F, -6.0F, -10.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.0F, 6.0F, 0.0F, -2.3561945F, 0.0F, 0.0F));
        PartDefinition leftShoulder = topBody.addOrReplaceChild("leftShoulder", CubeListBuilder.create().texOffs(40, 16).mirror().addBox(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(5.0F, -2.0F, 0.0F));
        leftShoulder.addOrReplaceChild("leftForearm", CubeListBuilder.create().texOffs(40, 22).mirror().addBox(-1.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(0.0F, 4.0F, 0.0F));

        // The legs split at the knee the same way: thigh y 0..6 and calf 6..12 below the hips.
        PartDefinition rightThigh = root.addOrReplaceChild("rightThigh", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(-1.9F, 12.0F, 0.0F));
        rightThigh.addOrReplaceChild("rightCalf", CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(0.0F, 6.0F, 0.0F));
        PartDefinition leftThigh = root.addOrReplaceChild("leftThigh", CubeListBuilder.create().texOffs(0, 16).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(1.9F, 12.0F, 0.0F));
        leftThigh.addOrReplaceChild("leftCalf", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube), PartPose.offset(0.0F, 6.0F, 0.0F));
        return head;
    }

    /**
     * The pose starts from the rest pose every frame. The walk runs only while no animation plays
     * and the titan is alive; the look and the arms come next, and the keyframes or phases of the
     * current animation are added last.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root.resetPoseTree();
        this.animator.update(entity);

        if (entity.getAnimationID() == 0 && entity.deathTicks <= 0) {
            float swing = limbSwing * WALK_SPEED;
            // The thighs are π apart, so the legs alternate, and each knee bends only backwards.
            this.rightThigh.xRot = MathHelper.func_76134_b(swing) * 0.8F * limbSwingAmount;
            this.leftThigh.xRot = MathHelper.func_76134_b(swing + (float)Math.PI) * 0.8F * limbSwingAmount;
            this.rightCalf.xRot = Math.max(0.0F, MathHelper.func_76134_b(swing - 1.0F) * 0.8F * limbSwingAmount);
            this.leftCalf.xRot = Math.max(0.0F, MathHelper.func_76134_b(swing - 1.0F + (float)Math.PI) * 0.8F * limbSwingAmount);
            // The arms swing against the legs on the same side, and the hips twist with the stride.
            this.rightShoulder.xRot = MathHelper.func_76134_b(swing + (float)Math.PI) * 0.6F * limbSwingAmount;
            this.leftShoulder.xRot = MathHelper.func_76134_b(swing) * 0.6F * limbSwingAmount;
            this.torso.yRot = MathHelper.func_76134_b(swing) * 0.1F * limbSwingAmount;
        }

        // The look is shared: the head takes 0.7 of it and middleBody 0.3, so the chest turns too.
        float yaw = netHeadYaw * ((float)Math.PI / 180.0F);
        float pitch = headPitch * ((float)Math.PI / 180.0F);
        this.head.yRot += yaw * 0.7F;
        this.head.xRot += pitch * 0.7F;
        this.middleBody.yRot += yaw * 0.3F;
        this.middleBody.xRot += pitch * 0.3F;

        if (this.leftEar != null && this.rightEar != null) {
            // The ears flap a little while idle and more with the stride, mirrored left and right.
            float flap = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.05F + MathHelper.func_76134_b(limbSwing * WALK_SPEED) * 0.3F * limbSwingAmount;
            this.leftEar.zRot -= flap;
            this.rightEar.zRot += flap;
        }

        this.poseArms(entity, limbSwing, limbSwingAmount, ageInTicks);
        this.animator.setAnimationID(entity.getAnimationID());
    }

    /**
     * Each titan's own arm pose, added after the walk and before the animation.
     */
    protected void poseArms(T entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        // A slow idle sway, as the vanilla arms bob.
        this.rightShoulder.zRot += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.leftShoulder.zRot -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
    }

    /**
     * Both arms reach forward the way a zombie's do (π/2.25, 80°) and sway a little apart.
     */
    protected void reachForward(float ageInTicks) {
        float reach = -(float)Math.PI / 2.25F;
        this.rightShoulder.xRot += reach + MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        this.leftShoulder.xRot += reach - MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
    }

    /**
     * Draws the torso, which carries the body, head and arms, and both legs.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.torso.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightThigh.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftThigh.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
