package net.dalmenia.model;

import java.util.Random;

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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

/**
 * Ghast model for the ghast titan and its minions: a 16-unit body over a 3 by 3 grid of
 * tentacles that sway on their own.
 */
public class ModelGhastTitan<T extends EntityLivingBase> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart[] tentacles = new ModelPart[9];

    public ModelGhastTitan() {
        this.root = createBodyLayer().bakeRoot();
        for (int i = 0; i < this.tentacles.length; i++) {
            this.tentacles[i] = this.root.getChild("tentacle" + i);
        }
    }

    /**
     * 64x32 sheet in the vanilla ghast layout, the body and the tentacles both at 0,0. The
     * tentacle lengths, 8 to 14, come from a fixed seed, so every ghast has the same ones.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, cube), PartPose.offset(0.0F, 17.6F, 0.0F));
        Random random = new Random(1660L);
        for (int i = 0; i < 9; i++) {
            // Rows of three at z -5, 0 and 5 (before the row shift), the middle row shifted half a
            // step in x.
            float x = ((i % 3 - (i / 3 % 2) * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F) * 5.0F;
            float z = ((float)(i / 3) / 2.0F * 2.0F - 1.0F) * 5.0F;
            int length = random.nextInt(7) + 8;
            partdefinition.addOrReplaceChild("tentacle" + i, CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, length, 2.0F, cube), PartPose.offset(x, 24.6F, z));
        }
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * Each tentacle swings between 0.2 and 0.6 rad, a step out of phase with the one before.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (int i = 0; i < this.tentacles.length; i++) {
            this.tentacles[i].xRot = 0.2F * MathHelper.func_76126_a(ageInTicks * 0.3F + i) + 0.4F;
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
