/*
 * Builds a jointed skeleton model for EntitySkeletonTitan and poses it every frame.
 * createBodyLayer declares a part tree on a 64 by 64 texture, rooted at hips and the two thighs;
 * the constructor looks each named part up into a field and builds the Animator from the same
 * root. Each frame m_6973_ hides one of the two held-item planes and may show the other, based on
 * the skeleton type and a config flag, then hands off to animate. animate resets rest values
 * through setAngles, then adds idle sway, a walk cycle, look direction and an airborne override,
 * and finally declares every keyframed sequence to the Animator. While deathTicks is positive only
 * the death sequence is declared; m_7695_ draws the three root parts.
 */
package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.dalmenia.animation.Animator;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;

/**
 * Generic over any EntitySkeletonTitan subtype, so one part tree serves every titan type that
 * extends it; the entity supplies skeleton type, animation IDs and ticks, death ticks and motion
 * values to the posing code.
 */
public class ModelSkeletonTitan<T extends EntitySkeletonTitan> extends EntityModel<T>
{
    /**
     * Built once in the constructor from the root part, and updated with the entity inside animate
     * before setAngles runs and before any phase is declared for the frame.
     */
    private Animator animator;

    /**
     * Recomputed on every m_6973_ call, so it reflects the last entity posed with this model
     * instance rather than a fixed property of the model.
     */
    public boolean isWither;

    /**
     * The three parts attached directly to the root; every other part hangs below hips or one of
     * the thighs, and these three are the only ones m_7695_ draws directly.
     */
    public ModelPart hips;
    public ModelPart leftThigh;
    public ModelPart rightThigh;

    /**
     * Six spine segments chained one under another from hips, with ribs under spine6 and head
     * under ribs; because each segment is a child of the one before, a rotation on a lower segment
     * carries every segment, the arms and the head above it.
     */
    public ModelPart spine1;
    public ModelPart spine2;
    public ModelPart spine3;
    public ModelPart spine4;
    public ModelPart spine5;
    public ModelPart spine6;
    public ModelPart ribs;
    public ModelPart head;

    /**
     * Both shoulders hang from ribs, so spine and ribs rotations also move the arms; each forearm
     * is a child of its shoulder, with its pivot 4 units along the second pose axis from the
     * shoulder pivot.
     */
    public ModelPart leftShoulder;
    public ModelPart rightShoulder;
    public ModelPart leftForearm;
    public ModelPart rightForearm;
    /**
     * Two alternative weapon planes, both children of rightForearm; m_6973_ hides heldItem for
     * skeleton type 1 and heldItem2 for every other type, and switches the matching one on only
     * when the titanWeaponOldModel config reads true.
     */
    public ModelPart heldItem;
    public ModelPart heldItem2;

    /**
     * Lower leg segments, each a child of its thigh and placed 6 units along the second axis from
     * it; the walk cycle clamps their f_104203_ so it never drops below 0.13962634.
     */
    public ModelPart leftFemur;
    public ModelPart rightFemur;

    /**
     * grow is forwarded to createBodyLayer, where it inflates every body cube except the two held
     * items. The part tree is then searched with the same string names createBodyLayer registers,
     * so renaming or reparenting a part there needs the matching name chain changed here as well.
     */
    public ModelSkeletonTitan(float grow)
    {
        // createBodyLayer runs again for every model instance, building a new mesh definition each
        // time rather than sharing one between models with different grow values.
        ModelPart modelBody = createBodyLayer(grow).m_171564_();
        this.hips = modelBody.m_171324_("hips");
        // Each deeper field repeats the full name path from the root instead of starting from the
        // parent found on the previous line; the path has to mirror the nesting in
        // createBodyLayer, for example head is reached through hips, spine1 to spine6, ribs and
        // then head.
        this.spine1 = modelBody.m_171324_("hips").m_171324_("spine1");
        this.spine2 = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2");
        this.spine3 = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3");
        this.spine4 = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4");
        this.spine5 = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5");
        this.spine6 = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6");
        this.ribs = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs");
        this.head = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("head");
        this.leftShoulder = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("leftShoulder");
        this.leftForearm = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("leftShoulder").m_171324_("leftForearm");
        this.rightShoulder = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("rightShoulder");
        this.rightForearm = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("rightShoulder").m_171324_("rightForearm");
        this.heldItem = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("rightShoulder").m_171324_("rightForearm").m_171324_("heldItem");
        this.heldItem2 = modelBody.m_171324_("hips").m_171324_("spine1").m_171324_("spine2").m_171324_("spine3").m_171324_("spine4").m_171324_("spine5").m_171324_("spine6").m_171324_("ribs").m_171324_("rightShoulder").m_171324_("rightForearm").m_171324_("heldItem2");
        // The legs are not under hips: leftThigh and rightThigh are root children, so hips
        // rotation does not swing them, which is why the walk cycle and most animation phases move
        // hips and both thighs by the same amounts whenever the body should shift as one.
        this.leftThigh = modelBody.m_171324_("leftThigh");
        this.leftFemur = modelBody.m_171324_("leftThigh").m_171324_("leftFemur");
        this.rightThigh = modelBody.m_171324_("rightThigh");
        this.rightFemur = modelBody.m_171324_("rightThigh").m_171324_("rightFemur");
        // The Animator receives the root part, while the animate methods later pass it the
        // individual field parts, which all belong to this same tree.
        this.animator = new Animator(modelBody);
    }

