// Stand-in for the host (EndermiteModel): four body segments that wriggle as it ages.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.entity.EntityLivingBase;

public class EndermiteModel<T extends EntityLivingBase> extends EntityModel<T> {
    private static final int[][] SIZES = {{4, 3, 2}, {6, 4, 5}, {3, 3, 1}, {1, 2, 1}};
    private static final int[][] TEXTURES = {{0, 0}, {0, 5}, {0, 14}, {0, 18}};
    private final ModelPart[] segments = new ModelPart[SIZES.length];

    public EndermiteModel(ModelPart root) {
        for (int i = 0; i < segments.length; i++) segments[i] = root.getChild("segment" + i);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        float z = -3.5F;
        for (int i = 0; i < SIZES.length; i++) {
            mesh.getRoot().addOrReplaceChild("segment" + i, CubeListBuilder.create().texOffs(TEXTURES[i][0], TEXTURES[i][1])
                    .addBox(SIZES[i][0] * -0.5F, 0.0F, SIZES[i][2] * -0.5F, SIZES[i][0], SIZES[i][1], SIZES[i][2], CubeDeformation.NONE), PartPose.offset(0.0F, 24 - SIZES[i][1], z));
            if (i < SIZES.length - 1) z += (SIZES[i][2] + SIZES[i + 1][2]) * 0.5F;
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    protected void hostSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (int i = 0; i < segments.length; i++) {
            // Exact Math.cos and Math.sin are used here; the real model uses Mth's sine table, so
            // the angles can differ slightly.
            segments[i].yRot = (float) Math.cos(ageInTicks * 0.9F + i * 0.15F * Math.PI) * (float) Math.PI * 0.01F * (1 + Math.abs(i - 2));
            segments[i].x = (float) Math.sin(ageInTicks * 0.9F + i * 0.15F * Math.PI) * (float) Math.PI * 0.1F * Math.abs(i - 2);
        }
    }

    @Override
    protected void hostRenderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelPart segment : segments) segment.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
