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
import net.dalmenia.entity.projectile.EntityGuardianNavalMine;

/**
 * Naval mine model: a 12-unit core with a spike on each face, 20 units (1.25 blocks) across, the
 * mine's width. The renderer draws it unflipped, so +y is up and the core's centre sits 10 units
 * above the entity's feet.
 */
public class ModelGuardianNavalMine extends EntityModel<EntityGuardianNavalMine> {
    private final ModelPart mine;

    public ModelGuardianNavalMine() {
        this.mine = createBodyLayer().bakeRoot().getChild("mine");
    }

    /**
     * 64x32 sheet: the core at 0,0 and every spike at 48,0.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        partdefinition.addOrReplaceChild("mine", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-6.0F, -6.0F, -6.0F, 12.0F, 12.0F, 12.0F, cube)
                .texOffs(48, 0).addBox(-1.0F, 6.0F, -1.0F, 2.0F, 4.0F, 2.0F, cube)
                .texOffs(48, 0).addBox(-1.0F, -10.0F, -1.0F, 2.0F, 4.0F, 2.0F, cube)
                .texOffs(48, 0).addBox(6.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, cube)
                .texOffs(48, 0).addBox(-10.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, cube)
                .texOffs(48, 0).addBox(-1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 4.0F, cube)
                .texOffs(48, 0).addBox(-1.0F, -1.0F, -10.0F, 2.0F, 2.0F, 4.0F, cube),
                PartPose.offset(0.0F, 10.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * The mine turns slowly about two axes, a full turn every 63 ticks around y.
     */
    @Override
    public void setupAnim(EntityGuardianNavalMine entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.mine.yRot = ageInTicks * 0.1F;
        this.mine.xRot = ageInTicks * 0.05F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.mine.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
