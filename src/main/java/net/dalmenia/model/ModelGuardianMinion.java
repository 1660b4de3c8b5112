package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.minion.EntityGuardianMinion;

/**
 * Guardian minion model: the guardian titan's body, spikes, eye and tail, posed without the
 * titan's animations. The beam is drawn by the renderer, so the titan's laser part stays hidden.
 */
public class ModelGuardianMinion extends EntityModel<EntityGuardianMinion> {
    private final ModelPart titan;
    private final ModelPart bodyCenter;
    private final ModelPart eye;
    private final ModelPart laser;
    private final ModelPart[] tail = new ModelPart[4];
    private final ModelPart[] spikes = new ModelPart[12];

    public ModelGuardianMinion(float grow) {
        this.titan = ModelGuardianTitan.createBodyLayer(grow).bakeRoot().getChild("Titan");
        this.bodyCenter = this.titan.getChild("BodyCenter");
        for (int i = 0; i < this.spikes.length; i++) {
            this.spikes[i] = this.bodyCenter.getChild("spikepart" + i);
        }
        this.eye = this.bodyCenter.getChild("Eye");
        this.laser = this.eye.getChild("Laser");
        this.tail[0] = this.titan.getChild("Tail1");
        this.tail[1] = this.tail[0].getChild("Tail2");
        this.tail[2] = this.tail[1].getChild("Tail3");
        this.tail[3] = this.tail[2].getChild("TailTip");
    }

    /**
     * The tail waves on its own while idle and harder with speed; the spikes pulse out of step,
     * and the eye turns towards the beam's target.
     */
    @Override
    public void setupAnim(EntityGuardianMinion entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.titan.resetPoseTree();
        this.laser.visible = false;
        this.bodyCenter.yRot = netHeadYaw * ((float)Math.PI / 180.0F);
        this.bodyCenter.xRot = headPitch * ((float)Math.PI / 180.0F);
        for (int i = 0; i < this.tail.length; i++) {
            this.tail[i].yRot = MathHelper.func_76126_a(ageInTicks * 0.15F - i * 0.5F) * (0.1F + 0.25F * limbSwingAmount);
        }
        for (int i = 0; i < this.spikes.length; i++) {
            float scale = 1.0F + MathHelper.func_76134_b(ageInTicks * 1.5F + i * 0.5F) * 0.05F;
            this.spikes[i].x *= scale;
            this.spikes[i].y *= scale;
            this.spikes[i].z *= scale;
        }
        EntityLivingBase target = entity.getActiveAttackTarget();
        if (target != null) {
            // A target ten blocks to the side moves the eye 0.8, within the -2..2 of the socket.
            this.eye.x = MathHelper.func_76131_a((float)(target.field_70165_t - entity.field_70165_t) * 0.08F, -2.0F, 2.0F);
            this.eye.y = target.field_70163_u > entity.field_70163_u ? 0.0F : 1.0F;
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.titan.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
