package net.dalmenia.model;

import net.dalmenia.entity.titan.EntityPiglinBruteTitan;

/**
 * Piglin brute titan model: the piglin titan's layer, posed for the brute.
 */
public class ModelPiglinBruteTitan extends ModelHumanoidTitan<EntityPiglinBruteTitan> {

    public ModelPiglinBruteTitan(float grow) {
        super(ModelPiglinTitan.createBodyLayer(grow).bakeRoot());
    }
}
