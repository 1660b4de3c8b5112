package net.dalmenia.model;

import net.dalmenia.entity.titan.EntityStrayTitan;

/**
 * Stray titan model: the skeleton titan's parts and animations, typed on the stray.
 */
public class ModelStrayTitan<T extends EntityStrayTitan> extends ModelSkeletonTitan<T> {

    public ModelStrayTitan(float grow) {
        super(grow);
    }
}
