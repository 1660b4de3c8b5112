/*
 * Spider titan attack animation with ID 5 that runs for up to 50 ticks and, during its first 20
 * ticks, turns the titan to face its attack target.
 */
package net.dalmenia.entity.ai.spidertitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntitySpiderTitan;

public class AnimationSpiderTitanAttack2 extends AIAnimation
{
    private EntitySpiderTitan entity;

    public AnimationSpiderTitanAttack2(EntitySpiderTitan entity)
    {
        super(entity);
        this.entity = entity;
    }

    @Override
    public int getAnimationID() { return 5; }

    @Override
    public boolean isAutomatic() { return true; }

    @Override
    public int getDuration() { return 50; }

    @Override
    public boolean func_75253_b()
    {
        // Ends after tick 50 or once the titan is stunned; otherwise the superclass decides, so
        // tick 50 itself still runs.
        return entity.getAnimationTick() <= getDuration() && !entity.isStunned ? super.func_75253_b() : false;
    }

    @Override
    public void func_75246_d()
    {
        if(entity.func_70638_az() != null)
        {
            if(entity.getAnimationTick() < 20)
                entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 180.0F, 180.0F);
        }
    }

}
