/*
 * Bakes one of two static meshes, chosen by a constructor flag, and draws it without animation.
 * Only the chosen layer is ever baked, so each instance draws exactly one of the two. Both layers
 * use the same 64x32 sheet size.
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
import net.dalmenia.entity.titan.EntitySlimeTitan;

/**
 * Slime titan model. The inner model is the core with its eyes and mouth; the outer model is the
 * 8-unit translucent cube around it, which the renderer draws in a second pass.
 */
public class ModelSlimeTitan extends EntityModel<EntitySlimeTitan> {
    private final ModelPart root;

    /**
     * true bakes the outer shell and false bakes the core. Since root is final, the choice holds
     * for the whole life of the instance.
     */
    public ModelSlimeTitan(boolean outer) {
        this.root = (outer ? createOuterBodyLayer() : createInnerBodyLayer()).bakeRoot();
    }

    /**
     * 64x32 sheet in the vanilla slime layout: the core at 0,16, the eyes at 32,0 and 32,4 and the
     * mouth at 32,8.
     */
    public static LayerDefinition createInnerBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        // The core spans y 17 to 23 and -3 to 3 on x and z. It floats one unit above the outer
        // cube's floor at 24 and one unit below its top at 16.
        partdefinition.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 16).addBox(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F, cube), PartPose.ZERO);
        // The eyes and mouth start at z -3.5, half a unit in front of the core's face at -3, so
        // they stand out from it.
        partdefinition.addOrReplaceChild("rightEye", CubeListBuilder.create().texOffs(32, 0).addBox(-3.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F, cube), PartPose.ZERO);
        partdefinition.addOrReplaceChild("leftEye", CubeListBuilder.create().texOffs(32, 4).addBox(1.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F, cube), PartPose.ZERO);
        partdefinition.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(32, 8).addBox(0.0F, 21.0F, -3.5F, 1.0F, 1.0F, 1.0F, cube), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    public static LayerDefinition createOuterBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The 8-unit cube spans y 16 to 24, with its bottom on the model's ground line at 24, and
        // it fully encloses the core.
        meshdefinition.getRoot().addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 16.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * Nothing moves: every part keeps its PartPose.ZERO rest pose.
     */
    @Override
    public void setupAnim(EntitySlimeTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws every child of the baked root. For the inner model that is the core, the eyes and
        // the mouth, all in one call.
        this.root.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
