/*
 * Builds the turret's geometry as a head cube over two stacked poles, and turns the head to follow
 * the entity's look direction. The static layer method defines named parts, and the constructor
 * looks each one up by the same name. The setup method writes the head's two angles each frame,
 * and the render method draws the three parts in turn.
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
import net.dalmenia.entity.EntityWitherTurret;

public class ModelWitherTurret extends EntityModel<EntityWitherTurret> {

    public ModelPart head;
    public ModelPart pole1;
    public ModelPart pole2;

    public ModelWitherTurret() {
        // Each construction rebuilds the layer definition and pulls its parts out by name, so
        // renaming a part means changing both the definition and this lookup.
        ModelPart base = createBodyLayer().m_171564_();
        this.head = base.m_171324_("head");
        this.pole1 = base.m_171324_("pole1");
        this.pole2 = base.m_171324_("pole2");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        CubeDeformation cubeDeformation = new CubeDeformation(0F);

        partdefinition.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -4F, -4F, 8F, 8F, 8F, cubeDeformation),
                PartPose.m_171423_(0F, 2F, 0F, 0F, 0F, 0F));

        // The pole1 box spans y from -10 to 0 around a pivot at 24, covering 14 to 24. Pole2's
        // pivot at 14 puts it at 4 to 14, so the two poles stack end to end and share one texture
        // offset.
        partdefinition.m_171599_("pole1",
                CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.5F, -10F, -1.5F, 3F, 10F, 3F, cubeDeformation),
                PartPose.m_171423_(0F, 24F, 0F, 0F, 0F, 0F));

        partdefinition.m_171599_("pole2",
                CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.5F, -10F, -1.5F, 3F, 10F, 3F, cubeDeformation),
                PartPose.m_171423_(0F, 14F, 0F, 0F, 0F, 0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(EntityWitherTurret entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netYawHead, float netPitchHead) {
        // Angles arrive in degrees and are turned into radians, so a yaw of 90 gives about 1.571.
        this.head.f_104204_ = netYawHead * (float) Math.PI / 180F;
        this.head.f_104203_ = netPitchHead * (float) Math.PI / 180F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLightIn, int packedOverlayIn, float r, float g, float b, float alpha) {
        // Only the head takes angles from the setup method; both poles keep the fixed pose given
        // in the layer definition.
        head.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        pole1.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
        pole2.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, r, g, b, alpha);
    }
}
