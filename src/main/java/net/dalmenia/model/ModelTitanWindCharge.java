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
import net.dalmenia.entity.projectile.EntityTitanWindCharge;

/**
 * Titan wind charge model: a wind shell around a core, both spinning, drawn eight times the
 * size of their 16- and 8-unit boxes so the shell fills the charge's 8 blocks. The renderer draws
 * it unflipped, so the centre sits 4 blocks above the entity's feet.
 */
public class ModelTitanWindCharge extends EntityModel<EntityTitanWindCharge> {
    private static final float SCALE = 8.0F;

    private final ModelPart charge;
    private final ModelPart wind;
    private final ModelPart core;

    public ModelTitanWindCharge() {
        this.charge = createBodyLayer().bakeRoot().getChild("charge");
        this.wind = this.charge.getChild("wind");
        this.core = this.charge.getChild("core");
    }

    /**
     * 64x64 sheet: the shell at 0,0 and the core at 0,32.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        PartDefinition charge = partdefinition.addOrReplaceChild("charge", CubeListBuilder.create(), PartPose.offset(0.0F, 64.0F, 0.0F));
        charge.addOrReplaceChild("wind", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, cube), PartPose.ZERO);
        charge.addOrReplaceChild("core", CubeListBuilder.create().texOffs(0, 32).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * The shell and the core spin opposite ways, the shell twice as fast.
     */
    @Override
    public void setupAnim(EntityTitanWindCharge entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.charge.resetPoseTree();
        this.charge.xScale = this.charge.yScale = this.charge.zScale = SCALE;
        this.wind.yRot = ageInTicks * 0.3F;
        this.core.yRot = -ageInTicks * 0.15F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.charge.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
