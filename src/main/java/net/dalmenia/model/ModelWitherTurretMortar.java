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
import net.dalmenia.entity.EntityWitherTurretMortar;

/**
 * The mortar turret: the turret's head and two stacked poles, with a short wide barrel on top of
 * the head that tilts with the aim.
 */
public class ModelWitherTurretMortar extends EntityModel<EntityWitherTurretMortar> {

    public ModelPart head;
    public ModelPart barrel;
    public ModelPart pole1;
    public ModelPart pole2;

    public ModelWitherTurretMortar() {
        // Lookup names must match the strings registered in createBodyLayer.
        ModelPart base = createBodyLayer().m_171564_();
        this.head = base.m_171324_("head");
        this.barrel = this.head.m_171324_("barrel");
        this.pole1 = base.m_171324_("pole1");
        this.pole2 = base.m_171324_("pole2");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        CubeDeformation cubeDeformation = new CubeDeformation(0F);

        PartDefinition head = partdefinition.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -4F, -4F, 8F, 8F, 8F, cubeDeformation),
                PartPose.m_171423_(0F, 2F, 0F, 0F, 0F, 0F));

        // The barrel stands on the head's top face (y -4) and opens 8 units higher; its 6x6 bore
        // uses the wither's side-head texture at 32,0.
        head.m_171599_("barrel",
                CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3F, -8F, -3F, 6F, 8F, 6F, cubeDeformation),
                PartPose.m_171423_(0F, -4F, 0F, 0F, 0F, 0F));

        // The same end-to-end poles as the plain turret: pole1 covers y 14..24, pole2 4..14.
        partdefinition.m_171599_("pole1",
                CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.5F, -10F, -1.5F, 3F, 10F, 3F, cubeDeformation),
                PartPose.m_171423_(0F, 24F, 0F, 0F, 0F, 0F));

        partdefinition.m_171599_("pole2",
                CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.5F, -10F, -1.5F, 3F, 10F, 3F, cubeDeformation),
                PartPose.m_171423_(0F, 14F, 0F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(EntityWitherTurretMortar entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netYawHead, float netPitchHead) {
        // The head turns with the look; the barrel leans back a further quarter of the pitch, so
        // it lobs higher than the head looks.
        this.head.f_104204_ = netYawHead * (float) Math.PI / 180F;
        this.head.f_104203_ = netPitchHead * (float) Math.PI / 180F;
        this.barrel.f_104203_ = -0.25F * netPitchHead * (float) Math.PI / 180F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLightIn, int packedOverlayIn, float r, float g, float b, float alpha) {
        head.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        pole1.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        pole2.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
    }
}
