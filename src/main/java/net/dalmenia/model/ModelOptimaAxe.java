/*
 * Builds a rigid five-box axe mesh once, when the model is constructed, and draws it unchanged. It
 * has no per-frame posing, so the transform the caller puts on the PoseStack is the only thing
 * that moves, turns or scales it.
 */
package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

/**
 * The Optima Axe as a 3D item: a 36-unit haft along y, a wide double-bitted head near its top and
 * a spike above it.
 */
public class ModelOptimaAxe extends Model {
    private final ModelPart axe;

    public ModelOptimaAxe() {
        // Every texture passed to this model is drawn through the entitySolid render type.
        super(RenderType::entitySolid);
        // All five boxes belong to the one axe part, so they share a single pivot at the origin
        // and cannot be posed apart.
        this.axe = createBodyLayer().bakeRoot().getChild("axe");
    }

    /**
     * 64x64 sheet: haft 0,0, socket 8,0, both bits 24,0 and the spike 8,12.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        // The haft runs from y 0 up to -36. The spike, from -41 to -36, sits right on top of it,
        // and each bit spans -37 to -25, one unit above the haft's top.
        partdefinition.addOrReplaceChild("axe", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0F, -36.0F, -1.0F, 2.0F, 36.0F, 2.0F, cube)
                .texOffs(8, 0).addBox(-2.0F, -34.0F, -2.0F, 4.0F, 6.0F, 4.0F, cube)
                .texOffs(24, 0).addBox(2.0F, -37.0F, -0.5F, 8.0F, 12.0F, 1.0F, cube)
                .texOffs(24, 0).mirror().addBox(-10.0F, -37.0F, -0.5F, 8.0F, 12.0F, 1.0F, cube)
                .texOffs(8, 12).mirror(false).addBox(-0.5F, -41.0F, -0.5F, 1.0F, 5.0F, 1.0F, cube),
                PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Both bits share the texels at 24,0, and the mirrored one flips them so the faces read the
     * same from either side.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.axe.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
