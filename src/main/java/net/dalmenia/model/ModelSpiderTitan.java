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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.animation.Animator;
import net.dalmenia.animation.IAnimatedEntity;

/**
 * Spider model for the spider titans and their minions: head, abdomen and eight legs hang from
 * the thorax, the part the keyframe data moves as the whole titan. Titans play their animations
 * through the Animator; minions only walk and look.
 */
public class ModelSpiderTitan<T extends EntityLivingBase> extends EntityModel<T> {
    /**
     * Legs from the front pair back; right and left legs share an index.
     */
    private static final String[] LEG_NAMES = {"FrontLeg", "MiddleFrontLeg", "MiddleHindLeg", "HindLeg"};
    /**
     * Where each pair is in the walk cycle: the hind pair leads, the middle hind pair is half a
     * cycle behind, and the front pairs fall between.
     */
    private static final float[] LEG_PHASES = {(float)Math.PI * 1.5F, (float)Math.PI * 0.5F, (float)Math.PI, 0.0F};

    private final float walkSpeed;
    private final Animator animator;
    private final ModelPart root;
    private final ModelPart thorax;
    private final ModelPart head;
    private final ModelPart[] rightLegs = new ModelPart[4];
    private final ModelPart[] leftLegs = new ModelPart[4];

    /**
     * walkSpeed scales limbSwing into the leg cycle: 0.6662 is the vanilla spider's.
     */
    public ModelSpiderTitan(float walkSpeed) {
        this.walkSpeed = walkSpeed;
        this.root = createBodyLayer().bakeRoot();
        this.thorax = this.root.getChild("thorax");
        this.head = this.thorax.getChild("head");
        for (int i = 0; i < 4; i++) {
            this.rightLegs[i] = this.thorax.getChild("right" + LEG_NAMES[i]);
            this.leftLegs[i] = this.thorax.getChild("left" + LEG_NAMES[i]);
        }
        this.animator = new Animator(this.root);
    }

    /**
     * 64x32 sheet in the vanilla spider layout. The thorax (the vanilla neck) sits at y 15; the
     * legs leave it at x ±4, spread over z 1 to -2 from front to back, and rest splayed the way a
     * spider's do.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        PartDefinition thorax = partdefinition.addOrReplaceChild("thorax", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, cube), PartPose.offset(0.0F, 15.0F, 0.0F));
        thorax.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 4).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.offset(0.0F, 0.0F, -3.0F));
        thorax.addOrReplaceChild("abdoman", CubeListBuilder.create().texOffs(0, 12).addBox(-5.0F, -4.0F, -6.0F, 10.0F, 8.0F, 12.0F, cube), PartPose.offset(0.0F, 0.0F, 9.0F));
        float quarter = (float)Math.PI / 4.0F;
        float eighth = (float)Math.PI / 8.0F;
        float[] yRots = {-quarter, -eighth, eighth, quarter};
        float[] zRots = {quarter, quarter * 0.74F, quarter * 0.74F, quarter};
        for (int i = 0; i < 4; i++) {
            float z = -1.0F + i;
            thorax.addOrReplaceChild("right" + LEG_NAMES[i], CubeListBuilder.create().texOffs(18, 0).addBox(-15.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F, cube), PartPose.offsetAndRotation(-4.0F, 0.0F, z, 0.0F, yRots[i], -zRots[i]));
            thorax.addOrReplaceChild("left" + LEG_NAMES[i], CubeListBuilder.create().texOffs(18, 0).mirror().addBox(-1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F, cube), PartPose.offsetAndRotation(4.0F, 0.0F, z, 0.0F, -yRots[i], zRots[i]));
        }
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root.resetPoseTree();
        IAnimatedEntity animated = entity instanceof IAnimatedEntity ? (IAnimatedEntity) entity : null;
        if (animated != null) {
            this.animator.update(animated);
        }
        this.head.yRot = netHeadYaw * ((float)Math.PI / 180.0F);
        this.head.xRot = headPitch * ((float)Math.PI / 180.0F);
        if (animated == null || animated.getAnimationID() == 0) {
            // Each pair of legs swings forward and back twice per cycle and lifts once; right and
            // left legs of a pair move opposite ways.
            float swing = limbSwing * this.walkSpeed;
            for (int i = 0; i < 4; i++) {
                float phase = LEG_PHASES[i];
                float stride = -MathHelper.func_76134_b(swing * 2.0F + phase) * 0.4F * limbSwingAmount;
                float lift = Math.abs(MathHelper.func_76126_a(swing + phase) * 0.4F) * limbSwingAmount;
                this.rightLegs[i].yRot += stride;
                this.leftLegs[i].yRot -= stride;
                this.rightLegs[i].zRot += lift;
                this.leftLegs[i].zRot -= lift;
            }
        }
        if (animated != null) {
            this.animator.setAnimationID(animated.getAnimationID());
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.thorax.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
