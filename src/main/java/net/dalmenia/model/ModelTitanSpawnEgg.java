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
import net.minecraft.util.math.MathHelper;

/**
 * The titan spawn egg as a 3D item: an egg of four stacked layers, 12 units tall, that turns and
 * breathes with ticksExisted. Eggs of a special kind (eggType above 0) also wear a crown of four
 * spikes, which turns the other way.
 */
public class ModelTitanSpawnEgg extends Model {
    /**
     * The holder's age in ticks; the renderer sets it before each draw.
     */
    public int ticksExisted;
    /**
     * 0 for a plain egg; the renderer sets it from the egg item before each draw.
     */
    public int eggType;

    private final ModelPart egg;
    private final ModelPart crown;

    public ModelTitanSpawnEgg() {
        super(RenderType::entitySolid);
        ModelPart root = createBodyLayer().bakeRoot();
        this.egg = root.getChild("egg");
        this.crown = root.getChild("crown");
    }

    /**
     * 64x32 sheet: the layers at 0,0, 0,10, 0,24 and 32,0, the crown's spikes at 32,10.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        partdefinition.addOrReplaceChild("egg", CubeListBuilder.create()
                .texOffs(0, 24).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 1.0F, 6.0F, cube)
                .texOffs(0, 10).addBox(-4.0F, -6.0F, -4.0F, 8.0F, 5.0F, 8.0F, cube)
                .texOffs(0, 0).addBox(-3.0F, -10.0F, -3.0F, 6.0F, 4.0F, 6.0F, cube)
                .texOffs(32, 0).addBox(-2.0F, -12.0F, -2.0F, 4.0F, 2.0F, 4.0F, cube),
                PartPose.ZERO);
        partdefinition.addOrReplaceChild("crown", CubeListBuilder.create()
                .texOffs(32, 10).addBox(3.0F, -9.0F, -0.5F, 1.0F, 4.0F, 1.0F, cube)
                .texOffs(32, 10).addBox(-4.0F, -9.0F, -0.5F, 1.0F, 4.0F, 1.0F, cube)
                .texOffs(32, 10).addBox(-0.5F, -9.0F, 3.0F, 1.0F, 4.0F, 1.0F, cube)
                .texOffs(32, 10).addBox(-0.5F, -9.0F, -4.0F, 1.0F, 4.0F, 1.0F, cube),
                PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * The egg turns once every 126 ticks and swells by up to 4 % every 63.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.egg.yRot = this.ticksExisted * 0.05F;
        float breath = 1.0F + MathHelper.func_76126_a(this.ticksExisted * 0.1F) * 0.04F;
        this.egg.xScale = this.egg.yScale = this.egg.zScale = breath;
        this.egg.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        if (this.eggType > 0) {
            this.crown.yRot = -this.ticksExisted * 0.08F;
            this.crown.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
