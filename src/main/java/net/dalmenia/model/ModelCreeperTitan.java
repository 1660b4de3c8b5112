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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.animation.Animator;
import net.dalmenia.animation.IAnimatedEntity;

/**
 * Creeper model for the creeper titan and its minions. The body is three stacked parts,
 * bottomBody, bottomMiddle and bottomTop, with the head on top; the four legs are root parts split
 * at the knee, and the keyframe data moves bottomBody and the upper legs together as "body".
 * Titans play their animations through the Animator; minions only walk and look.
 */
public class ModelCreeperTitan<T extends EntityLivingBase> extends EntityModel<T> {
    private final float walkSpeed;
    private final Animator animator;
    private final ModelPart root;
    private final ModelPart bottomBody;
    private final ModelPart bottomMiddle;
    private final ModelPart head;
    private final ModelPart leftFrontLeg;
    private final ModelPart leftBackLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart rightBackLeg;

    /**
     * grow inflates every cube (2.0 for the charged aura); walkSpeed scales limbSwing into the leg
     * cycle, 0.6662 being the vanilla creeper's.
     */
    public ModelCreeperTitan(float grow, float walkSpeed) {
        this.walkSpeed = walkSpeed;
        this.root = createBodyLayer(grow).bakeRoot();
        this.bottomBody = this.root.getChild("bottomBody");
        this.bottomMiddle = this.bottomBody.getChild("bottomMiddle");
        this.head = this.bottomMiddle.getChild("bottomTop").getChild("head");
        this.leftFrontLeg = this.root.getChild("leftfrontupperleg");
        this.leftBackLeg = this.root.getChild("leftbackupperleg");
        this.rightFrontLeg = this.root.getChild("rightfrontupperleg");
        this.rightBackLeg = this.root.getChild("rightbackupperleg");
        this.animator = new Animator(this.root);
    }

    /**
     * 64x32 sheet in the vanilla creeper layout. The body spans y 6..18 in three 4-high parts, the
     * head sits on it at y 6 and the legs stand under its corners from y 18 to the ground.
     */
    public static LayerDefinition createBodyLayer(float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(grow);
        PartDefinition bottomBody = partdefinition.addOrReplaceChild("bottomBody", CubeListBuilder.create().texOffs(16, 24).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, 18.0F, 0.0F));
        PartDefinition bottomMiddle = bottomBody.addOrReplaceChild("bottomMiddle", CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        PartDefinition bottomTop = bottomMiddle.addOrReplaceChild("bottomTop", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 4.0F, 4.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        bottomTop.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.offset(0.0F, -4.0F, 0.0F));
        addLeg(partdefinition, "leftfront", 2.0F, -4.0F, cube);
        addLeg(partdefinition, "leftback", 2.0F, 4.0F, cube);
        addLeg(partdefinition, "rightfront", -2.0F, -4.0F, cube);
        addLeg(partdefinition, "rightback", -2.0F, 4.0F, cube);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * A 6-long leg from y 18, split into two 3-long halves.
     */
    private static void addLeg(PartDefinition partdefinition, String name, float x, float z, CubeDeformation cube) {
        PartDefinition upper = partdefinition.addOrReplaceChild(name + "upperleg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, cube), PartPose.offset(x, 18.0F, z));
        upper.addOrReplaceChild(name + "lowerleg", CubeListBuilder.create().texOffs(0, 19).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, cube), PartPose.offset(0.0F, 3.0F, 0.0F));
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root.resetPoseTree();
        IAnimatedEntity animated = entity instanceof IAnimatedEntity ? (IAnimatedEntity) entity : null;
        if (animated != null) {
            this.animator.update(animated);
        }
        // The look is shared between the head and the upper body, 0.8 and 0.2.
        float yaw = netHeadYaw * ((float)Math.PI / 180.0F);
        float pitch = headPitch * ((float)Math.PI / 180.0F);
        this.head.yRot += yaw * 0.8F;
        this.head.xRot += pitch * 0.8F;
        this.bottomMiddle.yRot += yaw * 0.2F;
        if (animated == null || animated.getAnimationID() == 0) {
            // Diagonal legs move together: left front with right back, right front with left back.
            float swing = limbSwing * this.walkSpeed;
            this.rightBackLeg.xRot = MathHelper.func_76134_b(swing) * 1.4F * limbSwingAmount;
            this.leftBackLeg.xRot = MathHelper.func_76134_b(swing + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.rightFrontLeg.xRot = MathHelper.func_76134_b(swing + (float)Math.PI) * 1.4F * limbSwingAmount;
            this.leftFrontLeg.xRot = MathHelper.func_76134_b(swing) * 1.4F * limbSwingAmount;
        }
        if (animated != null) {
            this.animator.setAnimationID(animated.getAnimationID());
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.bottomBody.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftFrontLeg.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftBackLeg.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightFrontLeg.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightBackLeg.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
