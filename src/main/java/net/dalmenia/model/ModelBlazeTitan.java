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
import net.dalmenia.entity.titan.EntityBlazeTitan;

/**
 * Blaze titan model: a head ringed by twelve rods in three tiers that circle it at their own
 * speeds. The blaze minion draws the same parts through pose.
 */
public class ModelBlazeTitan extends EntityModel<EntityBlazeTitan> {
    /**
     * The vanilla blaze's parts sit 20 units higher here. RenderBlazeTitan lowers the model by
     * 1.26 scaled blocks (about 20 units), so the rods end just above the ground, as a blaze
     * floats.
     */
    private static final float LIFT = -20.0F;

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart[] rods = new ModelPart[12];

    public ModelBlazeTitan(float grow) {
        this.root = createBodyLayer(grow).bakeRoot();
        this.head = this.root.getChild("head");
        for (int i = 0; i < this.rods.length; i++) {
            this.rods[i] = this.root.getChild("rod" + i);
        }
    }

    /**
     * 64x32 sheet in the vanilla blaze layout: head at 0,0 and every rod at 0,16.
     */
    public static LayerDefinition createBodyLayer(float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(grow);
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.offset(0.0F, LIFT, 0.0F));
        for (int i = 0; i < 12; i++) {
            // pose moves every rod each frame, so their baked position is only the start.
            partdefinition.addOrReplaceChild("rod" + i, CubeListBuilder.create().texOffs(0, 16).addBox(0.0F, 0.0F, 0.0F, 2.0F, 8.0F, 2.0F, cube), PartPose.ZERO);
        }
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(EntityBlazeTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.pose(ageInTicks, netHeadYaw, headPitch);
    }

    /**
     * The top ring (radius 9) turns one way, the middle ring (radius 7) slower and the other way,
     * the bottom ring (radius 5) fastest. Each rod bobs on its own cosine.
     */
    public void pose(float ageInTicks, float netHeadYaw, float headPitch) {
        float angle = ageInTicks * (float)Math.PI * -0.1F;
        for (int i = 0; i < 4; i++) {
            this.rods[i].y = LIFT - 2.0F + MathHelper.func_76134_b((i * 2 + ageInTicks) * 0.25F);
            this.rods[i].x = MathHelper.func_76134_b(angle) * 9.0F;
            this.rods[i].z = MathHelper.func_76126_a(angle) * 9.0F;
            ++angle;
        }
        angle = (float)Math.PI / 4.0F + ageInTicks * (float)Math.PI * 0.03F;
        for (int i = 4; i < 8; i++) {
            this.rods[i].y = LIFT + 2.0F + MathHelper.func_76134_b((i * 2 + ageInTicks) * 0.25F);
            this.rods[i].x = MathHelper.func_76134_b(angle) * 7.0F;
            this.rods[i].z = MathHelper.func_76126_a(angle) * 7.0F;
            ++angle;
        }
        angle = 0.47123894F + ageInTicks * (float)Math.PI * -0.05F;
        for (int i = 8; i < 12; i++) {
            this.rods[i].y = LIFT + 11.0F + MathHelper.func_76134_b((i * 1.5F + ageInTicks) * 0.5F);
            this.rods[i].x = MathHelper.func_76134_b(angle) * 5.0F;
            this.rods[i].z = MathHelper.func_76126_a(angle) * 5.0F;
            ++angle;
        }
        this.head.yRot = netHeadYaw * ((float)Math.PI / 180.0F);
        this.head.xRot = headPitch * ((float)Math.PI / 180.0F);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
