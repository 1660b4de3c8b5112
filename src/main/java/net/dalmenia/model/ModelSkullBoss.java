/*
 * Builds and animates a many-part skull-topped creature model for EntitySkullBoss. createBodyLayer
 * assembles the part tree: a body pivot holds a skull and a core group, and the core carries the
 * shell, the head with eyes, six three-segment legs, two jointed claws and plates. The constructor
 * bakes that tree at zero inflation, keeps named parts and hands the root to an Animator. Each
 * frame setupAnim updates the Animator, then picks an entity animation ID, a run clip or an idle
 * clip, and adds head look offsets last. renderToBuffer then draws the whole tree from the root
 * with that pose.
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
import net.minecraft.thetitans.client.animated.titan.AnimationSkullBoss;
import net.dalmenia.animation.Animator;
import net.dalmenia.animation.NewTitanAnimationPlayer;
import net.dalmenia.entity.titan.EntitySkullBoss;

public class ModelSkullBoss extends EntityModel<EntitySkullBoss> {
    /**
     * The value is 1.309 rad, about 75 degrees. Right legs use it negated and left legs positive,
     * so the two sides splay symmetrically outward.
     */
    private static final float LEG_HOME_Z_ROTATION = 1.309F;

    private final ModelPart root;

    /**
     * The cached parts follow the baked tree. head hangs under body_core_decay, so it moves with
     * the core, while skull hangs directly under body and moves apart from the core.
     */
    private final ModelPart body;
    private final ModelPart bodyCoreDecay;
    private final ModelPart head;
    private final ModelPart skull;
    /**
     * This is built over the same root that setupAnim poses and renderToBuffer draws, so all three
     * work on one tree.
     */
    private final Animator animator;

    /**
     * Each getChild path must match a name in createBodyLayer. Renaming a part there breaks these
     * lookups when the model is constructed.
     */
    public ModelSkullBoss() {
        // The model bakes its own geometry instead of taking a baked root
        this.root = ModelSkullBoss.createBodyLayer(0.0F).bakeRoot();
        this.body = this.root.getChild("body");
        this.bodyCoreDecay = this.body.getChild("body_core_decay");
        this.head = this.bodyCoreDecay.getChild("head");
        this.skull = this.body.getChild("skull");
        this.animator = new Animator(this.root);
    }

    /**
     * grow goes into one shared CubeDeformation, so every cube is inflated by the same amount. The
     * constructor passes 0.0 for unchanged size.
     */
    public static LayerDefinition createBodyLayer(float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cubedeformation = new CubeDeformation(grow);

        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 12.0F, 0.0F));

        // This empty part has no geometry and a zero pose. It only groups the shell, head, legs
        // and claws, so they can move together apart from the skull.
        PartDefinition bodyCore = body.addOrReplaceChild("body_core_decay", CubeListBuilder.create(), PartPose.ZERO);

        // Several boxes reuse one UV region. The two side panels share (0, 26), and the second
        // panel is mirrored so its texture faces the other way.
        bodyCore.addOrReplaceChild("bodyShell", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-6.0F, -14.0F, -10.0F, 12.0F, 10.0F, 16.0F, cubedeformation)
                .texOffs(0, 0).addBox(-7.0F, -15.0F, -11.0F, 14.0F, 3.0F, 18.0F, cubedeformation)
                .texOffs(0, 26).addBox(-8.0F, -13.0F, -9.0F, 2.0F, 7.0F, 13.0F, cubedeformation)
                .texOffs(0, 26).mirror().addBox(6.0F, -13.0F, -9.0F, 2.0F, 7.0F, 13.0F, cubedeformation)
                .texOffs(0, 39).addBox(-5.0F, -12.0F, -12.0F, 10.0F, 6.0F, 2.0F, cubedeformation)
                .texOffs(0, 39).addBox(-4.0F, -11.0F, 6.0F, 8.0F, 5.0F, 2.0F, cubedeformation),
                PartPose.offset(0.0F, 9.0F, 0.0F));

        // The 1.4399 rad X rotation tips the head forward. setupAnim adds look offsets on top of
        // whatever pose the animation leaves.
        PartDefinition head = bodyCore.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(40, 0).addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, cubedeformation),
                PartPose.offsetAndRotation(0.0F, -4.0F, -8.0F, 1.4399F, 0.0F, 0.0F));

        // mirror() comes before texOffs here, but the mirror flag stays on the builder, so the
        // right eye box is still mirrored. The eyes sit at x -1.5 and x 1.5 near the top of the
        // head.
        head.addOrReplaceChild("rightEye", CubeListBuilder.create().mirror()
                .texOffs(0, 0).addBox(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F, cubedeformation),
                PartPose.offsetAndRotation(-1.5F, -5.5F, 0.0F, -0.3927F, 0.0F, 0.0F));

        head.addOrReplaceChild("leftEye", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F, cubedeformation),
                PartPose.offsetAndRotation(1.5F, -5.5F, 0.0F, -0.3927F, 0.0F, 0.0F));

        body.addOrReplaceChild("skull", CubeListBuilder.create()
                .texOffs(60, 0).addBox(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F, cubedeformation)
                .texOffs(64, 32).addBox(-5.0F, -18.0F, -6.0F, 3.0F, 4.0F, 3.0F, cubedeformation)
                .texOffs(76, 32).addBox(2.0F, -18.0F, -6.0F, 3.0F, 4.0F, 3.0F, cubedeformation),
                PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.6981F, 0.0F, 0.0F));

        // Three legs per side
        addLeg(bodyCore, "right", "1", -5.5F, 2.0F, -7.0F, 0.7854F, -LEG_HOME_Z_ROTATION, -0.4363F, true, cubedeformation);
        // On each side the pivots step back 3 units in z (-7, -4, -1) while X rotation goes
        // 0.7854, 0, -0.3927, fanning the legs from front to back. The right side negates both Z
        // angles and sets mirror.
        addLeg(bodyCore, "right", "2", -5.5F, 2.0F, -4.0F, 0.0F, -LEG_HOME_Z_ROTATION, -0.4363F, true, cubedeformation);
        addLeg(bodyCore, "right", "3", -5.5F, 2.0F, -1.0F, -0.3927F, -LEG_HOME_Z_ROTATION, -0.4363F, true, cubedeformation);
        addLeg(bodyCore, "left", "1", 5.5F, 2.0F, -7.0F, 0.7854F, LEG_HOME_Z_ROTATION, 0.4363F, false, cubedeformation);
        addLeg(bodyCore, "left", "2", 5.5F, 2.0F, -4.0F, 0.0F, LEG_HOME_Z_ROTATION, 0.4363F, false, cubedeformation);
        addLeg(bodyCore, "left", "3", 5.5F, 2.0F, -1.0F, -0.3927F, LEG_HOME_Z_ROTATION, 0.4363F, false, cubedeformation);

        // Claws with armor plating
        addClaw(bodyCore, "right", -7.0F, 2.0F, -7.0F, 1.5871F, 0.3007F, -0.18F, true, cubedeformation);
        // The left claw negates rotY and rotZ of the right claw and drops mirror, making the pair
        // symmetric across x = 0.
        addClaw(bodyCore, "left", 7.0F, 2.0F, -7.0F, 1.5871F, -0.3007F, 0.18F, false, cubedeformation);

        bodyCore.addOrReplaceChild("armorPlate1", CubeListBuilder.create().texOffs(84, 50)
                .addBox(-4.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, cubedeformation), PartPose.offset(0.0F, -7.0F, -4.0F));

        // Empty parts without geometry
        bodyCore.addOrReplaceChild("giantLeftClawGroup", CubeListBuilder.create(), PartPose.ZERO);
        bodyCore.addOrReplaceChild("largeLeftPincer", CubeListBuilder.create(), PartPose.ZERO);
        bodyCore.addOrReplaceChild("smallRightPincer", CubeListBuilder.create(), PartPose.ZERO);

        // All texOffs values above are measured against this 128 by 128 texture.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Builds a chain of upper leg, lower leg and foot. Each child pivots at y -8, the top end of
     * its parent's 8-high box, so the segments stack end to end. Names join side, segment and
     * tier, e.g. "left", "1" gives "leftUpperLeg1". The lower leg and the foot each add zLowerRot,
     * so the bend adds up. For a left leg the foot sits at 1.309 + 0.4363 + 0.4363 = 2.1816 rad
     * about Z relative to the core.
     */
    private static void addLeg(PartDefinition partdefinition, String side, String tier, float x, float y, float z, float xRot, float zRot, float zLowerRot, boolean mirror, CubeDeformation deformation) {
        String upperName = side + "UpperLeg" + tier;
        String lowerName = side + "LowerLeg" + tier;
        String footName = side + "Foot" + tier;

        CubeListBuilder upperBuilder = CubeListBuilder.create().texOffs(0, 39);
        // mirror() sets a flag on the builder itself, so boxes added afterward are mirrored
        // without reassigning the builder.
        if (mirror) upperBuilder.mirror();
        PartDefinition upper = partdefinition.addOrReplaceChild(upperName, upperBuilder.addBox(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F, deformation), PartPose.offsetAndRotation(x, y, z, xRot, 0.0F, zRot));

        CubeListBuilder lowerBuilder = CubeListBuilder.create().texOffs(12, 39);
        if (mirror) lowerBuilder.mirror();
        PartDefinition lower = upper.addOrReplaceChild(lowerName, lowerBuilder.addBox(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F, deformation), PartPose.offsetAndRotation(0.0F, -8.0F, 0.0F, 0.0F, 0.0F, zLowerRot));

        CubeListBuilder footBuilder = CubeListBuilder.create().texOffs(24, 39);
        if (mirror) footBuilder.mirror();
        lower.addOrReplaceChild(footName, footBuilder.addBox(-1.0F, -8.0F, -1.0F, 2.0F, 8.0F, 2.0F, deformation), PartPose.offsetAndRotation(0.0F, -8.0F, 0.0F, 0.0F, 0.0F, zLowerRot));
    }

    /**
     * Builds a claw from a base segment with a jointed second segment, two pincers at the joint's
     * tip, and decoration parts. Side-specific plates are added at the end.
     */
    private static void addClaw(PartDefinition partdefinition, String side, float atX, float atY, float atZ, float rotX, float rotY, float rotZ, boolean mirror, CubeDeformation deformation) {
        String clawName = side + "Claw1";
        String jointName = side + "Claw2";
        String detailsName = side + "ClawDetails";
        String detailGroupName = side + "ClawDetailGroup";
        // Despite its name, this holds "Right" or "Left" for the pincer names. Any side other than
        // "right" yields "Left".
        String isRight = "right".equals(side) ? "Right" : "Left";

        CubeListBuilder baseBuilder = CubeListBuilder.create().texOffs(0, 26);
        if (mirror) baseBuilder.mirror();
        PartDefinition claw1 = partdefinition.addOrReplaceChild(clawName, baseBuilder.addBox(-1.5F, -10.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.offsetAndRotation(atX, atY, atZ, rotX, rotY, rotZ));

        CubeListBuilder midBuilder = CubeListBuilder.create().texOffs(12, 26);
        if (mirror) midBuilder.mirror();
        // The joint pivots at the top of the 10-high base. Its Z bend flips sign with mirror:
        // +0.3927 for the mirrored right claw, -0.3927 otherwise.
        PartDefinition claw2 = claw1.addOrReplaceChild(jointName, midBuilder.addBox(-1.5F, -10.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.offsetAndRotation(0.0F, -10.0F, 0.0F, 0.0F, 0.0F, mirror ? 0.3927F : -0.3927F));

        CubeListBuilder upperPincerBuilder = CubeListBuilder.create().texOffs(24, 26);
        CubeListBuilder lowerPincerBuilder = CubeListBuilder.create().texOffs(24, 32);
        if (mirror) {
            upperPincerBuilder.mirror();
            lowerPincerBuilder.mirror();
        }

        // The upper pincer sits 1 unit forward in z and the lower one 1 unit back, with a 0.3927
        // rad X tilt that opens the jaws.
        PartDefinition upper = claw2.addOrReplaceChild("upper" + isRight + "Claw", upperPincerBuilder.addBox(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, deformation), PartPose.offset(0.0F, -10.0F, 1.0F));
        PartDefinition lower = claw2.addOrReplaceChild("lower" + isRight + "Claw", lowerPincerBuilder.addBox(-0.5F, -6.0F, -1.0F, 1.0F, 6.0F, 2.0F, deformation), PartPose.offsetAndRotation(0.0F, -10.0F, -1.0F, 0.3927F, 0.0F, 0.0F));

        claw1.addOrReplaceChild(detailsName, CubeListBuilder.create().texOffs(36, 26).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, deformation), PartPose.offset(2.0F, -8.0F, 0.0F));
        claw1.addOrReplaceChild(detailGroupName, CubeListBuilder.create().texOffs(36, 34).addBox(-1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F, deformation), PartPose.offset(0.0F, -7.0F, 2.5F));

        // This branches on the side string, not the mirror flag. The extra parts have fixed names
        // but attach to this claw's own segments, so two calls do not collide. Their zero poses
        // put them at the parent pivot, and the box origins carry their placement.
        if ("right".equals(side)) {
            claw1.addOrReplaceChild("rightSideArmorPlate1", CubeListBuilder.create().texOffs(0, 26).mirror().addBox(-2.5F, -8.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw1.addOrReplaceChild("rightSideArmorPlate2", CubeListBuilder.create().texOffs(0, 26).mirror().addBox(-2.5F, -13.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw1.addOrReplaceChild("frontArmorPlate1", CubeListBuilder.create().texOffs(0, 26).mirror().addBox(-1.5F, -8.0F, -3.0F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw1.addOrReplaceChild("rightReinforcementBar", CubeListBuilder.create().texOffs(0, 26).mirror().addBox(-2.7F, -10.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw1.addOrReplaceChild("rearArmorPlate1", CubeListBuilder.create().texOffs(0, 26).mirror().addBox(-1.5F, -8.0F, 1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);

            claw2.addOrReplaceChild("centerJointBlock", CubeListBuilder.create().texOffs(12, 26).mirror().addBox(-2.0F, -10.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw2.addOrReplaceChild("rightSideArmorPlate3", CubeListBuilder.create().texOffs(12, 26).mirror().addBox(-2.5F, -18.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw2.addOrReplaceChild("rearArmorPlate2", CubeListBuilder.create().texOffs(12, 26).mirror().addBox(-1.5F, -15.0F, 1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);

            upper.addOrReplaceChild("pincerTooth1", CubeListBuilder.create().texOffs(24, 26).mirror().addBox(-1.0F, -9.0F, -2.0F, 2.0F, 4.0F, 2.0F, deformation), PartPose.ZERO);
            upper.addOrReplaceChild("pincerTooth2", CubeListBuilder.create().texOffs(24, 26).mirror().addBox(-1.0F, -10.0F, -2.5F, 2.0F, 4.0F, 2.0F, deformation), PartPose.ZERO);
            lower.addOrReplaceChild("pincerTooth3", CubeListBuilder.create().texOffs(24, 32).mirror().addBox(-0.5F, -9.0F, 0.0F, 1.0F, 4.0F, 2.0F, deformation), PartPose.ZERO);
            lower.addOrReplaceChild("pincerTooth4", CubeListBuilder.create().texOffs(24, 32).mirror().addBox(-0.5F, -10.0F, 0.5F, 1.0F, 4.0F, 2.0F, deformation), PartPose.ZERO);
        } else {
            // The left claw gets only two extra base pieces and no pincer teeth.
            claw1.addOrReplaceChild("giantLeftClawBase", CubeListBuilder.create().texOffs(0, 26).addBox(-1.5F, -10.0F, -1.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
            claw1.addOrReplaceChild("giantArmorPlate10", CubeListBuilder.create().texOffs(0, 26).addBox(-1.5F, -14.0F, -2.5F, 3.0F, 10.0F, 3.0F, deformation), PartPose.ZERO);
        }
    }

    /**
     * animator.update runs first on every frame. An animation ID above zero takes priority, and
     * then this method applies no run or idle clip. Otherwise walking faster than 0.08
     * limbSwingAmount plays the run clip, and anything slower plays idle at full weight.
     */
    @Override
    public void setupAnim(EntitySkullBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        animator.update(entity);
        if (entity.getAnimationID() > 0) {
            animator.setAnimationID(entity.getAnimationID());
        } else if (limbSwingAmount > 0.08F) {
            // Clamps the blend into [0.65, 1]. For example 0.3 gives 0.65, 0.9 stays 0.9 and 1.4
            // gives 1.0, so even a slow walk past the threshold shows at least 65% of the run
            // clip.
            float runBlend = Math.max(0.65F, Math.min(1.0F, limbSwingAmount));
            // Dividing ticks by 20 gives seconds, at 20 ticks per second. For example 100 ticks is
            // clip time 5.0.
            NewTitanAnimationPlayer.apply(root, AnimationSkullBoss.RUN_CHARGE, ageInTicks / 20.0F, runBlend);
        } else {
            NewTitanAnimationPlayer.apply(root, AnimationSkullBoss.IDLE_ALERT, ageInTicks / 20.0F, 1.0F);
        }

        // Head follows the look direction at a reduced rate
        head.xRot += headPitch * 0.010471976F;
        head.yRot += netHeadYaw * 0.010471976F;
    }

    @Override
    public void renderToBuffer(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Rendering starts at the root, so every baked part is drawn with the pose left by
        // setupAnim. The color and alpha are passed through unchanged.
        root.render(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
