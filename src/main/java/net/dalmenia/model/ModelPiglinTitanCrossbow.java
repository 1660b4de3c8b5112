package net.dalmenia.model;

import net.dalmenia.entity.titan.EntityPiglinTitan;

/**
 * The crossbow piglin titan: the piglin titan's parts, drawn with the crossbow sheet, with both
 * arms raised to aim while no animation plays. heldItem is the crossbow on that sheet.
 */
public class ModelPiglinTitanCrossbow extends ModelPiglinTitan {

    public ModelPiglinTitanCrossbow(float grow) {
        super(grow);
    }

    /**
     * The aim follows the head: the right arm holds the stock at the shoulder and the left arm
     * reaches across to the front of the crossbow.
     */
    @Override
    protected void poseArms(EntityPiglinTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        if (entity.getAnimationID() != 0) {
            super.poseArms(entity, limbSwing, limbSwingAmount, ageInTicks);
            return;
        }
        float aimPitch = -(float)Math.PI / 2.0F + this.head.xRot;
        this.rightShoulder.xRot = aimPitch;
        this.rightShoulder.yRot = -0.3F + this.head.yRot;
        this.leftShoulder.xRot = aimPitch;
        this.leftShoulder.yRot = 0.6F + this.head.yRot;
        this.rightShoulder.zRot = 0.0F;
        this.leftShoulder.zRot = 0.0F;
    }
}
