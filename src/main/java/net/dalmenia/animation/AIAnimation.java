/*
 * Runs an entity animation as an AI goal. A subclass gives the animation id and duration.
 * Automatic goals run while the entity already shows that id. Others start when shouldAnimate says
 * so and send their id through AnimationUtils. Stopping sends id 0.
 */
package net.dalmenia.animation;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.dalmenia.util.AnimationUtils;

public abstract class AIAnimation extends Goal
{

    private IAnimatedEntity animatedEntity;

    public AIAnimation(IAnimatedEntity entity)
    {
        this.animatedEntity = entity;
    }

    public abstract int getAnimationID();

    public LivingEntity getEntity() {  return (LivingEntity) this.animatedEntity; }

    public abstract boolean isAutomatic();

    public abstract int getDuration();

    public boolean shouldAnimate() { return false; }

    @Override
    public boolean m_8036_()
    {
        if (isAutomatic())
        {
            return animatedEntity.getAnimationID() == getAnimationID();
        }
        return shouldAnimate();
    }

    @Override
    public boolean m_8045_() { return animatedEntity.getAnimationTick() < getDuration() && getEntity().f_19797_ > 0; }

    @Override
    public void m_8056_()
    {
        if (!isAutomatic()) { AnimationUtils.sendPacket(animatedEntity, getAnimationID()); }

        // Resetting the tick only on a change keeps an animation already set on the entity from
        // restarting.
        if (animatedEntity.getAnimationID() != getAnimationID()) { animatedEntity.setAnimationTick(0); }
    }

    @Override
    public void m_8041_() { AnimationUtils.sendPacket(animatedEntity, 0); }

}
