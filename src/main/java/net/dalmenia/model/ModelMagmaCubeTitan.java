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
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;

/**
 * Magma cube titan model: eight 1-unit slices stacked into an 8-unit cube around a glowing core.
 * The slices spread apart and close again as the cube breathes.
 */
public class ModelMagmaCubeTitan extends EntityModel<EntityMagmaCubeTitan> {
    private final ModelPart root;
    private final ModelPart[] slices = new ModelPart[8];

    public ModelMagmaCubeTitan() {
        this.root = createBodyLayer().bakeRoot();
        for (int i = 0; i < this.slices.length; i++) {
            this.slices[i] = this.root.getChild("slice" + i);
        }
    }

    /**
     * 64x32 sheet in the vanilla magma cube layout: slices at 0,0 to 0,7 with the third and fourth
     * at 24,10 and 24,19, the core at 0,16.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        for (int i = 0; i < 8; i++) {
            int u = i == 2 || i == 3 ? 24 : 0;
            int v = i == 2 ? 10 : i == 3 ? 19 : i;
            partdefinition.addOrReplaceChild("slice" + i, CubeListBuilder.create().texOffs(u, v).addBox(-4.0F, 16 + i, -4.0F, 8.0F, 1.0F, 8.0F, cube), PartPose.ZERO);
        }
        partdefinition.addOrReplaceChild("insideCube", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 18.0F, -2.0F, 4.0F, 4.0F, 4.0F, cube), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * The slices part from the middle: at the height of a 63-tick breath the top slice has risen 3.4
     * units and each slice below it 0.85 less, so the lower ones sink.
     */
    @Override
    public void setupAnim(EntityMagmaCubeTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float squish = Math.max(0.0F, MathHelper.func_76126_a(ageInTicks * 0.1F)) * 0.5F;
        for (int i = 0; i < this.slices.length; i++) {
            this.slices[i].y = (i - 4) * squish * 1.7F;
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
