/*
 * Updates an animated entity's animation id and tick in place, and sets a titan's anti-titan
 * attack animation id.
 */
package net.dalmenia.util;

import net.dalmenia.animation.IAnimatedEntity;
import net.dalmenia.entity.titan.EntityTitan;

public class AnimationUtils {
    public static void sendPacket(IAnimatedEntity animatedEntity, int animationID) {
        // The tick is reset only when the id changes, so sending the same id again keeps progress:
        // current 3, send 3 keeps the tick, send 5 restarts at 0, and send 0 stops and forces tick
        // 0.
        if (animatedEntity.getAnimatedID() != animationID) {
            animatedEntity.setAnimatedTick(0);
        }
        animatedEntity.setAnimatedID(animationID);

        if (animationID == 0) {
            animatedEntity.AnimatedStop();
            animatedEntity.setAnimatedTick(0);
        } else {
            animatedEntity.AnimatedStart();
        }
    }
    
    public static void sendAttackPacket(EntityTitan entity, int animationAttackID) {
        entity.setAntiTitanAttackAnimationID(animationAttackID);
    }
}
