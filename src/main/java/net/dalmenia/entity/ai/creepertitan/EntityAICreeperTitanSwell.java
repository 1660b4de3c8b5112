package net.dalmenia.entity.ai.creepertitan;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.dalmenia.entity.titan.EntityCreeperTitan;

/**
 * The Class EntityAICreeperTitanSwell.
 */

public class EntityAICreeperTitanSwell extends EntityAIBase
{
    /** The swelling creeper. */
    private EntityCreeperTitan entity;
    
    /** The creeper's attack target. This is used for the changing of the creeper's state. */
    private EntityLivingBase target;

    /**
     * Instantiates a new entity ai creeper titan swell.
     *
     * @param entityIn the entity in
     */
    public EntityAICreeperTitanSwell(EntityCreeperTitan entityIn)
    {
        this.entity = entityIn;
        // The value 1 is passed once here and applies for the life of the task.
        this.func_75248_a(1);
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean func_75250_a()
    {
        EntityLivingBase entitylivingbase = this.entity.func_70638_az();
        // Starts when the state is already above 0, or when a target exists and the distance value
        // to it is below the titan's (squared) melee range. With no target, only the state check can start it.
        return this.entity.getCreeperState() > 0 || entitylivingbase != null && this.entity.func_70068_e(entitylivingbase) < this.entity.getMeleeRange();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        // The call chain on the entity runs first, then the target at that moment is cached. Later
        // ticks use this cached target, not a fresh lookup.
        this.entity.func_70661_as().func_75499_g();
        this.target = this.entity.func_70638_az();
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void func_75251_c()
    {
        // Clearing the cache means the next start picks up whatever target exists then.
        this.target = null;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void func_75246_d()
    {
        // Each of the first three branches sets the state to -1. Only a present target within melee range
        // that passes the look check sets it to 1.
        if (this.target == null)
        {
            this.entity.setCreeperState(-1);
        }
        else if (this.entity.func_70068_e(this.target) > this.entity.getMeleeRange())
        {
            this.entity.setCreeperState(-1);
        }
        else if (!this.entity.func_70635_at().func_75522_a(this.target))
        {
            this.entity.setCreeperState(-1);
        }
        else
        {
            this.entity.setCreeperState(1);
        }
    }
}
