package net.dalmenia.entity.ai.spidertitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntitySpiderTitan;

public class AnimationSpiderTitanAttack3 extends AIAnimation
{
    private EntitySpiderTitan entity;

    public AnimationSpiderTitanAttack3(EntitySpiderTitan entity)
    {

        super(entity);
        this.entity = entity;
    }

    @Override
    public int getAnimationID() { return 9; }

    /**
     * Allows an animation to be started from outside sources
     **/
    @Override
    public boolean isAutomatic() { return true; }

    /**
     * The duration of the animation,
     * How long it will run
     * independent from the
     * attack range or target.
     **/
    @Override
    public int getDuration() { return 50; }

    /**
     * Determines what stops the animation.
     **/
    @Override
    public boolean func_75253_b()
    {
        // Runs while the tick is at most 50 and the titan is not stunned; then the base class
        // decides.
        return entity.getAnimationTick() <= getDuration() && !entity.isStunned ? super.func_75253_b() : false;
    }

    @Override
    public void func_75246_d()
    {
        if(entity.func_70638_az() != null)
        {
            // Tracks the target only for ticks below 24, at 5 yaw and 40 pitch per tick, so aim is
            // fixed for the rest of the attack.
            if(entity.getAnimationTick() < 24)
                entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5.0F, 40.0F);
        }
    }

}
