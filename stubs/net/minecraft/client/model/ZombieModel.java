// Stand-in for the host (ZombieModel): a humanoid that holds its arms out in front.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.entity.EntityLivingBase;

public class ZombieModel<T extends EntityLivingBase> extends HumanoidModel<T> {
    public ZombieModel(ModelPart root) { super(root); }

    @Override
    protected void hostSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.hostSetupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float swing = (float) Math.sin(attackTime * Math.PI);
        float lift = (float) Math.sin((1.0F - (1.0F - attackTime) * (1.0F - attackTime)) * Math.PI);
        rightArm.zRot = leftArm.zRot = 0.0F;
        rightArm.yRot = -(0.1F - swing * 0.6F);
        leftArm.yRot = 0.1F - swing * 0.6F;
        // Always uses the calm lift of π/2.25; the game's zombie raises its arms further, to
        // π/1.5, while aggressive.
        rightArm.xRot = leftArm.xRot = -(float) Math.PI / 2.25F + swing * 1.2F - lift * 0.4F;
        bobArms(ageInTicks);
    }
}
