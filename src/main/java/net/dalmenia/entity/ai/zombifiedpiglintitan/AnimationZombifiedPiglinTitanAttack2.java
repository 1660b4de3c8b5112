/*
 * Animation task with ID 6 that lasts up to 150 ticks and ends early on a stun. Every tick it
 * snaps yaw and body rotation to the head rotation. It tracks the target only during the first 60
 * ticks, so the rest of the attack keeps the direction locked at tick 60.
 */
package net.dalmenia.entity.ai.zombifiedpiglintitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;

public class AnimationZombifiedPiglinTitanAttack2 extends AIAnimation {

    private EntityZombifiedPiglinTitan entity;
    
    public AnimationZombifiedPiglinTitanAttack2(EntityZombifiedPiglinTitan entity){
        super(entity);
        this.entity = entity;
    }
    
    @Override
    public int getAnimationID(){
        return 6;
    }
    
    @Override
    public boolean isAutomatic(){
        return true;
    }

    @Override
    public int getDuration(){
        return 150;
    }
    
    @Override
    public boolean func_75253_b(){   
        return entity.getAnimationTick() <= getDuration() && !entity.isStunned ? super.func_75253_b() : false;
    }

    @Override
    public void func_75246_d(){     
        // Copying the head rotation to yaw and body each tick keeps the whole model facing where
        // the look controller last pointed.
        entity.setYRot(entity.yHeadRot);
        entity.yBodyRot = entity.yHeadRot;
        // After tick 60 the look is no longer updated, and the body stays on the last head
        // rotation.
        if(entity.func_70638_az() != null && entity.getAnimationTick() < 60){
            entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5, 40);
        }
    }
}
