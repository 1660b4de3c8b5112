/*
 * Builds a ground turret with two small heads at the ends of a crossbar, a short pole under the
 * bar and a large base block, and aims the heads from the entity's look angles. The static layer
 * method defines each part under a name on one root, and the constructor fetches those parts by
 * the same names. The setup method converts yaw and pitch to radians and writes them to the heads,
 * bar and pole, and the render method draws all five parts.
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
import net.dalmenia.entity.EntityWitherTurretGround;

public class ModelWitherTurretGround extends EntityModel<EntityWitherTurretGround> {

    public ModelPart head1;
    public ModelPart head2;
    public ModelPart pole;
    public ModelPart support;
    public ModelPart base;

    public ModelWitherTurretGround() {
        // The local named base hides the field of the same name until the last assignment, which
        // stores the child part called "base" into the field.
        ModelPart base = createBodyLayer().m_171564_();
        this.head1 = base.m_171324_("head1");
        this.head2 = base.m_171324_("head2");
        this.pole = base.m_171324_("pole");
        this.support = base.m_171324_("support");
        this.base = base.m_171324_("base");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        CubeDeformation cubeDeformation = new CubeDeformation(0F);

        // The heads sit at x of -10 and 10, which matches the crossbar box running from -10 to 10
        // around its centre pivot.
        partdefinition.m_171599_("head1",
                CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3F, -3F, -3F, 6F, 6F, 6F, cubeDeformation),
                PartPose.m_171423_(-10F, 14F, 0F, 0F, 0F, 0F));

        partdefinition.m_171599_("head2",
                CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3F, -3F, -3F, 6F, 6F, 6F, cubeDeformation),
                PartPose.m_171423_(10F, 14F, 0F, 0F, 0F, 0F));

        partdefinition.m_171599_("pole",
                CubeListBuilder.m_171558_().m_171514_(12, 22).m_171488_(-1.5F, 0F, -1.5F, 3F, 6F, 3F, cubeDeformation),
                PartPose.m_171423_(0F, 16F, 0F, 0F, 0F, 0F));

        partdefinition.m_171599_("support",
                CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-10F, 0F, -1.5F, 20F, 3F, 3F, cubeDeformation),
                PartPose.m_171423_(0F, 13F, 0F, 0F, 0F, 0F));

        // The base cube spans y 22 to 30 around its pivot at 26, directly below the pole, which
        // covers 16 to 22.
        partdefinition.m_171599_("base",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -4F, -4F, 8F, 8F, 8F, cubeDeformation),
                PartPose.m_171423_(0F, 26F, 0F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(EntityWitherTurretGround entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netYawHead, float netPitchHead) {
        this.head1.f_104203_ = netPitchHead * (float) Math.PI / 180F;
        this.head2.f_104203_ = netPitchHead * (float) Math.PI / 180F;

        this.head1.f_104204_ = netYawHead * (float) Math.PI / 180F;
        this.head2.f_104204_ = netYawHead * (float) Math.PI / 180F;
        // The pole turns only half as far as the heads, so a yaw of 90 degrees gives the heads
        // about 1.571 and the pole about 0.785.
        this.pole.f_104204_ = netYawHead * (float) Math.PI / 180F / 2F;
        // The crossbar tilts with the same pitch as the heads. All parts hang directly off the
        // root, so each turns about its own pivot rather than carrying the others.
        this.support.f_104203_ = netPitchHead * (float) Math.PI / 180F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLightIn, int packedOverlayIn, float r, float g, float b, float alpha) {
        head1.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        head2.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        pole.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        support.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        base.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
    }
}