    /**
     * Declares the whole part tree on one root. Each m_171599_ call registers a child under the
     * part reached by the preceding m_171597_ name chain, so a parent has to be declared before
     * any of its children; the calls therefore run from hips outward, then the two leg chains.
     * grow only sets cube inflation and never changes a pivot offset.
     */
    public static LayerDefinition createBodyLayer(float grow)
    {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // One deformation shared by all body cubes; with grow 0 each cube keeps the sizes written
        // below, and any other value applies the same inflation to each of them.
        CubeDeformation cube = new CubeDeformation(grow);
        
        // hips is an 8 by 2 by 4 box whose pivot sits at 12 on the second pose axis; setAngles
        // writes 12 back into hips every frame and the walk cycle bobs around that same 12.
        partdefinition.m_171599_("hips", CubeListBuilder.m_171558_().m_171514_(16, 27).m_171488_(-4.0F, -2.0F, -2.0F, 8.0F, 2.0F, 4.0F, cube), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
        // spine1 is offset 1.5 along the third axis from the hips pivot; ribs later offsets -1.5
        // on that axis, bringing ribs, arms and head back over the hips pivot line.
        partdefinition.m_171597_("hips").m_171599_("spine1", CubeListBuilder.m_171558_().m_171514_(10, 30).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, cube), PartPose.m_171423_(0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F));
        // spine2 to spine6 repeat the same 2 by 2 by 1 cube, each offset -2 on the second axis
        // from its parent. Adding the offsets down the chain gives pivots of 12 for hips and
        // spine1, then 10, 8, 6, 4 and 2 for spine2 to spine6. The texture rows used are 30, 28,
        // 26, 24, 23 and 22 from spine1 upward.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171599_("spine2", CubeListBuilder.m_171558_().m_171514_(10, 28).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, cube), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171599_("spine3", CubeListBuilder.m_171558_().m_171514_(10, 26).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, cube), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171599_("spine4", CubeListBuilder.m_171558_().m_171514_(10, 24).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, cube), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171599_("spine5", CubeListBuilder.m_171558_().m_171514_(10, 23).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, cube), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171599_("spine6", CubeListBuilder.m_171558_().m_171514_(10, 22).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, cube), PartPose.m_171423_(0.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // ribs is offset +1 on the second axis from spine6, so its pivot lands at 2 + 1 = 3 by the
        // running sum; its 8 by 7 by 4 box starts at -3 relative to that pivot.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171599_("ribs", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -3.0F, -2.0F, 8.0F, 7.0F, 4.0F, cube), PartPose.m_171423_(0.0F, 1.0F, -1.5F, 0.0F, 0.0F, 0.0F));
        // head is offset -3 from ribs, which puts its pivot at 3 - 3 = 0 by the same sum;
        // setAngles restores this -3 every frame, so the two values need to change together.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
        // The shoulders sit at +5 and -5 on the first axis from ribs and share texture offset
        // 40,16 and cube size; the left one adds an m_171480_() call before its cube that the
        // right one lacks, and the same pattern holds for the left forearm, thigh and femur.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171599_("leftShoulder", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(5.0F, -0.5F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171597_("leftShoulder").m_171599_("leftForearm", CubeListBuilder.m_171558_().m_171514_(40, 24).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
        // Right-hand twin of leftShoulder at -5 on the first axis, with the same cube and texture
        // offset and no m_171480_() call.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171599_("rightShoulder", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(-5.0F, -0.5F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171597_("rightShoulder").m_171599_("rightForearm", CubeListBuilder.m_171558_().m_171514_(40, 24).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // heldItem is a zero-thickness 16 by 16 plane built with its own CubeDeformation(0.0F), so
        // grow never inflates it; its pivot is 4 from the right forearm pivot on the second axis,
        // matching what setAngles writes back every frame.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171597_("rightShoulder").m_171597_("rightForearm").m_171599_("heldItem", CubeListBuilder.m_171558_().m_171514_(32, -16).m_171488_(0.0F, -6.0F, -10.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        // heldItem2 shares the plane size, zero deformation and pivot of heldItem, but its cube
        // starts at -12.5, -12.5 instead of -6, -10 and it uses texture offset 32,17.
        partdefinition.m_171597_("hips").m_171597_("spine1").m_171597_("spine2").m_171597_("spine3").m_171597_("spine4").m_171597_("spine5").m_171597_("spine6").m_171597_("ribs").m_171597_("rightShoulder").m_171597_("rightForearm").m_171599_("heldItem2", CubeListBuilder.m_171558_().m_171514_(32, 17).m_171488_(0.0F, -12.5F, -12.5F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
        // leftThigh is declared at 1.9 on the first axis and 0.1 on the third, while setAngles
        // writes 2.0 and 0.0 into those position fields on every animate call, so those are the
        // values the leg is posed with.
        partdefinition.m_171599_("leftThigh", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(1.9F, 12.0F, 0.1F, 0.0F, 0.0F, 0.0F));
        // Each femur pivot is 6 from its thigh pivot on the second axis, the full length of the
        // 6-unit thigh cube, so the lower leg begins where the thigh cube ends.
        partdefinition.m_171597_("leftThigh").m_171599_("leftFemur", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // rightThigh sits at -2.0 on the first axis, the same value setAngles restores for it each
        // frame.
        partdefinition.m_171599_("rightThigh", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(-2.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        partdefinition.m_171597_("rightThigh").m_171599_("rightFemur", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, cube), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        
        // Every m_171514_ texture offset above is laid out against this 64 by 64 sheet size.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Called with the entity and this frame's movement values; it first settles which weapon plane
     * is visible, then passes every argument unchanged to animate, which does all the posing.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch)
    {
    	// Skeleton type 1 selects the second weapon plane; since these visibility flags live on
    	// the shared model parts, each call switches them for whichever entity is being posed at
    	// that moment.
    	if (entity.getSkeletonType() == 1) {
    		this.isWither = true;
    		this.heldItem.f_104207_ = false;
    		// When the config read returns false, heldItem2 keeps whatever f_104207_ value it
    		// already had; in this branch only heldItem is forced off.
    		if(TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) this.heldItem2.f_104207_ = true;
    	}else {
    		this.isWither = false;
    		// The same rule mirrored for the other types: heldItem2 is forced off, and heldItem is
    		// switched on only when the config read returns true.
    		if(TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) this.heldItem.f_104207_ = true;
    		this.heldItem2.f_104207_ = false;
    	}

        this.animate(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch);
    }

    /**
     * Draws the model by passing the same stack, buffer, light, overlay and colour to the three
     * root parts in turn; spine, head, arms, held items and femurs are reached only as their
     * children, so a new part added at root level in createBodyLayer would need its own call here.
     */
    @Override
    public void m_7695_(PoseStack stack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        this.hips.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftThigh.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightThigh.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Restores a rest pose before the frame's procedural and keyframed values are written. It sets
     * fixed positions for head, both held items, hips and both thighs, and fixed three-axis
     * rotations through m_171327_ for the shoulders, forearms, thighs, femurs and held items. It
     * does not touch the rotation fields of hips, the spine segments, ribs or head, so those keep
     * their last values unless animate assigns them.
     */
    public void setAngles()
    {
        // These head and held-item positions equal the pose offsets declared for them in
        // createBodyLayer (-3 for head and 4 for both planes on the second axis), so the two
        // places have to be edited together to stay in agreement.
        this.head.f_104200_ = 0.0F;
        this.head.f_104201_ = -3.0F;
        this.head.f_104202_ = 0.0F;

        this.heldItem.f_104200_ = 0.0F;
        this.heldItem.f_104201_ = 4.0F;
        this.heldItem.f_104202_ = 0.0F;
        
        this.heldItem2.f_104202_ = 0.0F;
        this.heldItem2.f_104200_ = 0.0F;
        this.heldItem2.f_104201_ = 4.0F;

        // hips and both thighs go back to the same height, 12, so they start each frame level with
        // one another before the walk cycle lowers all three by one shared amount.
        this.hips.f_104200_ = 0.0F;

        this.rightThigh.f_104200_ = -2.0F;
        this.leftThigh.f_104200_ = 2.0F;

        this.hips.f_104202_ = 0.0F;
        this.rightThigh.f_104202_ = 0.0F;
        this.leftThigh.f_104202_ = 0.0F;

        this.hips.f_104201_ = 12.0F;
        this.rightThigh.f_104201_ = 12.0F;
        this.leftThigh.f_104201_ = 12.0F;

        // The forearms rest at -0.17453292 and the femurs at 0.13962634 on the first axis; the
        // walk cycle in animate uses these same constants both as its base values and as its clamp
        // limits, so changing a rest value here without changing those constants makes the clamps
        // disagree with the rest pose.
        this.leftForearm.m_171327_(-0.17453292F, 0.0F, 0.0F);
        // The shoulders are mirrored: equal first-axis values, with the second- and third-axis
        // signs opposite between the left call here and the right call below.
        this.leftShoulder.m_171327_(0.08726646F, -0.08726646F, -0.08726646F);

        this.rightFemur.m_171327_(0.13962634F, 0.0F, 0.0F);
        
        this.rightForearm.m_171327_(-0.17453292F, 0.0F, 0.0F);
        this.leftFemur.m_171327_(0.13962634F, 0.0F, 0.0F);

        // The thighs are not exact mirrors: the right rests at -0.08726646 on the first axis and
        // the left at -0.06981317, while their second-axis values have opposite signs.
        this.leftThigh.m_171327_(-0.06981317F, -0.06981317F, 0.0F);
        this.rightThigh.m_171327_(-0.08726646F, 0.06981317F, 0.0F);

        this.rightShoulder.m_171327_(0.08726646F, 0.08726646F, 0.08726646F);
        
        // The two weapon planes get different rest tilts on the first axis, -2.3561945 for
        // heldItem and 0.7853982 for heldItem2, so whichever one is visible carries its own tilt.
        this.heldItem.m_171327_(-2.3561945F, 0.0F, 0.0F);
        this.heldItem2.m_171327_(0.7853982F, 0.0F, 0.0F);
    }

    /**
     * Builds the frame's pose in a fixed order: update the Animator, reset through setAngles, then
     * (while alive) idle sway, walk cycle or folded-leg pose, look direction, the airborne
     * override and single-case tweaks, and finally declare each keyframed sequence. Later steps
     * overwrite fields written by earlier ones, so reordering blocks changes which value wins.
     */
    public void animate(EntitySkeletonTitan entityTitan, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        Minecraft.m_91087_().m_91296_();
        this.animator.update(entityTitan);
        this.setAngles();
        // Stride rate for all walk waves: 0.6662 / 2.5 = 0.26648 for skeleton type 1 and 0.6662 /
        // 4 = 0.16655 otherwise, so for the same limbSwing the type 1 titan moves its limbs 1.6
        // times as fast.
        float speed = 0.6662F / (entityTitan.getSkeletonType() == 1 ? 2.5F : 4.0F);
        // Any positive deathTicks skips all procedural posing, head look included, and declares
        // only the death sequence; zero or a negative count takes the alive path.
        boolean setangles = entityTitan.deathTicks <= 0;
        if (setangles) {
	        // A slow wave driven by age alone, independent of movement: cos(ageInTicks * 0.1)
	        // stays within -1 to 1 and repeats every 2π / 0.1, about 62.8 ticks of ageInTicks.
	        float globalAnimTimer = (float)Math.cos(ageInTicks * 0.1F);
	        if (entityTitan.getAnimationID() == 0) {
		        // Only while animation 0 is active: spine3 to spine6 get (0.001 + 0.0025 t) × π,
		        // which runs from -0.0015π ≈ -0.0047 at t = -1 to 0.0035π ≈ 0.011 at t = 1; these
		        // are plain assignments, so they replace the previous frame's values instead of
		        // adding to them.
		        this.spine3.f_104203_ = (0.001F + 0.0025F * globalAnimTimer) * 3.1415927F;
		        this.spine4.f_104203_ = (0.001F + 0.0025F * globalAnimTimer) * 3.1415927F;
		        this.spine5.f_104203_ = (0.001F + 0.0025F * globalAnimTimer) * 3.1415927F;
		        this.spine6.f_104203_ = (0.001F + 0.0025F * globalAnimTimer) * 3.1415927F;
		        // The head takes twice the spine's share of the wave: (0.001 + 0.005 t) × π,
		        // roughly -0.0126 to 0.0188.
		        this.head.f_104203_ = (0.001F + 0.005F * globalAnimTimer) * 3.1415927F;
		        // The shoulders open and close in mirror: the right runs from 0 at t = -1 to 0.05π
		        // ≈ 0.157 at t = 1, and the left over the same range negated; at t = -1 both are
		        // 0, replacing the ±0.08726646 second-axis values setAngles gave them.
		        this.rightShoulder.f_104204_ = (0.025F + 0.025F * globalAnimTimer) * 3.1415927F;
		        this.leftShoulder.f_104204_ = (-0.025F + (-0.025F * globalAnimTimer)) * 3.1415927F;
	        }
	        // When the inherited f_102609_ flag is set, the legs take a fixed folded pose (thighs
	        // -1.5707964 on the first axis, spread ±0.31415927, femurs 1.0471976) and the walk
	        // cycle is skipped, whatever the animation ID.
	        if (this.f_102609_) {
	        	this.rightThigh.f_104203_ = -1.5707964F;
	        	this.leftThigh.f_104203_ = -1.5707964F;
	        	this.rightThigh.f_104204_ = 0.31415927F;
	        	this.leftThigh.f_104204_ = -0.31415927F;
	        	this.rightFemur.f_104203_ = 1.0471976F;
	        	this.leftFemur.f_104203_ = 1.0471976F;
	        } else if (entityTitan.getAnimationID() == 0) {
	        	// Walk cycle, only with the flag clear and animation 0 active. hips and both
	        	// thighs are all lowered by the same term, Mth.m_14089_(limbSwing × speed × 2 + 1)
	        	// × 2 × limbSwingAmount, so their heights stay equal; this argument advances twice
	        	// as fast with limbSwing as the other waves, and with limbSwingAmount 0 the term
	        	// vanishes and all three stay at 12.
	        	this.hips.f_104201_ = 12.0F - Mth.m_14089_(limbSwing * speed * 2.0F + 1.0F) * 2.0F * limbSwingAmount;
	        	this.rightThigh.f_104201_ = 12.0F - Mth.m_14089_(limbSwing * speed * 2.0F + 1.0F) * 2.0F * limbSwingAmount;
	        	this.leftThigh.f_104201_ = 12.0F - Mth.m_14089_(limbSwing * speed * 2.0F + 1.0F) * 2.0F * limbSwingAmount;
	        	// Yaw waves run along the body: each segment's Mth.m_14089_ argument is offset 0.5
	        	// from its neighbour, from hips at 0 through spine1 at -0.5 to spine6 at -3.0,
	        	// with the head at +3.25. The amplitude is 0.1 for the spine segments, 0.2 for
	        	// hips and 0.3 for head, and every term scales with limbSwingAmount, so standing
	        	// still zeroes them.
	        	this.head.f_104204_ = Mth.m_14089_(limbSwing * speed + 3.25F) * 0.3F * limbSwingAmount;
	        	this.spine6.f_104204_ = Mth.m_14089_(limbSwing * speed - 3.0F) * 0.1F * limbSwingAmount;
	        	this.spine5.f_104204_ = Mth.m_14089_(limbSwing * speed - 2.5F) * 0.1F * limbSwingAmount;
	        	this.spine4.f_104204_ = Mth.m_14089_(limbSwing * speed - 2.0F) * 0.1F * limbSwingAmount;
	        	this.spine3.f_104204_ = Mth.m_14089_(limbSwing * speed - 1.5F) * 0.1F * limbSwingAmount;
	        	this.spine2.f_104204_ = Mth.m_14089_(limbSwing * speed - 1.0F) * 0.1F * limbSwingAmount;
	        	this.spine1.f_104204_ = Mth.m_14089_(limbSwing * speed - 0.5F) * 0.1F * limbSwingAmount;
	        	this.hips.f_104204_ = Mth.m_14089_(limbSwing * speed) * 0.2F * limbSwingAmount;
	        	// The thighs swing around the right thigh's rest value -0.08726646 with amplitude
	        	// 0.75. The left offset 2.6415927 equals 3.1415927 - 0.5, the right's -0.5 shifted
	        	// by the π constant the code uses elsewhere, so the two legs run π apart in their
	        	// arguments.
	        	this.rightThigh.f_104203_ = -0.08726646F + Mth.m_14089_(limbSwing * speed - 0.5F) * 0.75F * limbSwingAmount;
	        	this.leftThigh.f_104203_ = -0.08726646F + Mth.m_14089_(limbSwing * speed + 2.6415927F) * 0.75F * limbSwingAmount;
	        	// The femurs swing around their 0.13962634 rest with amplitude 0.75, the right
	        	// offset by +3.1415927 and the left by 0, so they are also π apart.
	        	this.rightFemur.f_104203_ = 0.13962634F + Mth.m_14089_(limbSwing * speed + 3.1415927F) * 0.75F * limbSwingAmount;
	        	this.leftFemur.f_104203_ = 0.13962634F + Mth.m_14089_(limbSwing * speed) * 0.75F * limbSwingAmount;
	        	// The clamp keeps each femur at or above its rest value: with a wave term of -0.2
	        	// the raw 0.13962634 - 0.2 = -0.0604 becomes 0.13962634, while a term of +0.2
	        	// gives 0.3396, which stays.
	        	if (this.rightFemur.f_104203_ < 0.13962634F) this.rightFemur.f_104203_ = 0.13962634F;
	        	if (this.leftFemur.f_104203_ < 0.13962634F) this.leftFemur.f_104203_ = 0.13962634F;
	        	if (!this.f_102609_) {
	        		// The arms swing with amplitude 1.0 around 0.08726646; each shoulder shares
	        		// its argument with the femur on its own side (+3.1415927 right, 0 left). The
	        		// forearm offsets 2.1415927 and -1.0 differ by exactly 3.1415927.
	        		this.rightShoulder.f_104203_ = 0.08726646F + Mth.m_14089_(limbSwing * speed + 3.1415927F) * 1.0F * limbSwingAmount;
	        		this.leftShoulder.f_104203_ = 0.08726646F + Mth.m_14089_(limbSwing * speed) * 1.0F * limbSwingAmount;
	        		this.rightForearm.f_104203_ = -0.17453292F + Mth.m_14089_(limbSwing * speed + 2.1415927F) * 1.0F * limbSwingAmount;
	        		this.leftForearm.f_104203_ = -0.17453292F + Mth.m_14089_(limbSwing * speed - 1.0F) * 1.0F * limbSwingAmount;
	        		// The forearms are clamped from above: any value greater than -0.17453292 is
	        		// pulled back to it. For example, -0.17453292 + 0.3 = 0.1255 becomes
	        		// -0.17453292, while -0.17453292 - 0.3 = -0.4745 is kept.
	        		if (this.rightForearm.f_104203_ > -0.17453292F) this.rightForearm.f_104203_ = -0.17453292F;
	        		if (this.leftForearm.f_104203_ > -0.17453292F) this.leftForearm.f_104203_ = -0.17453292F;
	        	}
	        }
	        // The head angles arrive in degrees and are converted to radians; a headYaw of 90
	        // gives 90 × 3.1415927 / 180 ≈ 1.5708.
	        float faceYaw = headYaw * 3.1415927F / 180.0F;
	        float facePitch = headPitch * 3.1415927F / 180.0F;
	        if (entityTitan.getAnimationID() == 0) {
	        	// In animation 0 the look is shared along the chain: head takes 0.5 and each of
	        	// spine3 to spine6 takes 0.1, adding up to 0.5 + 4 × 0.1 = 0.9 of the look angle,
	        	// the same total the head alone takes in the other branch. These use '+=' onto the
	        	// idle and walk values already written.
	        	this.head.f_104203_ += facePitch * 0.5F;
	        	this.head.f_104204_ += faceYaw * 0.5F;
	        	this.spine6.f_104203_ += facePitch * 0.1F;
	        	this.spine6.f_104204_ += faceYaw * 0.1F;
	        	this.spine5.f_104203_ += facePitch * 0.1F;
	        	this.spine5.f_104204_ += faceYaw * 0.1F;
	        	this.spine4.f_104203_ += facePitch * 0.1F;
	        	this.spine4.f_104204_ += faceYaw * 0.1F;
	        	this.spine3.f_104203_ += facePitch * 0.1F;
	        	this.spine3.f_104204_ += faceYaw * 0.1F;
	        	// The shoulders move against the pitch by 0.4 of it, subtracting where head and
	        	// spine add; with facePitch 0.5 each shoulder loses 0.2.
	        	this.rightShoulder.f_104203_ -= facePitch * 0.4F;
	        	this.leftShoulder.f_104203_ -= facePitch * 0.4F;
	        } else {
	        	// Outside animation 0 only the head follows the look, at 0.9 of each angle, and
	        	// the spine segments get no look offset.
	        	this.head.f_104203_ += facePitch * 0.9F;
	        	this.head.f_104204_ += faceYaw * 0.9F;
	        }
	        // airborne pose
	        if (!entityTitan.m_20096_() && !this.f_102609_) {
	        	// Runs when m_20096_() returns false and f_102609_ is clear, for any animation ID,
	        	// and comes after the walk and look blocks so it overrides them. The second-axis
	        	// rotation of every spine segment, hips and head is zeroed, which discards the
	        	// look yaw, while the head's f_104203_ keeps its look pitch and is then reduced
	        	// below.
	        	this.spine6.f_104204_ = 0.0F;
	        	this.spine5.f_104204_ = 0.0F;
	        	this.spine4.f_104204_ = 0.0F;
	        	this.spine3.f_104204_ = 0.0F;
	        	this.spine2.f_104204_ = 0.0F;
	        	this.spine1.f_104204_ = 0.0F;
	        	this.hips.f_104204_ = 0.0F;
	        	this.head.f_104204_ = 0.0F;
	        	// The arms follow the entity's f_20924_, replacing the walk-cycle values:
	        	// shoulders take its negation and forearms half of that, so f_20924_ = 0.4 gives
	        	// -0.4 and -0.2.
	        	this.rightShoulder.f_104203_ = -entityTitan.f_20924_;
	        	this.leftShoulder.f_104203_ = -entityTitan.f_20924_;
	        	this.rightForearm.f_104203_ = -(entityTitan.f_20924_ / 2.0F);
	        	this.leftForearm.f_104203_ = -(entityTitan.f_20924_ / 2.0F);
	        	// head and hips are shifted in opposite directions by the same f_20924_, using
	        	// '-=' and '+=' so the change builds on whatever those fields already hold.
	        	this.head.f_104203_ -= entityTitan.f_20924_;
	        	this.hips.f_104203_ += entityTitan.f_20924_;
	        	this.rightThigh.f_104204_ = 0.25F;
	        	this.leftThigh.f_104204_ = -0.25F;
	        	this.rightThigh.f_104204_ = -0.25F;
	        	this.leftThigh.f_104204_ = 0.25F;
	        	// The thighs pedal on age alone, π apart, with amplitude 0.25; each also has
	        	// f_82480_ of m_20184_() divided by 5 subtracted and f_20924_ added. For example,
	        	// f_82480_ = -0.5 with f_20924_ = 0 gives both thighs an extra +0.1.
	        	this.rightThigh.f_104203_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.25F - (float) (entityTitan.m_20184_().f_82480_ / 5.0D) + entityTitan.f_20924_;
	        	this.leftThigh.f_104203_ = Mth.m_14089_(ageInTicks * 0.2F - 3.1415927F) * 0.25F - (float) (entityTitan.m_20184_().f_82480_ / 5.0D) + entityTitan.f_20924_;
	        	// The femurs oscillate around 0.5 with amplitude 0.5 on ageInTicks × 0.2; the left
	        	// offset -2.6415927 and the right offset +0.5 differ by exactly 3.1415927.
	        	this.rightFemur.f_104203_ = 0.5F - Mth.m_14089_(ageInTicks * 0.2F + 0.5F) * 0.5F;
	        	this.leftFemur.f_104203_ = 0.5F - Mth.m_14089_(ageInTicks * 0.2F - 2.6415927F) * 0.5F;
	        }
	        // For animation 5 only, with the tick strictly between 100 and 300, the left forearm
	        // is overwritten by -Mth.m_14089_(ageInTicks × 4) × 0.5. animateShot declares three
	        // 10-long phases and then a 300 hold, so if phases run back to back the hold covers
	        // ticks 30 to 330 and this window falls inside it.
	        if (entityTitan.getAnimationID() == 5 && entityTitan.getAnimationTick() > 100 && entityTitan.getAnimationTick() < 300) this.leftForearm.f_104203_ = -Mth.m_14089_(ageInTicks * 4.0F) * 0.5F;
	        // Animation 1 has four variants picked by getAntiTitanAttackAnimationID(); a value
	        // outside 0 to 3 matches no case, and then no anti-titan sequence is declared. All
	        // four variants register under animation ID 1, so only the selected one is called for
	        // the frame.
	        if (entityTitan.getAnimationID() == 1) switch (entityTitan.getAntiTitanAttackAnimationID()) {
	        case 0: this.animateAntiTitanAttack1(); break;
	        case 1: this.animateAntiTitanAttack2(); break;
	        case 2: this.animateAntiTitanAttack3(); break;
	        case 3: this.animateAntiTitanAttack4(); break;
	        }
	        // The remaining sequences are declared on every living frame with no check of the
	        // entity's animation ID here; each sets its own ID on the Animator first. They come
	        // after the procedural blocks, so those values are already written when the phases are
	        // declared.
	        this.animatePunch();
	        this.animateBackhand();
	        this.animateSwat();
	        this.animateShot();
	        this.animateStomp();
	        this.animateDownwardSlash();
	        this.animateStun();
	        this.animateLightning();
	        this.animateGiantShot();
	        this.animateLightningHand();
	        this.animateBirth();
        } else {
        	// Dying: none of the procedural posing after setAngles runs; only the death sequence
        	// is declared, under ID 10.
        	this.animateDeath();
        }
    }
    
    /**
     * Stun sequence under ID 8. The lengths passed add up to 530: a zero-length opening pose,
     * three 30s, a 200 hold, then 70, 60, 40 and 20, a 10 hold, 10, and a 30 reset. heldItem is
     * moved by (0, 10, 0) in each of the first six phases and is not mentioned after that.
     */
    private void animateStun() {
    	this.animator.setAnimationID(8);
    	
    	// startPhase gets 0 here, unlike every later phase. This pose matches the second phase of
    	// animateDownwardSlash except for the right shoulder's third axis, -0.75 here against
    	// -0.875 there.
    	this.animator.startPhase(0);
    	
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 1.0F, -5.0F);
        this.animator.move(this.rightThigh, 0.0F, 1.0F, -5.5F);
        this.animator.move(this.leftThigh, 0.0F, 1.0F, -5.5F);
        this.animator.rotate(this.rightThigh, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 1.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, -0.25F, 0.0F);
        this.animator.rotate(this.rightShoulder, -3.0F, 0.0F, -0.75F);
        this.animator.rotate(this.leftShoulder, 1.0F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem, 1.25F, 0, 0);
    	this.animator.rotate(heldItem2, 1.5F, 0, 0);
        this.animator.endPhase();
        
        // The swing back the other way: the thigh signs reverse (right 0.5, left -0.5), head and
        // spine3 to spine6 turn the opposite direction, heldItem2 goes to -1.0, and hips and
        // thighs return to 0 on the third axis.
        this.animator.startPhase(30);
        
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 1.0F, 0.0F);
        this.animator.move(this.rightThigh, 0.0F, 1.0F, 0.0F);
        this.animator.move(this.leftThigh, 0.0F, 1.0F, 0.0F);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, -0.5F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.5F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.hips, -0.5F, 0.5F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.0F, 0.0F, -0.75F);
        this.animator.rotate(this.leftShoulder, 1.0F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.75F);
    	this.animator.rotate(heldItem, 1.25F, 0, 0);
    	this.animator.rotate(heldItem2, -1.0F, 0, 0);
        this.animator.endPhase();
        
        this.animator.startPhase(30);
        
    	this.animator.move(this.heldItem, 0, 10, 0);
    	// From here the body is moved 10 on the second axis and 8 on the third, with the thighs
    	// folded to -2.0 and -2.6 and hips turned -1.6; in the following phases hips sit at 9.8,
    	// 0.2 less than the thighs.
    	this.animator.move(this.hips, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -2.0F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -2.6F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.0F, 0.0F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem, 1.25F, 0, 0);
    	this.animator.rotate(heldItem2, 0.0F, 0, 0);
        this.animator.endPhase();
        
        this.animator.startPhase(30);
        
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 9.8F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.6F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.6F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.3F, 0.0F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.3F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.3F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem, 1.25F, 0, 0);
    	this.animator.rotate(heldItem2, 1.6F, 1.6F, 0);
        this.animator.endPhase();
        
        // A 200-long hold on the pose reached by the previous phase, the longest hold in this
        // sequence.
        this.animator.setStationaryPhase(200);
        
        this.animator.startPhase(70);
        
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 9.8F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.6F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.6F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.3F, 0.0F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.3F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.9F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem, 1.25F, 0, 0);
    	this.animator.rotate(heldItem2, 1.6F, 1.6F, 0);
        this.animator.endPhase();
        
        // The thighs reach -4.0 and the femurs 1.0 on the first axis, the deepest fold in the
        // sequence, with the body still moved by 9.8 for hips and 10 for the thighs.
        this.animator.startPhase(60);
        
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 9.8F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -4.0F, -0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -4.0F, 0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -0.2F, 0.0F, 0.5F);
        this.animator.rotate(this.leftShoulder, -0.2F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.9F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem, 1.25F, 0, 0);
    	this.animator.rotate(heldItem2, 1.6F, 1.6F, 0);
        this.animator.endPhase();
        
        this.animator.startPhase(40);
        
    	// The body is now moved by -20 on the second axis, opposite to the +10 used above; from
    	// this phase on heldItem is neither moved nor rotated.
    	this.animator.move(this.hips, 0, -20, 0);
        this.animator.move(this.rightThigh, 0, -20, 0);
        this.animator.move(this.leftThigh, 0, -20, 0);
        this.animator.rotate(this.rightThigh, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -0.75F, 0.0F, -0.75F);
        this.animator.rotate(this.leftShoulder, -0.75F, 0.0F, 0.75F);
        this.animator.rotate(this.rightForearm, -0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.3F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        // The last active phases move the body by (0, 4, 2), roll ribs -0.5, raise the left
        // shoulder to -1.8 and bring heldItem2 back at 4 on the first axis, the value Swat,
        // Backhand and Punch also use.
        this.animator.startPhase(20);
        
    	this.animator.move(this.hips, 0, 4, 2);
        this.animator.move(this.rightThigh, 0, 4, 2);
        this.animator.move(this.leftThigh, 0, 4, 2);
        this.animator.rotate(this.rightThigh, -0.9F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.9F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.8F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        // A 10 hold, then a 10 phase identical to the one before except that the head's second
        // rotate call is -2.0 instead of -0.5, before the 30 reset.
        this.animator.setStationaryPhase(10);
        
        this.animator.startPhase(10);
        
    	this.animator.move(this.hips, 0, 4, 2);
        this.animator.move(this.rightThigh, 0, 4, 2);
        this.animator.move(this.leftThigh, 0, 4, 2);
        this.animator.rotate(this.rightThigh, -0.9F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.9F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.8F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        this.animator.resetPhase(30);
    }
    
    /**
     * Swat sequence under ID 2: two 20 phases and a 20 reset, 60 in total. The left shoulder goes
     * from (-2.0, 0.75, 1.5) to (-2.0, -1.25, -1.5) while spine1's second axis turns from -1.0 to
     * +1.0, so the torso twists along with the arm.
     */
    private void animateSwat() {
    	this.animator.setAnimationID(2);
    	
    	this.animator.startPhase(20);

    	this.animator.move(this.hips, 0, 2, 0);
        this.animator.move(this.rightThigh, 0, 2, 0);
        this.animator.move(this.leftThigh, 0, 2, 0);
        this.animator.rotate(this.rightThigh, -0.5F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.5F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -1.0F, 1.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -2.0F, 0.75F, 1.5F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, -1.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        // The strike phase deepens the crouch: body moved 6 instead of 2, femurs 2.0 instead of
        // 1.0, spine segments 0.375 instead of 0.25, and the left forearm bent to -1.0.
        this.animator.startPhase(20);
        
    	this.animator.move(this.hips, 0, 6, 0);
        this.animator.move(this.rightThigh, 0, 6, 0);
        this.animator.move(this.leftThigh, 0, 6, 0);
        this.animator.rotate(this.rightThigh, -1.0F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.0F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.5F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -2.0F, -1.25F, -1.5F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.375F, 1.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        // The reset follows the strike directly with no hold, unlike animatePunch.
        this.animator.resetPhase(20);
    }
    
    /**
     * the opposite of the Swat animation.
     */
    private void animateBackhand() {
    	// ID 4, with the same lengths as Swat (20, 20, reset 20). The left shoulder goes (-2.5,
    	// -0.75, -1.5) then (-2.5, 0.75, 1.5), against Swat's (-2.0, 0.75, 1.5) then (-2.0, -1.25,
    	// -1.5), and spine1 turns +1.0 then -1.0, the reverse of Swat's order.
    	this.animator.setAnimationID(4);
    	
    	this.animator.startPhase(20);

    	this.animator.move(this.hips, 0, 2, 0);
        this.animator.move(this.rightThigh, 0, 2, 0);
        this.animator.move(this.leftThigh, 0, 2, 0);
        this.animator.rotate(this.rightThigh, -0.5F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.5F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -1.0F, 1.0F, 0.5F);
        this.animator.rotate(this.leftShoulder, -2.5F, -0.75F, -1.5F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, 1.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        this.animator.startPhase(20);
        
    	// The strike keeps Swat's crouch values (body 6, femurs 2.0, spine 0.375, left forearm
    	// -1.0); only the arm and spine1 twist directions differ.
    	this.animator.move(this.hips, 0, 6, 0);
        this.animator.move(this.rightThigh, 0, 6, 0);
        this.animator.move(this.leftThigh, 0, 6, 0);
        this.animator.rotate(this.rightThigh, -1.0F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.0F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.5F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -2.5F, 0.75F, 1.5F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.375F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.375F, -1.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        this.animator.resetPhase(20);
    }
    
    /**
     * Punch sequence under ID 3: three 20 phases, a 20 hold and a 20 reset, 100 in total. The
     * first phase only leans the head 0.5 and all six spine segments 0.1 forward, and moves no
     * part.
     */
    private void animatePunch() {
    	this.animator.setAnimationID(3);
    	
    	this.animator.startPhase(20);

    	this.animator.rotate(this.head, 0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine6, 0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine5, 0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine4, 0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine3, 0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine2, 0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine1, 0.1F, 0.0F, 0.0F);
        this.animator.endPhase();
    	
    	// Wind-up: ribs roll -0.5, the right shoulder lifts to -1.5, the left shoulder goes back
    	// to 0.75 with its forearm bent at -1.5, and spine3 to spine6 lean back to -0.1.
    	this.animator.startPhase(20);

    	this.animator.rotate(this.ribs, 0.0F, 0.0F, -0.5F);
    	this.animator.rotate(this.head, 0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine6, -0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine5, -0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine4, -0.1F, 0.0F, 0.0F);
    	this.animator.rotate(this.spine3, -0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.5F, 0.0F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
    	this.animator.endPhase();
    	
    	// The punch itself: the body drops by 4, the left shoulder swings to -2.0 with its forearm
    	// straightened to 0, and spine1 and spine2 lean 0.5, twice the upper segments.
    	this.animator.startPhase(20);
    	
    	this.animator.move(this.hips, 0, 4, 0);
        this.animator.move(this.rightThigh, 0, 4, 0);
        this.animator.move(this.leftThigh, 0, 4, 0);
        this.animator.rotate(this.rightThigh, -0.6F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.6F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.2F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.2F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.ribs, 0.0F, 0.0F, -0.5F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
        // Holds the punch for 20 before the 20 reset.
        this.animator.setStationaryPhase(20);
        
        this.animator.resetPhase(20);
    }
    
    /**
     * Lightning sequence under ID 9: 10, 10, 10, a 20 hold, 5, 5, a 10 hold and a 10 reset, 80 in
     * total. Its first two phases are identical to the first two of animateShot and
     * animateGiantShot, so a change to this wind-up has to be copied to those methods to keep them
     * alike.
     */
    private void animateLightning() {
    	this.animator.setAnimationID(9);

    	this.animator.startPhase(10);
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.8F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.startPhase(10);
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.8F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	// Both arms come forward together (shoulders -1.25, mirrored ±0.6 on the second axis) and
    	// heldItem2 turns to (1.6, 0, 0.5); this pose is held for 20.
    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.25F, -0.6F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.35F, -0.25F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.25F, 0.6F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.35F, 0.25F, 0.0F);
    	this.animator.rotate(heldItem2, 1.6F, 0, 0.5F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(20);
        
    	// Two 5-long phases form a quick pulse: first the shoulders and forearms go to -1.0,
    	// heldItem2 flips to -1.0 and spine3 to spine6 lean -0.5, then the body returns to the arm
    	// and heldItem2 values of the 10 phase.
    	this.animator.startPhase(5);
    	
    	this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.0F, -0.6F, 0.0F);
        this.animator.rotate(this.rightForearm, -1.0F, -0.25F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.0F, 0.6F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.25F, 0.0F);
    	this.animator.rotate(heldItem2, -1.0F, 0, 0.5F);
        this.animator.rotate(this.spine6, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.5F, 0.0F, 0.0F);
        this.animator.endPhase();
    	
    	// Matches the 10 phase before the hold except the left thigh's second axis, -0.6 instead
    	// of -0.5.
    	this.animator.startPhase(5);
    	
    	this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.6F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.25F, -0.6F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.35F, -0.25F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.25F, 0.6F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.35F, 0.25F, 0.0F);
    	this.animator.rotate(heldItem2, 1.6F, 0, 0.5F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(10);
        
        this.animator.resetPhase(10);
    }
    
    /**
     * Anti-titan variant 0, under ID 1: 10, 10, 10 and a zero reset, 30 in total, the same total
     * as the other three variants. The wind-up turns head (1.0, -1.0) and spine3 to spine6 (-0.25,
     * 0.25) to one side and cocks the right arm, with heldItem2 at 1.5.
     */
    private void animateAntiTitanAttack1() {
    	this.animator.setAnimationID(1);

    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 2, 4);
        this.animator.move(this.rightThigh, 0, 2, 4);
        this.animator.move(this.leftThigh, 0, 2, 4);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, -1.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.9F, 0.0F, 1.0F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 1.0F);
    	this.animator.rotate(heldItem2, 1.5F, 0, 0);
        this.animator.endPhase();
        
        // Strike: the body lunges -8 on the third axis, the right shoulder swings to -2.0,
        // heldItem is moved by (0, 100, 0) and rotated by 100 on the first axis, and heldItem2
        // gets (2, 10, 0).
        this.animator.startPhase(10);
    	
    	this.animator.move(this.heldItem, 0, 100, 0);
    	this.animator.move(this.hips, 0, 1, -8);
        this.animator.move(this.rightThigh, 0, 1, -8);
        this.animator.move(this.leftThigh, 0, 1, -8);
        this.animator.rotate(this.rightThigh, -0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 1.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, -0.25F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, -0.25F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, -0.25F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, -0.25F, 0.0F);
        this.animator.rotate(this.rightShoulder, -2.0F, 0.5F, 0.0F);
        this.animator.rotate(this.leftShoulder, 0.0F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(heldItem2, 2, 10.0F, 0);
    	this.animator.rotate(heldItem, 100F, 0, 0);
        this.animator.endPhase();
        
    	// The closing phase only moves heldItem, hips and both thighs to a zero offset and
    	// declares no rotation, followed by resetPhase(0).
    	this.animator.startPhase(10);
    	
    	this.animator.move(heldItem, 0, 0, 0);
    	
    	this.animator.move(this.hips, 0, 0, 0);
        this.animator.move(this.rightThigh, 0, 0, 0);
        this.animator.move(this.leftThigh, 0, 0, 0);
        this.animator.endPhase();
        
        this.animator.resetPhase(0);
    }
    
    /**
     * Variant 1, with the same lengths as variant 0. The wind-up bends the spine forward (spine1
     * and hips 0.5, spine2 to spine6 0.25), raises both arms in mirror and sets heldItem2 to 4.
     */
    private void animateAntiTitanAttack2() {
    	this.animator.setAnimationID(1);

    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 2, 4);
        this.animator.move(this.rightThigh, 0, 2, 4);
        this.animator.move(this.leftThigh, 0, 2, 4);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.25F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.25F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 4, 0, 0);
        this.animator.endPhase();
        
    	// Strike: the same -8 lunge as variant 0, but the spine leans back (-0.125, spine1 -0.25)
    	// and both shoulders come forward, the right to -1.6 and the left to -0.5; neither held
    	// item is touched in this phase.
    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 2, -8);
        this.animator.move(this.rightThigh, 0, 2, -8);
        this.animator.move(this.leftThigh, 0, 2, -8);
        this.animator.rotate(this.rightThigh, -0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.6F, -0.4F, 0.0F);
        this.animator.rotate(this.leftShoulder, -0.5F, 0.4F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 0, 0);
        this.animator.move(this.rightThigh, 0, 0, 0);
        this.animator.move(this.leftThigh, 0, 0, 0);
        this.animator.endPhase();
        
        this.animator.resetPhase(0);
    }
    
    /**
     * Variant 2, with the same lengths, striking with the left arm. The wind-up turns head (1.5,
     * -1.5) and all six spine segments to one side and raises the left shoulder to -1.0; neither
     * held item is moved or rotated anywhere in this variant.
     */
    private void animateAntiTitanAttack3() {
    	this.animator.setAnimationID(1);

    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 2, 4);
        this.animator.move(this.rightThigh, 0, 2, 4);
        this.animator.move(this.leftThigh, 0, 2, 4);
        this.animator.rotate(this.rightThigh, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.5F, -1.5F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine2, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine1, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.0F, 0.0F, 0.5F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.5F);
        this.animator.endPhase();
        
    	// Strike: head and spine turn the other way (head 1.5 and spine -0.25 on the second axis),
    	// the left shoulder swings to -1.5, and the body makes the same -8 lunge.
    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 2, -8);
        this.animator.move(this.rightThigh, 0, 2, -8);
        this.animator.move(this.leftThigh, 0, 2, -8);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 1.5F, 0.0F);
        this.animator.rotate(this.spine6, 0.f, -0.25F, 0.0F);
        this.animator.rotate(this.spine5, 0.f, -0.25F, 0.0F);
        this.animator.rotate(this.spine4, 0.f, -0.25F, 0.0F);
        this.animator.rotate(this.spine3, 0.f, -0.25F, 0.0F);
        this.animator.rotate(this.spine2, 0.f, -0.25F, 0.0F);
        this.animator.rotate(this.spine1, 0.f, -0.25F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.5F, -0.5F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.0F, 0.0F, 0.75F);
        this.animator.rotate(this.leftForearm, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(10);
    	
    	this.animator.move(this.hips, 0, 0, 0);
        this.animator.move(this.rightThigh, 0, 0, 0);
        this.animator.move(this.leftThigh, 0, 0, 0);
        this.animator.endPhase();
        
        this.animator.resetPhase(0);
    }
    
    /**
     * Variant 3: 8, 12, 10 and a zero reset, again 30 in total. The wind-up crouches slightly with
     * both shoulders forward at -1.25 and turns heldItem to (1.0, 0.5, 0.75).
     */
    private void animateAntiTitanAttack4() {
    	this.animator.setAnimationID(1);

    	this.animator.startPhase(8);
    	
    	this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.25F, -0.4F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.25F, 0.4F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem, 1.0F, 0.5F, 0.75F);
        this.animator.endPhase();
        
    	// hips and both thighs all get -10 on the second rotation axis, and the right thigh lifts
    	// to 1.8 on the first, so the lower body turns together while the arms keep their wind-up
    	// values.
    	this.animator.startPhase(12);
    	
    	this.animator.move(this.hips, 0, 1, -5);
        this.animator.move(this.rightThigh, 0, 1, -5);
        this.animator.move(this.leftThigh, 0, 1, -5);
        this.animator.rotate(this.rightThigh, 1.8F, -10.0F, 0.5F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.5F);
        this.animator.rotate(this.leftThigh, -0.5F, -10.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.25F, -0.4F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.25F, 0.4F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 1.75F, -10.0F, 0.0F);
        this.animator.endPhase();
        
    	// The final phase rotates only hips and the two thighs, all to -12.6 on the second axis,
    	// and declares no move.
    	this.animator.startPhase(10);
    	
        this.animator.rotate(this.rightThigh, 0.0F, -12.6F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.0F, -12.6F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, -12.6F, 0.0F);
        this.animator.endPhase();
        
        this.animator.resetPhase(0);
    }
    
    /**
     * Shot sequence under ID 5: three 10 phases, a 300 hold and a 30 reset, 360 in total. The
     * forearm shake in animate for animation 5, with the tick strictly between 100 and 300, falls
     * within this hold if phases follow one another.
     */
    private void animateShot() {
    	this.animator.setAnimationID(5);

    	this.animator.startPhase(10); 
    	
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.8F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(10);
    	
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.8F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        // Aiming pose: right shoulder (-1.35, 0.5, -1.5), left shoulder (-1.2, 0, -0.75), heldItem
        // turned (1.0, 2.5, 1.0), spine1 at -1.0 and head at +1.0 on the second axis; the third
        // phase of animateGiantShot uses exactly these values.
        this.animator.startPhase(10);
        
        this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.35F, 0.5F, -1.5F);
        this.animator.rotate(this.leftShoulder, -1.2F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, -0.3F);
        this.animator.rotate(this.leftForearm, -0.4F, 0.0F, 1.5F);
    	this.animator.rotate(this.heldItem, 1.0F, 2.5F, 1.0F);
        this.animator.rotate(this.spine1, 0.0F, -1.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 1.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(300);
        
        this.animator.resetPhase(30);
    }
    
    /**
     * Stomp sequence under ID 6: 25, 25, 20, a 5 hold, 20, 20, a 20 hold and a 20 reset, 155 in
     * total. It stamps with the right leg and then the left, each time rotating that thigh to -2.6
     * and moving it -2 on the second axis; heldItem2 stays at (1.0, 0.5, 0.75) in every phase.
     */
    private void animateStomp() {
    	this.animator.setAnimationID(6);

    	this.animator.startPhase(25);
    	
        this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.8F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 1.0F, 0.5F, 0.75F);
        this.animator.endPhase();
        
    	// Right lift: right thigh moved -2 and rotated (-2.6, 0.2, 0.75), right femur at 1.5, hips
    	// rolled 0.8 and the spine leaning back -0.5, with the left leg straightened to 0.
    	this.animator.startPhase(25);
    	
        this.animator.move(this.hips, 0, 0, 0);
        this.animator.move(this.rightThigh, 0, -2, 0);
        this.animator.move(this.leftThigh, 0, 0, 0);
        this.animator.rotate(this.rightThigh, -2.6F, 0.2F, 0.75F);
        this.animator.rotate(this.leftThigh, 0.0F, 0.2F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.5F, 0.0F, -0.5F);
        this.animator.rotate(this.leftFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, 0.0F, 0.5F);
        this.animator.rotate(this.spine6, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, 0.8F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.8F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.8F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.8F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 1.0F, 0.5F, 0.75F);
        this.animator.endPhase();
        
    	// Right landing: the body drops 2 except the left thigh, which stays at 0, and the hips
    	// roll swings to -0.8.
    	this.animator.startPhase(20);
    	
        this.animator.move(this.hips, 0, 2, 0);
        this.animator.move(this.rightThigh, 0, 2, 0);
        this.animator.move(this.leftThigh, 0, 0, 0);
        this.animator.rotate(this.rightThigh, -0.5F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, 0.0F, 0.5F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, -0.8F);
        this.animator.rotate(this.rightShoulder, 0.75F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.75F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.75F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 1.0F, 0.5F, 0.75F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(5);
        
        // Left lift, the counterpart of the right one: left thigh moved -2 and rotated (-2.6, 0,
        // -0.75), left femur (1.5, 0, 0.5), head roll -0.5; hips keep the -0.8 roll of the landing
        // just before and swing to 0.8 on the left landing that follows.
        this.animator.startPhase(20);
        
        this.animator.move(this.hips, 0, 0, 0);
        this.animator.move(this.rightThigh, 0, 0, 0);
        this.animator.move(this.leftThigh, 0, -2, 0);
        this.animator.rotate(this.rightThigh, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -2.6F, 0.0F, -0.75F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.5F, 0.0F, 0.5F);
        this.animator.rotate(this.head, 1.0F, 0.0F, -0.5F);
        this.animator.rotate(this.spine6, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, -0.8F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.8F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.8F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.8F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 1.0F, 0.5F, 0.75F);
        this.animator.endPhase();
        
    	// Left landing: the body drops 2 except the right thigh, which stays at 0, followed by a
    	// 20 hold and the 20 reset.
    	this.animator.startPhase(20);
    	
        this.animator.move(this.hips, 0, 2, 0);
        this.animator.move(this.rightThigh, 0, 0, 0);
        this.animator.move(this.leftThigh, 0, 2, 0);
        this.animator.rotate(this.rightThigh, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.5F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, 0.0F, 0.5F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, 0.8F);
        this.animator.rotate(this.rightShoulder, 0.75F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.75F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.75F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem2, 1.0F, 0.5F, 0.75F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(20);
        
        this.animator.resetPhase(20);
    }
    
    /**
     * Downward slash under ID 7: 60, a 10 hold, 30, a 50 hold, 10, 40 and a 40 reset, 240 in
     * total. The right shoulder goes to -1.5, then -3.0 held for 50, then stays at -3.0 while
     * heldItem is rotated by 50, and ends at -0.5; heldItem is moved only in the first two phases.
     */
    private void animateDownwardSlash() {
    	this.animator.setAnimationID(7);
    	
    	// The wind-up shifts the body +5 on the third axis (thighs +5.5), twists head, spine3 to
    	// spine6 and hips to one side, and moves heldItem by (0, 2, -6).
    	this.animator.startPhase(60);
    	
    	this.animator.move(heldItem, 0, 2, -6);
    	this.animator.move(this.hips, 0, 2, 5);
        this.animator.move(this.rightThigh, 0, 2, 5.5F);
        this.animator.move(this.leftThigh, 0, 2, 5.5F);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, -1.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.hips, -0.5F, 0.5F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.5F, 0.0F, -0.75F);
        this.animator.rotate(this.leftShoulder, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.75F);
    	this.animator.rotate(this.heldItem2, 0.5F, 0.5F, 0);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(10);
        
    	// The body shifts to -5 on the third axis; this pose matches the opening pose of
    	// animateStun except the right shoulder's third axis, -0.875 here.
    	this.animator.startPhase(30);
    	
    	this.animator.move(this.heldItem, 0, 10, 0);
        this.animator.move(this.hips, 0, 1, -5);
        this.animator.move(this.rightThigh, 0, 1, -5.5F);
        this.animator.move(this.leftThigh, 0, 1, -5.5F);
        this.animator.rotate(this.rightThigh, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 1.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, -0.25F, 0.0F);
        this.animator.rotate(this.rightShoulder, -3.0F, 0.0F, -0.875F);
        this.animator.rotate(this.leftShoulder, 1.0F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.heldItem, 1.25F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem2, 1.5F, 0, 0);
        this.animator.endPhase();

        this.animator.setStationaryPhase(50);
        
    	// A short 10-long chop: heldItem is rotated by 50 and heldItem2 by 3.0 on the first axis,
    	// with the head at -1.5 and the left forearm at -1.0.
    	this.animator.startPhase(10);

        this.animator.move(this.hips, 0, 1, -5);
        this.animator.move(this.rightThigh, 0, 1, -5.5F);
        this.animator.move(this.leftThigh, 0, 1, -5.5F);
        this.animator.rotate(this.rightThigh, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, -0.125F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, -0.25F, 0.0F);
        this.animator.rotate(this.rightShoulder, -3.0F, 0.0F, -0.75F);
        this.animator.rotate(this.leftShoulder, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem, 50F, 0, 0);
    	this.animator.rotate(heldItem2, 3.0F, 0, 0);
        this.animator.endPhase();
        
    	// Recovery moves the body back to +5 on the third axis and relaxes both shoulders to -0.5
    	// before the 40 reset.
    	this.animator.startPhase(40);
    	
        this.animator.move(this.hips, 0, 2, 5);
        this.animator.move(this.rightThigh, 0, 2, 5.5F);
        this.animator.move(this.leftThigh, 0, 2, 5.5F);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, 0.5F, 0.0F);
        this.animator.rotate(this.spine6, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
    	this.animator.rotate(heldItem2, 1.0F, 0, 0);
        this.animator.endPhase();
        
        this.animator.resetPhase(40);
    }
    
    /**
     * Death sequence under ID 10, the only sequence animate declares once deathTicks is positive:
     * 40, 40, 40, 80, 100, a 1700 hold and a zero reset, 2000 in total, most of it the final hold.
     */
    private void animateDeath() {
    	this.animator.setAnimationID(10);
    	
        // Stagger: the body is moved +6 on the third axis, head 1.0, spine 0.25 and hips 0.5, with
        // both shoulders at -1.0707964; the next two phases push the body to +12.
        this.animator.startPhase(40);
        
    	this.animator.move(this.hips, 0, 2, 6);
        this.animator.move(this.rightThigh, 0, 2, 6.0F);
        this.animator.move(this.leftThigh, 0, 2, 6.0F);
        this.animator.rotate(this.rightThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.0707964F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, -1.0707964F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.startPhase(40);
        
        this.animator.move(this.hips, 0, 2, 12);
        this.animator.move(this.rightThigh, 0, 2, 12);
        this.animator.move(this.leftThigh, 0, 2, 12);
        this.animator.rotate(this.rightThigh, -0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.65F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.3F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.6F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.0707964F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, -1.0707964F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.startPhase(40);
        
        this.animator.move(this.hips, 0, 2, 12);
        this.animator.move(this.rightThigh, 0, 2, 12);
        this.animator.move(this.leftThigh, 0, 2, 12);
        this.animator.rotate(this.rightThigh, -0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.75F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, 0.5F, 0.5F);
        this.animator.rotate(this.spine6, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.25F, -0.4F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.25F, 0.4F, 0.0F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem, 1.0F, 0, 0);
    	this.animator.rotate(heldItem2, 2.0F, 0, 0);
        this.animator.endPhase();
        
        // Fall: hips are moved (0, 10, -3), the right thigh (0, 11, 0) and the left thigh (10, 11,
        // 12), the only first-axis move in the file larger than the ±2 of animateLightningHand.
        // The head is moved (0, -12, 2.5) and both held items -10 on the third axis.
        this.animator.startPhase(80);
        
        this.animator.move(this.hips, 0, 10, -3);
        this.animator.move(this.head, 0, -12, 2.5F);
        this.animator.move(this.rightThigh, 0, 11, 0);
        this.animator.move(this.leftThigh, 10, 11, 12);
        this.animator.rotate(this.rightThigh, 1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.0F, 0.0F, 1.5F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 14.4F, 14.4F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 1.75F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.5F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, -3.0F, 0.0F, 0.75F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.heldItem, 2.0F, 1.0F, 10.0F);
        this.animator.move(this.heldItem, 0, 0, -10.0F);
        this.animator.move(this.heldItem2, 0, 0, -10.0F);
        this.animator.endPhase();
        
    	// The same fall pose with small changes (head moved -1 on the third axis, spine -0.1,
    	// forearms 0.15, right shoulder 0 on the first axis), reached over 100; this is the pose
    	// the 1700 hold follows.
    	this.animator.startPhase(100);
    	
        this.animator.move(this.hips, 0, 10, -3);
        this.animator.move(this.head, 0, -12, -1);
        this.animator.move(this.rightThigh, 0, 11, 0);
        this.animator.move(this.leftThigh, 10, 11, 12);
        this.animator.rotate(this.rightThigh, 1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, 0.0F, 0.0F, 1.5F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 14.4F, 14.4F, 0.0F);
        this.animator.rotate(this.spine6, -0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 1.75F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.0F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, -3.0F, 0.0F, 0.75F);
        this.animator.rotate(this.rightForearm, 0.15F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.15F, 0.0F, 0.0F);
        this.animator.rotate(this.heldItem, 2.0F, 1.0F, 10.0F);
        this.animator.move(this.heldItem, 0, 0, -10.0F);
        this.animator.move(this.heldItem2, 0, 0, -10.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(1700);
        
        this.animator.resetPhase(0);
    }
    
    /**
     * Giant shot under ID 11: 10, 10, 10, a 50 hold, 5, 5, a 10 hold and a 20 reset, 120 in total.
     * Its first three phases equal those of animateShot; instead of Shot's single 300 hold it
     * holds 50 and then pulses the left arm.
     */
    private void animateGiantShot() {
    	this.animator.setAnimationID(11);

    	this.animator.startPhase(10); 
    	
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.8F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(10);
    	
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.8F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.startPhase(10);
        
        this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.35F, 0.5F, -1.5F);
        this.animator.rotate(this.leftShoulder, -1.2F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, -0.3F);
        this.animator.rotate(this.leftForearm, -0.4F, 0.0F, 1.5F);
    	this.animator.rotate(this.heldItem, 1.0F, 2.5F, 1.0F);
        this.animator.rotate(this.spine1, 0.0F, -1.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 1.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(50);
        
        // Pulse: the left shoulder goes from -1.2 to -1.6, the left forearm from -0.4 to -1.6 and
        // the head tips 0.5, then the next 5-long phase restores the aiming values exactly.
        this.animator.startPhase(5);
        
        this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.35F, 0.5F, -1.5F);
        this.animator.rotate(this.leftShoulder, -1.6F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, -0.3F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 1.5F);
    	this.animator.rotate(this.heldItem, 1.0F, 2.5F, 1.0F);
        this.animator.rotate(this.spine1, 0.0F, -1.0F, 0.0F);
        this.animator.rotate(this.head, 0.5F, 1.0F, 0.0F);
        this.animator.endPhase();
    	
    	this.animator.startPhase(5);
    	
        this.animator.move(this.hips, 0, 1, 0);
        this.animator.move(this.rightThigh, 0, 1, 0);
        this.animator.move(this.leftThigh, 0, 1, 0);
        this.animator.rotate(this.rightThigh, -0.45F, 0.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.45F, -0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.9F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.35F, 0.5F, -1.5F);
        this.animator.rotate(this.leftShoulder, -1.2F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -0.5F, 0.0F, -0.3F);
        this.animator.rotate(this.leftForearm, -0.4F, 0.0F, 1.5F);
    	this.animator.rotate(this.heldItem, 1.0F, 2.5F, 1.0F);
        this.animator.rotate(this.spine1, 0.0F, -1.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 1.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(10);
        
        this.animator.resetPhase(20);
    }
    
    /**
     * Lightning hand under ID 12: 10, 10, 10, a 10 hold, 2, 8, a 10 hold and a 10 reset, 70 in
     * total. Its first phase equals Shot's first, and its second differs from Shot's second only
     * in the head, 1.0 instead of -1.0.
     */
    private void animateLightningHand() {
    	this.animator.setAnimationID(12);

    	this.animator.startPhase(10); 
    	
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.5F, 0.5F);
        this.animator.rotate(this.leftShoulder, 0.8F, -0.5F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(10);
    	
        this.animator.rotate(this.rightThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.8F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, 0.8F, 0.0F, -0.75F);
        this.animator.rotate(this.rightForearm, -1.6F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.6F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        // Turn: hips get 1.8 and head -1.8 on the second axis, the thighs are moved in opposite
        // directions (2, 0, 2 and -2, 0, -2), and the left shoulder reaches out to (-1.0, -1.8,
        // 0).
        this.animator.startPhase(10);
        
        this.animator.move(this.rightThigh, 2, 0, 2);
        this.animator.move(this.leftThigh, -2, 0, -2);
        this.animator.rotate(this.rightThigh, -0.25F, 1.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.0F, -1.8F, 0.0F);
        this.animator.rotate(this.rightForearm, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 1.8F, 0.0F);
        this.animator.rotate(this.head, 0.0F, -1.8F, 0.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(10);
        
        // A 2-long jab: the left shoulder goes to -2.0 and the left forearm to -1.5 with the head
        // tilted 0.25, then the 8-long phase returns exactly to the turn pose.
        this.animator.startPhase(2);
        
        this.animator.move(this.rightThigh, 2, 0, 2);
        this.animator.move(this.leftThigh, -2, 0, -2);
        this.animator.rotate(this.rightThigh, -0.25F, 1.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -2.0F, -1.8F, 0.0F);
        this.animator.rotate(this.rightForearm, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 1.8F, 0.0F);
        this.animator.rotate(this.head, 0.25F, -1.8F, 0.0F);
        this.animator.endPhase();
        
        this.animator.startPhase(8);
        
        this.animator.move(this.rightThigh, 2, 0, 2);
        this.animator.move(this.leftThigh, -2, 0, -2);
        this.animator.rotate(this.rightThigh, -0.25F, 1.5F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, 0.5F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, -1.0F, -1.8F, 0.0F);
        this.animator.rotate(this.rightForearm, -2.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 1.8F, 0.0F);
        this.animator.rotate(this.head, 0.0F, -1.8F, 0.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(10);
        
        this.animator.resetPhase(10);
    }
    
    /**
     * Birth sequence under ID 13, 700 in total across a zero-length opening pose, holds of 160,
     * 40, 10 and 10, ten timed phases and a 40 reset. It opens with the body moved (0, 10, 8) and
     * hips turned -1.55, and its last three phases declare no move, only small leg, head and spine
     * rotations.
     */
    private void animateBirth() {
    	this.animator.setAnimationID(13);

    	// The zero-length opening pose, held for 160: thighs at -1.4 and -1.9, hips at -1.55, and
    	// both held items at the values Stun's lowered phases use (heldItem 1.25, heldItem2 1.6,
    	// 1.6).
    	this.animator.startPhase(0);
    	
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.4F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.9F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -1.55F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.1F, 0.0F, 0.25F);
        this.animator.rotate(this.leftShoulder, 0.1F, 0.0F, -0.25F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem, 1.25F, 0, 0);
    	this.animator.rotate(this.heldItem2, 1.6F, 1.6F, 0);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(160);
        
    	// The left arm lifts in two steps, the shoulder to (2.5, 2.5, 0.25) over 60 and then (2.5,
    	// 1.5, 0.2) over 20 with the forearm at -1.5, while hips sit at 9.5 on the second axis and
    	// then return to 10.
    	this.animator.startPhase(60);
    	
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 9.5F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.5F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.9F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -1.55F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.1F, 0.0F, 0.25F);
        this.animator.rotate(this.leftShoulder, 2.5F, 2.5F, 0.25F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem, 1.25F, 0, 0);
    	this.animator.rotate(this.heldItem2, 1.6F, 1.6F, 0);
        this.animator.endPhase();
        
    	this.animator.startPhase(20);
    	
    	this.animator.move(this.heldItem, 0, 10, 0);
    	this.animator.move(this.hips, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.4F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.9F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, -1.55F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.1F, 0.0F, 0.25F);
        this.animator.rotate(this.leftShoulder, 2.5F, 1.5F, 0.2F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, -1.5F, 0.0F, 0.0F);
    	this.animator.rotate(this.heldItem, 1.25F, 0, 0);
    	this.animator.rotate(this.heldItem2, 1.6F, 1.6F, 0);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(40);
        
    	// From here the held items no longer appear in the phases; hips rotation goes to 0 and the
    	// spine bends -0.25, then 0.125 in the next phase, with the thighs at -1.9 and the femurs
    	// at 1.0.
    	this.animator.startPhase(60);
    	
        this.animator.move(this.hips, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.9F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.9F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, 1.5F, 0.75F, 0.25F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(60);
    	
        this.animator.move(this.hips, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -1.9F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -1.9F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, 0, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	// The longest phase, 120: thighs at -2.0, femurs at 1.25, hips at -0.5, the right shoulder
    	// raised to -1.5 and a slight spine twist of 0.125 on the second axis.
    	this.animator.startPhase(120);
    	
        this.animator.move(this.hips, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.rightThigh, 0.0F, 10.0F, 8.0F);
        this.animator.move(this.leftThigh, 0.0F, 10.0F, 8.0F);
        this.animator.rotate(this.rightThigh, -2.0F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -2.0F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, -0.125F, 0.125F, 0.0F);
        this.animator.rotate(this.spine5, -0.125F, 0.125F, 0.0F);
        this.animator.rotate(this.spine4, -0.125F, 0.125F, 0.0F);
        this.animator.rotate(this.spine3, -0.125F, 0.125F, 0.0F);
        this.animator.rotate(this.spine2, -0.125F, 0.125F, 0.0F);
        this.animator.rotate(this.spine1, -0.125F, 0.125F, 0.0F);
        this.animator.rotate(this.hips, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, -1.5F, 0.0F, 0.75F);
        this.animator.rotate(this.leftShoulder, -0.5F, 0.0F, -0.5F);
        this.animator.rotate(this.rightForearm, -1.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.75F);
        this.animator.endPhase();
        
    	// The body rises in steps: the move goes from (0, 10, 8) to (0, 4, 3) here and (0, 1, -2)
    	// in the next phase, after which no move is declared.
    	this.animator.startPhase(40);
    	
    	this.animator.move(this.hips, 0.0F, 4.0F, 3.0F);
        this.animator.move(this.rightThigh, 0.0F, 4.0F, 3.0F);
        this.animator.move(this.leftThigh, 0.0F, 4.0F, 3.0F);
        this.animator.rotate(this.rightThigh, -1.25F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.5F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 1.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, 0, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(40);
    	
        this.animator.move(this.hips, 0.0F, 1.0F, -2.0F);
        this.animator.move(this.rightThigh, 0.0F, 1.0F, -2.0F);
        this.animator.move(this.leftThigh, 0.0F, 1.0F, -2.0F);
        this.animator.rotate(this.rightThigh, 0.25F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.25F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.head, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.hips, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.rightShoulder, 0, 0.0F, 0.0F);
        this.animator.rotate(this.leftShoulder, 0, 0.0F, 0.0F);
        this.animator.rotate(this.rightForearm, 0.0F, 0.0F, 0.0F);
        this.animator.rotate(this.leftForearm, 0.0F, 0.0F, 0.0F);
        this.animator.endPhase();

    	// Three short head-and-spine phases with no moves or arm rotations: head at -0.5, then
    	// (-0.5, 0.5), then (-0.3, -0.5), while the spine lean eases from 0.125 to 0.1 to 0.05,
    	// with a 10 hold after each of the last two.
    	this.animator.startPhase(20);
    	
        this.animator.rotate(this.rightThigh, -0.125F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.125F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.0F, 0.0F);
        this.animator.rotate(this.spine6, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.125F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.125F, 0.0F, 0.0F);
        this.animator.endPhase();
        
    	this.animator.startPhase(10);
    	
        this.animator.rotate(this.rightThigh, -0.125F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.125F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.5F, 0.5F, 0.0F);
        this.animator.rotate(this.spine6, 0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.1F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.1F, 0.0F, 0.0F);
        this.animator.endPhase();
        this.animator.setStationaryPhase(10);
        
        this.animator.startPhase(10);
    	
        this.animator.rotate(this.rightThigh, -0.125F, 0.25F, 0.0F);
        this.animator.rotate(this.leftThigh, -0.125F, -0.25F, 0.0F);
        this.animator.rotate(this.rightFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.leftFemur, 0.25F, 0.0F, 0.0F);
        this.animator.rotate(this.head, -0.3F, -0.5F, 0.0F);
        this.animator.rotate(this.spine6, 0.05F, 0.0F, 0.0F);
        this.animator.rotate(this.spine5, 0.05F, 0.0F, 0.0F);
        this.animator.rotate(this.spine4, 0.05F, 0.0F, 0.0F);
        this.animator.rotate(this.spine3, 0.05F, 0.0F, 0.0F);
        this.animator.rotate(this.spine2, 0.05F, 0.0F, 0.0F);
        this.animator.rotate(this.spine1, 0.05F, 0.0F, 0.0F);
        this.animator.endPhase();
        
        this.animator.setStationaryPhase(10);
        
        // The closing 40 reset completes the 700 total.
        this.animator.resetPhase(40);
    }
}
