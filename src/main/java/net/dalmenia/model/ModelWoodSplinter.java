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
import net.dalmenia.entity.projectile.EntityWoodSplinter;

/**
 * Wood splinter model: a jagged spike of wood standing up from the ground, with two side shards.
 * Its 8-unit-wide, 16-unit-tall boxes are drawn four times wider and seven times taller, so with
 * the renderer's doubling it fills the splinter's 4 by 14 blocks. The renderer draws it unflipped,
 * so +y is up.
 */
public class ModelWoodSplinter extends EntityModel<EntityWoodSplinter> {
    private static final float WIDTH_SCALE = 4.0F;
    private static final float HEIGHT_SCALE = 7.0F;
    /**
     * Ticks the splinter takes to rise to full height.
     */
    private static final float RISE_TICKS = 5.0F;

    private final ModelPart splinter;

    public ModelWoodSplinter() {
        this.splinter = createBodyLayer().bakeRoot().getChild("splinter");
    }

    /**
     * 64x32 sheet: the shaft at 0,0, the tip at 32,0 and both shards at 0,22.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        PartDefinition splinter = partdefinition.addOrReplaceChild("splinter", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 14.0F, 8.0F, cube)
                .texOffs(32, 0).addBox(-2.0F, 14.0F, -2.0F, 4.0F, 2.0F, 4.0F, cube), PartPose.ZERO);
        // The shards lean out from the shaft, 0.4 rad (about 23°) each way.
        splinter.addOrReplaceChild("leftShard", CubeListBuilder.create().texOffs(0, 22).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.offsetAndRotation(3.0F, 3.0F, 0.0F, 0.0F, 0.0F, -0.4F));
        splinter.addOrReplaceChild("rightShard", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.offsetAndRotation(-3.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.4F));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * The splinter grows out of the ground over its first five ticks.
     */
    @Override
    public void setupAnim(EntityWoodSplinter entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.splinter.resetPoseTree();
        float rise = MathHelper.func_76131_a(ageInTicks / RISE_TICKS, 0.0F, 1.0F);
        this.splinter.xScale = this.splinter.zScale = WIDTH_SCALE;
        this.splinter.yScale = HEIGHT_SCALE * rise;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.splinter.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
