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
import net.dalmenia.animation.Animator;
import net.dalmenia.entity.titan.EntityOmegafish;

/**
 * Omegafish model: the silverfish's seven body segments and three fuzz layers, all hanging from
 * bodyCenter, the part the keyframe data moves as the whole titan. The armor shell hides the fuzz.
 */
public class ModelOmegafish extends EntityModel<EntityOmegafish> {
    /**
     * Width, height and length of each segment, head first.
     */
    private static final int[][] SEGMENT_SIZES = {{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
    private static final int[][] SEGMENT_TEXTURES = {{0, 0}, {0, 4}, {0, 9}, {0, 16}, {0, 22}, {11, 0}, {13, 4}};

    private final Animator animator;
    private final ModelPart root;
    public final ModelPart bodyCenter;
    private final ModelPart[] segments = new ModelPart[SEGMENT_SIZES.length];
    public final ModelPart fuzz1;
    public final ModelPart fuzz2;
    public final ModelPart fuzz3;

    public ModelOmegafish(float grow) {
        this.root = createBodyLayer(grow).bakeRoot();
        this.bodyCenter = this.root.getChild("bodyCenter");
        for (int i = 0; i < this.segments.length; i++) {
            this.segments[i] = this.bodyCenter.getChild("segment" + i);
        }
        this.fuzz1 = this.bodyCenter.getChild("fuzz1");
        this.fuzz2 = this.bodyCenter.getChild("fuzz2");
        this.fuzz3 = this.bodyCenter.getChild("fuzz3");
        this.animator = new Animator(this.root);
    }

    /**
     * 64x32 sheet in the vanilla silverfish layout. bodyCenter sits on the ground at y 24, and each
     * segment starts where the one before it ends along z, the head at z -3.5.
     */
    public static LayerDefinition createBodyLayer(float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(grow);
        PartDefinition bodyCenter = partdefinition.addOrReplaceChild("bodyCenter", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
        float[] placement = new float[SEGMENT_SIZES.length];
        float z = -3.5F;
        for (int i = 0; i < SEGMENT_SIZES.length; i++) {
            int[] size = SEGMENT_SIZES[i];
            bodyCenter.addOrReplaceChild("segment" + i, CubeListBuilder.create().texOffs(SEGMENT_TEXTURES[i][0], SEGMENT_TEXTURES[i][1]).addBox(size[0] * -0.5F, 0.0F, size[2] * -0.5F, size[0], size[1], size[2], cube), PartPose.offset(0.0F, -size[1], z));
            placement[i] = z;
            if (i < SEGMENT_SIZES.length - 1) {
                z += (size[2] + SEGMENT_SIZES[i + 1][2]) * 0.5F;
            }
        }
        // The fuzz rides on segments 2, 4 and 1, whose wiggle setupAnim copies onto it.
        bodyCenter.addOrReplaceChild("fuzz1", CubeListBuilder.create().texOffs(20, 0).addBox(-5.0F, 0.0F, SEGMENT_SIZES[2][2] * -0.5F, 10.0F, 8.0F, SEGMENT_SIZES[2][2], cube), PartPose.offset(0.0F, -8.0F, placement[2]));
        bodyCenter.addOrReplaceChild("fuzz2", CubeListBuilder.create().texOffs(20, 11).addBox(-3.0F, 0.0F, SEGMENT_SIZES[4][2] * -0.5F, 6.0F, 4.0F, SEGMENT_SIZES[4][2], cube), PartPose.offset(0.0F, -4.0F, placement[4]));
        bodyCenter.addOrReplaceChild("fuzz3", CubeListBuilder.create().texOffs(20, 18).addBox(-3.0F, 0.0F, SEGMENT_SIZES[4][2] * -0.5F, 6.0F, 5.0F, SEGMENT_SIZES[1][2], cube), PartPose.offset(0.0F, -5.0F, placement[1]));
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(EntityOmegafish entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.animator.update(entity);
        this.pose(ageInTicks);
        this.animator.setAnimationID(entity.getAnimationID());
    }

    /**
     * Sets the rest pose with the wiggle added. The body wiggles in a wave that runs down the segments; segment 2, the widest, is the still
     * point, and the swing grows with each step away from it.
     */
    public void pose(float ageInTicks) {
        this.bodyCenter.resetPoseTree();
        for (int i = 0; i < this.segments.length; i++) {
            float phase = ageInTicks * 0.9F + i * 0.15F * (float)Math.PI;
            this.segments[i].yRot = MathHelper.func_76134_b(phase) * (float)Math.PI * 0.05F * (1 + Math.abs(i - 2));
            this.segments[i].x = MathHelper.func_76126_a(phase) * (float)Math.PI * 0.2F * Math.abs(i - 2);
        }
        this.fuzz1.yRot = this.segments[2].yRot;
        this.fuzz2.yRot = this.segments[4].yRot;
        this.fuzz2.x = this.segments[4].x;
        this.fuzz3.yRot = this.segments[1].yRot;
        this.fuzz3.x = this.segments[1].x;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.bodyCenter.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
