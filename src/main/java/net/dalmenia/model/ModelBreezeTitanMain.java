/*
 * Builds and animates the Breeze Titan model. createBodyLayer defines a part tree rooted at
 * "titan", the constructor bakes it and keeps the parts setupAnim moves, and renderToBuffer draws
 * the titan subtree. Each frame, setupAnim resets the pose tree and lets the Animator pose it,
 * then adds head look, rod spin and body bob on top. The tornado branches have no cubes; only the
 * rods, head and eyes do. setNo hides the eyes.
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
import net.minecraft.util.math.MathHelper;
import net.dalmenia.animation.Animator;
import net.dalmenia.entity.titan.EntityBreezeTitan;

public class ModelBreezeTitanMain extends EntityModel<EntityBreezeTitan> {
   /**
    * Given the whole baked root; setupAnim drives it through update and setAnimationID.
    */
   private final Animator animator;
   private final ModelPart titan;
   private final ModelPart body;
   private final ModelPart rods;
   private final ModelPart head;
   private final ModelPart eyes;

   public ModelBreezeTitanMain() {
      // Bakes its own layer instead of receiving a baked part, so the mesh always follows
      // createBodyLayer.
      ModelPart bbmodel = this.createBodyLayer().bakeRoot();
      this.titan = bbmodel.getChild("titan");
      // These lookups walk each tornado branch without keeping the leaves, so every name must
      // match one defined in createBodyLayer.
      ModelPart bone3 = this.titan.getChild("tornado_body");
      ModelPart bone4 = bone3.getChild("tornado_bottom");
      ModelPart bone5 = bone4.getChild("tornado_mid");
      bone5.getChild("tornado_top");
      ModelPart bone27 = bone3.getChild("tornado_body2");
      ModelPart bone28 = bone27.getChild("tornado_bottom2");
      ModelPart bone29 = bone28.getChild("tornado_mid2");
      bone29.getChild("tornado_top2");
      ModelPart bone30 = bone3.getChild("tornado_body3");
      ModelPart bone31 = bone30.getChild("tornado_bottom3");
      ModelPart bone32 = bone31.getChild("tornado_mid3");
      bone32.getChild("tornado_mid5");
      ModelPart bone33 = bone3.getChild("tornado_body4");
      ModelPart bone34 = bone33.getChild("tornado_bottom4");
      ModelPart bone35 = bone34.getChild("tornado_mid4");
      bone35.getChild("tornado_top4");
      this.body = this.titan.getChild("body");
      this.rods = this.body.getChild("rods");
      this.rods.getChild("bone");
      this.rods.getChild("bone2");
      this.rods.getChild("bone3");
      this.head = this.body.getChild("head");
      this.eyes = this.head.getChild("eyes");
      this.animator = new Animator(bbmodel);
   }

   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.getRoot();
      CubeDeformation cubedeformation = new CubeDeformation(0.0F);
      // Offsets add down the tree: titan 24, body 0 and head -20 put the head pivot at y 4, and
      // rods at -16 sit at y 8.
      PartDefinition titan = partdefinition.addOrReplaceChild("titan", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
      PartDefinition tornado_body = titan.addOrReplaceChild("tornado_body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_bottom = tornado_body.addOrReplaceChild("tornado_bottom", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      // Each tornado branch repeats one cubeless chain: bottom at 0, mid 7 up, and its leaf 6
      // above the mid; the third branch's leaf is named tornado_mid5.
      PartDefinition tornado_mid = tornado_bottom.addOrReplaceChild("tornado_mid", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
      tornado_mid.addOrReplaceChild("tornado_top", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
      PartDefinition tornado_body2 = tornado_body.addOrReplaceChild("tornado_body2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_bottom2 = tornado_body2.addOrReplaceChild("tornado_bottom2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_mid2 = tornado_bottom2.addOrReplaceChild("tornado_mid2", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
      tornado_mid2.addOrReplaceChild("tornado_top2", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
      PartDefinition tornado_body3 = tornado_body.addOrReplaceChild("tornado_body3", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_bottom3 = tornado_body3.addOrReplaceChild("tornado_bottom3", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_mid3 = tornado_bottom3.addOrReplaceChild("tornado_mid3", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
      tornado_mid3.addOrReplaceChild("tornado_mid5", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
      PartDefinition tornado_body4 = tornado_body.addOrReplaceChild("tornado_body4", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_bottom4 = tornado_body4.addOrReplaceChild("tornado_bottom4", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition tornado_mid4 = tornado_bottom4.addOrReplaceChild("tornado_mid4", CubeListBuilder.create(), PartPose.offset(0.0F, -7.0F, 0.0F));
      tornado_mid4.addOrReplaceChild("tornado_top4", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));
      PartDefinition body = titan.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
      PartDefinition rods = body.addOrReplaceChild("rods", CubeListBuilder.create(), PartPose.offset(0.0F, -16.0F, 0.0F));
      // The three rod bones share one 2x8x2 box at texture (0,17); bone2 and bone3 mirror each
      // other in x offset and y rotation.
      PartDefinition bone = rods.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 1.4609F, -3.317F));
      bone.addOrReplaceChild("bone_r1", CubeListBuilder.create().texOffs(0, 17).addBox(-1.0F, 0.0F, -3.0F, 2.0F, 8.0F, 2.0F, cubedeformation), PartPose.offsetAndRotation(0.0F, -4.4609F, 0.317F, 0.3927F, 0.0F, 0.0F));
      PartDefinition bone2 = rods.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.offset(-2.8726F, 1.4609F, 1.6585F));
      bone2.addOrReplaceChild("bone2_r1", CubeListBuilder.create().texOffs(0, 17).addBox(-1.0F, 0.0F, -3.0F, 2.0F, 8.0F, 2.0F, cubedeformation), PartPose.offsetAndRotation(0.2746F, -4.4609F, -0.1585F, -2.7489F, 1.0472F, 3.1416F));
      PartDefinition bone3 = rods.addOrReplaceChild("bone3", CubeListBuilder.create(), PartPose.offset(2.8726F, 1.4609F, 1.6585F));
      bone3.addOrReplaceChild("bone3_r1", CubeListBuilder.create().texOffs(0, 17).addBox(-1.0F, 0.0F, -3.0F, 2.0F, 8.0F, 2.0F, cubedeformation), PartPose.offsetAndRotation(-0.2746F, -4.4609F, -0.1585F, -2.7489F, -1.0472F, 3.1416F));
      // The head is an 8x8x8 cube at texture (0,0); the 10-wide eyes box sticks out 1 unit past
      // each side of the head and 0.2 in front.
      PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cubedeformation), PartPose.offset(0.0F, -20.0F, 0.0F));
      head.addOrReplaceChild("eyes", CubeListBuilder.create().texOffs(4, 24).addBox(-5.0F, -5.0F, -4.2F, 10.0F, 3.0F, 4.0F, cubedeformation), PartPose.offset(0.0F, 0.0F, 0.0F));
      // The texture is 32 by 32 and every box layout fits; e.g. the eyes start at u 4 and span
      // 2*(10+4) = 28, ending exactly at 32.
      return LayerDefinition.create(meshdefinition, 32, 32);
   }

   @Override
   public void setupAnim(EntityBreezeTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
      // Reset comes first because the lines below add to the current rotations and y; without it
      // they would grow every frame.
      this.titan.resetPoseTree();
      this.animator.update(entity);
      // Converts degrees to radians and scales by 0.3, so a headYaw of 90 gives about 0.471 rad;
      // pitch is scaled by 1.2, so 30 gives about 0.628.
      this.head.yRot += headYaw * ((float)Math.PI / 180F) * 0.3F;
      this.head.xRot += headPitch * ((float)Math.PI / 180F) * 1.2F;
      // Rod spin grows with age and never wraps: 100 ticks gives 20 rad.
      this.rods.yRot += ageInTicks * 0.2F;
      // Bobs the body and everything under it, scaled by 0.5, with the phase set by ageInTicks *
      // 0.08.
      this.body.y += (float)MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.5F;
      // The id is handed over after update has already run for this frame.
      this.animator.setAnimationID(entity.getAnimationID());
   }

   /**
    * Zero scale on all three axes collapses the eyes box to a point, so it cannot be seen.
    */
   public void setNo() {
      this.eyes.xScale = 0.0F;
      this.eyes.yScale = 0.0F;
      this.eyes.zScale = 0.0F;
   }

   @Override
   public void renderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      // Renders only the titan subtree, which is the root's only child, so the whole mesh is
      // drawn.
      this.titan.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
