package net.dalmenia.model;

import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;

/**
 * Zombified piglin titan model: the piglin titan's layer, with the zombie's forward reach while no
 * animation plays.
 */
public class ModelZombifiedPiglinTitan extends ModelHumanoidTitan<EntityZombifiedPiglinTitan> {

    public ModelZombifiedPiglinTitan(float grow) {
        super(ModelPiglinTitan.createBodyLayer(grow).bakeRoot());
    }

    @Override
    protected void poseArms(EntityZombifiedPiglinTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        super.poseArms(entity, limbSwing, limbSwingAmount, ageInTicks);
        if (entity.getAnimationID() == 0) {
            this.reachForward(ageInTicks);
        }
    }
}
