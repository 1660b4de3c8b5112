// Stand-in for the host (WitherBossModel): shoulders, ribcage, tail and three heads; the middle head follows the look.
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
import net.minecraft.entity.EntityLivingBase;

public class WitherBossModel<T extends EntityLivingBase> extends EntityModel<T> {
    private final ModelPart root, centerHead;

    public WitherBossModel(ModelPart root) {
        this.root = root;
        this.centerHead = root.getChild("center_head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        CubeDeformation none = CubeDeformation.NONE;
        root.addOrReplaceChild("shoulders", CubeListBuilder.create().texOffs(0, 16).addBox(-10.0F, 3.9F, -0.5F, 20.0F, 3.0F, 3.0F, none), PartPose.ZERO);
        root.addOrReplaceChild("ribcage", CubeListBuilder.create().texOffs(0, 22).addBox(0.0F, 0.0F, 0.0F, 3.0F, 10.0F, 3.0F, none)
                .texOffs(24, 22).addBox(-4.0F, 1.5F, 0.5F, 11.0F, 2.0F, 2.0F, none).addBox(-4.0F, 4.0F, 0.5F, 11.0F, 2.0F, 2.0F, none)
                .addBox(-4.0F, 6.5F, 0.5F, 11.0F, 2.0F, 2.0F, none), PartPose.offsetAndRotation(-2.0F, 6.9F, -0.5F, 0.2F, 0.0F, 0.0F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(12, 22).addBox(0.0F, 0.0F, 0.0F, 3.0F, 6.0F, 3.0F, none),
                PartPose.offsetAndRotation(-2.0F, 6.9F + (float) Math.cos(0.2F) * 10.0F, -0.5F + (float) Math.sin(0.2F) * 10.0F, 0.83F, 0.0F, 0.0F));
        root.addOrReplaceChild("center_head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, none), PartPose.ZERO);
        root.addOrReplaceChild("right_head", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -4.0F, -4.0F, 6.0F, 6.0F, 6.0F, none), PartPose.offset(-8.0F, 4.0F, 0.0F));
        root.addOrReplaceChild("left_head", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -4.0F, -4.0F, 6.0F, 6.0F, 6.0F, none), PartPose.offset(10.0F, 4.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * Only the middle head follows the look, and every other part keeps its baked pose; in the
     * game the side heads take their own turns from the entity's per-head rotations, and the
     * ribcage and tail sway with ageInTicks.
     */
    @Override
    protected void hostSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        centerHead.yRot = netHeadYaw * ((float) Math.PI / 180.0F);
        centerHead.xRot = headPitch * ((float) Math.PI / 180.0F);
    }

    @Override
    protected void hostRenderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
