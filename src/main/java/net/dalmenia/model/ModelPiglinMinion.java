/*
 * Extends the humanoid model with two ear parts under the head. The layer adds the ears, the
 * constructor looks them up by name, and each animation pass first poses the humanoid body and
 * then sets the ears' roll.
 */
package net.dalmenia.model;

import net.minecraft.client.model.HumanoidModel;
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
 * Piglin minion model: the humanoid body under a piglin head whose ears flap as it walks.
 */
public class ModelPiglinMinion<T extends EntityLivingBase> extends HumanoidModel<T> {
    public final ModelPart leftEar;
    public final ModelPart rightEar;

    /**
     * The root must come from a layer whose head has children named left_ear and right_ear, such
     * as createBodyLayer, because both ears are fetched by those names.
     */
    public ModelPiglinMinion(ModelPart root) {
        super(root);
        this.leftEar = this.head.getChild("left_ear");
        this.rightEar = this.head.getChild("right_ear");
    }

    /**
     * 64x64 sheet in the vanilla piglin layout. The hat is left empty, since the head has no
     * overlay.
     */
    public static LayerDefinition createBodyLayer() {
        CubeDeformation cube = CubeDeformation.NONE;
        // createMesh builds the standard humanoid parts; the head and hat it makes are replaced
        // below by name through addOrReplaceChild.
        MeshDefinition meshdefinition = HumanoidModel.createMesh(cube, 0.0F);
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-5.0F, -8.0F, -4.0F, 10.0F, 8.0F, 8.0F, cube)
                .texOffs(31, 1).addBox(-2.0F, -4.0F, -5.0F, 4.0F, 4.0F, 1.0F, cube)
                .texOffs(2, 4).addBox(2.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F, cube)
                .texOffs(2, 0).addBox(-3.0F, -2.0F, -5.0F, 1.0F, 2.0F, 1.0F, cube), PartPose.ZERO);
        // Each ear pivots at the side of the head, 6 units above its base, and rests rolled 30
        // degrees (0.5235988 radians) outward, the two ears opposite in sign.
        head.addOrReplaceChild("left_ear", CubeListBuilder.create().texOffs(51, 6).addBox(0.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F, cube), PartPose.offsetAndRotation(4.5F, -6.0F, 0.0F, 0.0F, 0.0F, -0.5235988F));
        head.addOrReplaceChild("right_ear", CubeListBuilder.create().texOffs(39, 6).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 5.0F, 4.0F, cube), PartPose.offsetAndRotation(-4.5F, -6.0F, 0.0F, 0.0F, 0.0F, 0.5235988F));
        // The hat is still added, as an empty part, so the humanoid constructor finds a child
        // named hat.
        partdefinition.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * After the humanoid pose, the ears swing out with the stride and a slow idle flap, the left
     * ear mirroring the right.
     */
    @Override
    protected void hostSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs first so that the head, which carries the ears, already has its yaw and pitch.
        super.hostSetupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Idle time moves the flap by 0.1 per tick and walking adds 0.5 per unit of limbSwing, so
        // the ears flap faster while the minion moves.
        float flap = ageInTicks * 0.1F + limbSwing * 0.5F;
        // The flap's size is 0.08 at a standstill and rises to 0.48 at limbSwingAmount 1.
        float swing = 0.08F + limbSwingAmount * 0.4F;
        // The offsets have opposite signs around the -30 and +30 degree rest angles, so the same
        // value moves the two ears to mirrored sides. The left ear's phase runs 1.2 times as fast.
        this.leftEar.zRot = -0.5235988F - MathHelper.func_76134_b(flap * 1.2F) * swing;
        this.rightEar.zRot = 0.5235988F + MathHelper.func_76134_b(flap) * swing;
    }
}
