/*
 * Builds and poses an iron-golem-shaped titan whose part tree comes from createBodyLayer: the
 * torso is a root part carrying the head and the two-part arms, and each leg is a root part
 * carrying its lower half. The constructor bakes that tree, keeps the parts it poses and hands the
 * root to an Animator. Each frame setupAnim resets the pose, updates the animator, turns the head
 * to the look and adds a triangle-wave walk only while no animation plays and the titan is alive,
 * then passes the animation id on. renderToBuffer draws the three root parts, which bring their
 * children with them.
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
import net.dalmenia.entity.titan.EntityIronGolemTitan;

/**
 * Iron golem titan model: the torso carries the head and the long arms, split at the elbow; the
 * legs are root parts split at the knee. The keyframe data moves the torso and both upper legs
 * together as the whole titan.
 */
public class ModelIronGolemTitan extends EntityModel<EntityIronGolemTitan> {
    /**
     * The vanilla golem's 13-step triangle wave, stretched four times for the titan's stride.
     */
    private static final float WALK_PERIOD = 13.0F * 4.0F;

    /**
     * The animator works over the whole baked root; setupAnim calls update before posing and
     * setAnimationID after it.
     */
    private final Animator animator;
    private final ModelPart root;
    private final ModelPart torso;
    private final ModelPart head;
    private final ModelPart rightArm1;
    private final ModelPart leftArm1;
    private final ModelPart rightLeg1;
    private final ModelPart leftLeg1;

    public ModelIronGolemTitan() {
        // Each instance bakes its own tree, so poses set on these parts belong to this model
        // alone.
        this.root = createBodyLayer().bakeRoot();
        this.torso = this.root.getChild("torso");
        this.head = this.torso.getChild("head");
        this.rightArm1 = this.torso.getChild("rightArm1");
        this.leftArm1 = this.torso.getChild("leftArm1");
        this.rightLeg1 = this.root.getChild("rightLeg1");
        this.leftLeg1 = this.root.getChild("leftLeg1");
        this.animator = new Animator(this.root);
    }

    /**
     * 128x128 sheet in the vanilla iron golem layout. Torso, head and arms pivot at y -7, the legs
     * at y 11; each limb's halves meet where the vanilla limb's middle is.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        // With its pivot at y -7, the main torso box spans root y -9..3, and the inflated waist
        // box below it spans 3..8.
        PartDefinition torso = partdefinition.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(0, 40).addBox(-9.0F, -2.0F, -6.0F, 18.0F, 12.0F, 11.0F, cube)
                .texOffs(0, 70).addBox(-4.5F, 10.0F, -3.0F, 9.0F, 5.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, -7.0F, 0.0F));
        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4.0F, -12.0F, -5.5F, 8.0F, 10.0F, 8.0F, cube)
                .texOffs(24, 0).addBox(-1.0F, -5.0F, -7.5F, 2.0F, 4.0F, 2.0F, cube), PartPose.offset(0.0F, 0.0F, -2.0F));
        // The arms keep the torso's pivot and sit outside its ±9 width; the upper half spans y
        // -2.5..12.5 and the forearm starts at 12.5, so together they reach 30 units down.
        PartDefinition rightArm1 = torso.addOrReplaceChild("rightArm1", CubeListBuilder.create().texOffs(60, 21).addBox(-13.0F, -2.5F, -3.0F, 4.0F, 15.0F, 6.0F, cube), PartPose.ZERO);
        rightArm1.addOrReplaceChild("rightArm2", CubeListBuilder.create().texOffs(60, 36).addBox(-13.0F, 0.0F, -3.0F, 4.0F, 15.0F, 6.0F, cube), PartPose.offset(0.0F, 12.5F, 0.0F));
        PartDefinition leftArm1 = torso.addOrReplaceChild("leftArm1", CubeListBuilder.create().texOffs(60, 58).addBox(9.0F, -2.5F, -3.0F, 4.0F, 15.0F, 6.0F, cube), PartPose.ZERO);
        leftArm1.addOrReplaceChild("leftArm2", CubeListBuilder.create().texOffs(60, 73).addBox(9.0F, 0.0F, -3.0F, 4.0F, 15.0F, 6.0F, cube), PartPose.offset(0.0F, 12.5F, 0.0F));
        // Each leg's upper half spans y -3..5 about its pivot and the lower half 5..13, 16 units
        // in all.
        PartDefinition rightLeg1 = partdefinition.addOrReplaceChild("rightLeg1", CubeListBuilder.create().texOffs(37, 0).addBox(-3.5F, -3.0F, -3.0F, 6.0F, 8.0F, 5.0F, cube), PartPose.offset(-4.0F, 11.0F, 0.0F));
        rightLeg1.addOrReplaceChild("rightLeg2", CubeListBuilder.create().texOffs(37, 8).addBox(-3.5F, 0.0F, -3.0F, 6.0F, 8.0F, 5.0F, cube), PartPose.offset(0.0F, 5.0F, 0.0F));
        PartDefinition leftLeg1 = partdefinition.addOrReplaceChild("leftLeg1", CubeListBuilder.create().texOffs(60, 0).mirror().addBox(-3.5F, -3.0F, -3.0F, 6.0F, 8.0F, 5.0F, cube), PartPose.offset(5.0F, 11.0F, 0.0F));
        leftLeg1.addOrReplaceChild("leftLeg2", CubeListBuilder.create().texOffs(60, 8).mirror().addBox(-3.5F, 0.0F, -3.0F, 6.0F, 8.0F, 5.0F, cube), PartPose.offset(0.0F, 5.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    @Override
    public void setupAnim(EntityIronGolemTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first keeps this frame's rotations from adding onto the last frame's.
        this.root.resetPoseTree();
        this.animator.update(entity);
        this.head.yRot = netHeadYaw * ((float)Math.PI / 180.0F);
        this.head.xRot = headPitch * ((float)Math.PI / 180.0F);
        // Any other animation id, or a dying titan, leaves the limbs at rest for the animator to
        // move.
        if (entity.getAnimationID() == 0 && entity.deathTicks <= 0) {
            // The legs swing on a triangle wave, each arm with the opposite leg.
            float wave = triangleWave(limbSwing, WALK_PERIOD) * limbSwingAmount;
            // At full limbSwingAmount the legs reach ±1.5 rad and the arms half that; the signs
            // pair the right arm with the left leg.
            this.rightLeg1.xRot = -1.5F * wave;
            this.leftLeg1.xRot = 1.5F * wave;
            this.rightArm1.xRot = 1.5F * wave * 0.5F;
            this.leftArm1.xRot = -1.5F * wave * 0.5F;
        }
        // Set after posing, so the id read at the walk check and the one the animator holds are
        // the same for this frame.
        this.animator.setAnimationID(entity.getAnimationID());
    }

    /**
     * A wave from -1 to 1 and back over one period, linear between.
     */
    private static float triangleWave(float value, float period) {
        // With period 52: value 0 gives (|0 - 26| - 13) / 13 = 1, value 13 gives 0, value 26 gives
        // -1, and 52 starts over at 1. Java's % keeps the sign of value, so this range holds for
        // value of zero or more.
        return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The head and arms render as the torso's children, and each lower leg with its upper
        // half.
        this.torso.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightLeg1.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftLeg1.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
