package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.minion.EntityBreezeMinion;

/**
 * Breeze minion model: the breeze titan's body and wind layers at vanilla size. The body (head
 * and rods) and the wind are drawn separately, since each has its own texture.
 */
public class ModelBreezeMinion extends EntityModel<EntityBreezeMinion> {
    private final ModelPart bodyRoot;
    private final ModelPart body;
    private final ModelPart rods;
    private final ModelPart head;
    private final ModelPart windRoot;
    private final ModelPart tornadoBottom2;
    private final ModelPart tornadoMid3;
    private final ModelPart tornadoBottom4;

    public ModelBreezeMinion() {
        this.bodyRoot = ModelBreezeTitanMain.createBodyLayer().bakeRoot().getChild("titan");
        this.body = this.bodyRoot.getChild("body");
        this.rods = this.body.getChild("rods");
        this.head = this.body.getChild("head");
        this.windRoot = ModelBreezeTitanWind.createBodyLayer().bakeRoot().getChild("titan");
        ModelPart tornadoBody = this.windRoot.getChild("tornado_body");
        this.tornadoBottom2 = tornadoBody.getChild("tornado_body2").getChild("tornado_bottom2");
        this.tornadoMid3 = tornadoBody.getChild("tornado_body3").getChild("tornado_bottom3").getChild("tornado_mid3");
        this.tornadoBottom4 = tornadoBody.getChild("tornado_body4").getChild("tornado_bottom4");
    }

    /**
     * The same motion as the titan's: the body bobs, the rods circle the body and the three wind
     * rings spin at their own speeds, while the head follows the look.
     */
    @Override
    public void setupAnim(EntityBreezeMinion entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.bodyRoot.resetPoseTree();
        this.windRoot.resetPoseTree();
        this.head.yRot = netHeadYaw * ((float)Math.PI / 180.0F);
        this.head.xRot = headPitch * ((float)Math.PI / 180.0F);
        this.rods.yRot = ageInTicks * 0.2F;
        this.body.y += MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.5F;
        this.tornadoBottom2.yRot += ageInTicks * 1.0F;
        this.tornadoMid3.yRot -= ageInTicks * 0.8F;
        this.tornadoBottom4.yRot += ageInTicks * 0.6F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.renderBodyToBuffer(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderBodyToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.bodyRoot.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderWindToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.windRoot.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
