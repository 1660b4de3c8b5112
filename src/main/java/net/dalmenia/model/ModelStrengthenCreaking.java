/*
 * Reuses the creaking titan's baked layer and keeps references to the parts it animates. Every
 * frame it resets the whole tree to its rest pose, then adds look and walk rotations. The parts
 * nest: the thighs hang from the body root, the body bends in three stacked pieces, and the head
 * and shoulders ride on the upper pieces, so they carry whatever their parents turn.
 */
package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.minion.EntityStrengthenCreaking;

/**
 * Strengthened creaking model: the creaking titan's parts at vanilla size, with the titan's walk
 * and look but none of its animations.
 */
public class ModelStrengthenCreaking extends EntityModel<EntityStrengthenCreaking> {
    private final ModelPart titan;
    private final ModelPart bodyBottom;
    private final ModelPart bodyMiddle;
    private final ModelPart bodyTop;
    private final ModelPart head;
    private final ModelPart rightShoulder;
    private final ModelPart rightForeArm;
    private final ModelPart leftShoulder;
    private final ModelPart leftForeArm;
    private final ModelPart rightThigh;
    private final ModelPart rightCalf;
    private final ModelPart leftThigh;
    private final ModelPart leftCalf;

    public ModelStrengthenCreaking() {
        // These lookups must match the part names and nesting in ModelCreakingTitan's layer:
        // Titan, Body, BodyBottom, BodyMiddle, BodyTop.
        this.titan = ModelCreakingTitan.createBodyLayer().bakeRoot().getChild("Titan");
        ModelPart body = this.titan.getChild("Body");
        this.bodyBottom = body.getChild("BodyBottom");
        this.bodyMiddle = this.bodyBottom.getChild("BodyMiddle");
        this.bodyTop = this.bodyMiddle.getChild("BodyTop");
        this.head = this.bodyTop.getChild("Head");
        this.rightShoulder = this.bodyTop.getChild("RightShoulder");
        this.rightForeArm = this.rightShoulder.getChild("RightForeArm");
        // The left shoulder hangs from bodyMiddle while the right hangs from bodyTop, so the left
        // arm carries one fewer piece of the body sway.
        this.leftShoulder = this.bodyMiddle.getChild("LeftShoulder");
        this.leftForeArm = this.leftShoulder.getChild("LeftForeArm");
        this.rightThigh = body.getChild("RightThigh");
        this.rightCalf = this.rightThigh.getChild("RightCalf");
        this.leftThigh = body.getChild("LeftThigh");
        this.leftCalf = this.leftThigh.getChild("LeftCalf");
    }

    /**
     * The walk runs at the vanilla stride; knees bend one way only and the elbows the other, and
     * the three body parts sway together.
     */
    @Override
    public void setupAnim(EntityStrengthenCreaking entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset must come first because the head and bodyMiddle turns below are added with +=.
        // Without it they would grow every frame.
        this.titan.resetPoseTree();
        this.head.yRot += netHeadYaw * ((float)Math.PI / 180.0F) * 0.7F;
        this.head.xRot += headPitch * ((float)Math.PI / 180.0F) * 0.7F;
        // The head is nested under bodyMiddle, so the two yaw shares add up to the full look. At
        // netHeadYaw 90, bodyMiddle turns 27 degrees and the head 63 more. Pitch gets only the
        // head's 0.7 share.
        this.bodyMiddle.yRot += netHeadYaw * ((float)Math.PI / 180.0F) * 0.3F;
        float swing = limbSwing * 0.6662F;
        // The thighs are π apart from each other and 0.5 behind their calves' phase, so the knee
        // bend does not peak at the same moment as the thigh swing.
        this.leftThigh.xRot = MathHelper.func_76134_b(swing + (float)Math.PI - 0.5F) * 0.75F * limbSwingAmount;
        this.rightThigh.xRot = MathHelper.func_76134_b(swing - 0.5F) * 0.75F * limbSwingAmount;
        // The clamp keeps the calves at 0 or above. If the product is -0.3 the calf stays at 0;
        // only a positive value such as 0.3 bends it.
        this.leftCalf.xRot = Math.max(0.0F, MathHelper.func_76134_b(swing) * 0.75F * limbSwingAmount);
        this.rightCalf.xRot = Math.max(0.0F, MathHelper.func_76134_b(swing + (float)Math.PI) * 0.75F * limbSwingAmount);
        // All three body pieces get the same zRot, and each is a child of the one below, so the
        // roll adds up. At a sway of 0.1, bodyTop is tilted 0.3 relative to Body.
        float sway = MathHelper.func_76134_b(swing) * 0.125F * limbSwingAmount;
        this.bodyBottom.zRot = sway;
        this.bodyMiddle.zRot = sway;
        this.bodyTop.zRot = sway;
        // Each shoulder runs π + 0.5 off its own side's thigh, so the arms swing against the legs.
        this.rightShoulder.xRot = MathHelper.func_76134_b(swing + (float)Math.PI) * 0.75F * limbSwingAmount;
        this.leftShoulder.xRot = MathHelper.func_76134_b(swing) * 0.75F * limbSwingAmount;
        // The forearms follow their shoulders' phase but are clamped to 0 or below. At
        // limbSwingAmount 0 every limb angle set here is 0.
        this.rightForeArm.xRot = Math.min(0.0F, MathHelper.func_76134_b(swing + (float)Math.PI) * 0.75F * limbSwingAmount);
        this.leftForeArm.xRot = Math.min(0.0F, MathHelper.func_76134_b(swing) * 0.75F * limbSwingAmount);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing from the Titan part renders the whole tree, including every body piece and limb
        // posed above.
        this.titan.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
