package net.dalmenia.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.dalmenia.entity.titan.EntityPiglinTitan;

/**
 * Piglin titan model: the humanoid titan body under a piglin head with snout, tusks and ears.
 * The piglin brute and zombified piglin titans are built from the same layer.
 */
public class ModelPiglinTitan extends ModelHumanoidTitan<EntityPiglinTitan> {

    public ModelPiglinTitan(float grow) {
        super(createBodyLayer(grow).bakeRoot());
    }

    /**
     * 64x64 sheet in the vanilla piglin layout. The ears hang from the sides of the head, tilted 30°
     * outwards, and flap in setupAnim.
     */
    public static LayerDefinition createBodyLayer(float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        CubeDeformation cube = new CubeDeformation(grow);
        CubeListBuilder headCubes = CubeListBuilder.create()
                .texOffs(0, 0).addBox(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F, cube)
                .texOffs(31, 1).addBox(-2.0F, -4.0F, -5.0F, 4.0F, 4.0F, 1.0F, cube)
                .texOffs(2, 4).addBox(2.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F, cube)
                .texOffs(2, 0).addBox(-3.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F, cube);
        PartDefinition head = createHumanoid(meshdefinition, cube, headCubes, 32, 16);
        head.addOrReplaceChild("leftEar", CubeListBuilder.create().texOffs(51, 6).addBox(0.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F, cube), PartPose.offsetAndRotation(4.5F, -6.0F, 0.0F, 0.0F, 0.0F, -0.5235988F));
        head.addOrReplaceChild("rightEar", CubeListBuilder.create().texOffs(39, 6).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F, cube), PartPose.offsetAndRotation(-4.5F, -6.0F, 0.0F, 0.0F, 0.0F, 0.5235988F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }
}
