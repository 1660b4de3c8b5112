// Stand-in for the host (the ender dragon's model): head, neck, body, wings and tail at rest; the wings beat with age.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.entity.Entity;

/**
 * This model has no legs or wing tips, and its neck and tail are fixed straight rows; the real
 * dragon model bends them along the dragon's flight history while rendering.
 */
public class DragonModel extends EntityModel<Entity> {
    private final ModelPart root, leftWing, rightWing;

    public DragonModel(ModelPart root) {
        this.root = root;
        this.leftWing = root.getChild("body").getChild("left_wing");
        this.rightWing = root.getChild("body").getChild("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        CubeDeformation none = CubeDeformation.NONE;
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-12.0F, 0.0F, -16.0F, 24.0F, 24.0F, 64.0F, none), PartPose.offset(0.0F, 4.0F, 8.0F));
        PartDefinition neck = root;
        float z = -8.0F;
        for (int i = 0; i < 5; i++, z -= 10.0F) neck.addOrReplaceChild("neck" + i, CubeListBuilder.create().texOffs(192, 104).addBox(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, none), PartPose.offset(0.0F, 17.0F, z));
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(112, 30).addBox(-8.0F, -8.0F, -16.0F, 16.0F, 16.0F, 16.0F, none), PartPose.offset(0.0F, 17.0F, z));
        head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(176, 65).addBox(-6.0F, 0.0F, -16.0F, 12.0F, 4.0F, 16.0F, none), PartPose.offset(0.0F, 4.0F, -8.0F));
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(112, 88).mirror().addBox(0.0F, -4.0F, -4.0F, 56.0F, 8.0F, 8.0F, none)
                .texOffs(-56, 88).addBox(0.0F, 0.0F, 2.0F, 56.0F, 0.0F, 56.0F, none), PartPose.offset(12.0F, 5.0F, 2.0F));
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(112, 88).addBox(-56.0F, -4.0F, -4.0F, 56.0F, 8.0F, 8.0F, none)
                .texOffs(-56, 88).addBox(-56.0F, 0.0F, 2.0F, 56.0F, 0.0F, 56.0F, none), PartPose.offset(-12.0F, 5.0F, 2.0F));
        z = 56.0F;
        for (int i = 0; i < 12; i++, z += 10.0F) root.addOrReplaceChild("tail" + i, CubeListBuilder.create().texOffs(192, 104).addBox(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, none), PartPose.offset(0.0F, 10.0F, z));
        return LayerDefinition.create(mesh, 256, 256);
    }

    @Override
    protected void hostSetupAnim(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The wings beat with age here; the real model drives them from the dragon's flap time.
        float beat = (float) Math.sin(ageInTicks * 0.2F) * 0.5F;
        leftWing.zRot = beat;
        rightWing.zRot = -beat;
    }

    @Override
    protected void hostRenderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
