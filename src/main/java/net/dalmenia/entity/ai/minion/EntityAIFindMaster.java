/*
 * Binds a minion to a titan master and makes it act with that master. The goal can start whenever
 * the minion is alive by func_70089_S. While no master is set, each tick it scans EntityTitan
 * instances within range and keeps the last one the predicate accepts. Once a master is set, it
 * pulls the minion back when it is farther than 48 and shares the master's func_70638_az entity.
 * For a zombie titan master it adds rushes during animation 11 and approaches villager targets
 * every tenth tick.
 */
package net.dalmenia.entity.ai.minion;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;

/**
 * The Class EntityAIFindMaster.
 */

public class EntityAIFindMaster extends EntityAIBase
{
	/** The entity. */
    private IMinion entity;

    /** The range the entity will detect the master within. */
    private double range;

    /** The entity selector. */
    private Predicate<EntityTitan> predicate;

    /**
     * Instantiates a new entity ai find master.
     *
     * @param entity the minion entity
     * @param range the range the entity will detect the master within
     * @param predicate the predicate
     */
    public EntityAIFindMaster(IMinion entity, double range, Predicate<EntityTitan> predicate)
    {
		this.entity = entity;
		this.range = range;
	    this.predicate = predicate;
    }

    /*
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	// The cast requires each IMinion given here to also be an EntityLiving.
    	EntityLiving entity = (EntityLiving)this.entity;
    	
    	if (!entity.func_70089_S())
        {
            return false;
        }
    	else
    	{
			return true;
    	}
    }
    
    /**
     * Keep ticking a continuous task that has already been started
     */
    public void func_75246_d()
    {
    	EntityLiving entitylivingbase = (EntityLiving)this.entity;

    	if (this.entity.getMaster() == null)
    	{
            // The search box is the minion's box grown by range on all three axes.
            List<EntityTitan> entities = entitylivingbase.field_70170_p.func_72872_a(EntityTitan.class, entitylivingbase.func_174813_aQ().func_72314_b(this.range, this.range, this.range));

            if (!entities.isEmpty())
            {
                // The loop variable is the titan, not the minion. Each match overwrites the
                // master, so the last match in the list wins.
                for (EntityTitan entity : entities)
                {
                	if (entity != null && this.predicate.test(entity))
                	{
                		this.entity.setMaster(entity);
                	}
                }
            }
        }
        else
        {
            entitylivingbase = (EntityLiving)this.entity;
            
	        // Each tick field_70123_F is true, field_70181_x is set to 0.2.
	        if (entitylivingbase.field_70123_F)
	        {
	        	entitylivingbase.field_70181_x = 0.2D;
	        }

	        // The squared distance is compared with 48 squared, 2304; past that, the minion moves
	        // to the master at speed 2 and ignores the master's target that tick.
	        if (entitylivingbase.func_70068_e(this.entity.getMaster()) > 48D * 48D)
	        {
	        	((EntityLiving)this.entity).func_70605_aq().func_75642_a(this.entity.getMaster().field_70165_t, this.entity.getMaster().field_70163_u, this.entity.getMaster().field_70161_v, 2.0D);
	        }
	        else if (this.entity.getMaster().func_70638_az() != null)
	        {
	        	// Only entities with field_70131_O below 6 are passed to func_70624_b; taller ones
	        	// are just looked at.
	        	if (this.entity.getMaster().func_70638_az().field_70131_O < 6F)
	        	{
	        		entitylivingbase.func_70624_b(this.entity.getMaster().func_70638_az());
	        	}
	        	else
	        	{
	        		entitylivingbase.func_70671_ap().func_75651_a(this.entity.getMaster().func_70638_az(), 10F, 40F);
	        	}

	        	if (this.entity.getMaster() instanceof EntityZombieTitan)
	        	{
	        		// During zombie titan animation 11, after tick 80, the minion heads for the
	        		// master's target at speed 10.
	        		if (this.entity.getMaster().getAnimationID() == 11 && this.entity.getMaster().getAnimationTick() > 80)
	        		{
	        			entitylivingbase.func_70605_aq().func_75642_a(this.entity.getMaster().func_70638_az().field_70165_t, this.entity.getMaster().func_70638_az().field_70163_u, this.entity.getMaster().func_70638_az().field_70161_v, 10D);
	        		}

	        		// field_70173_aa % 10 limits this villager chase to one tick in ten.
	        		if (this.entity.getMaster().func_70638_az() instanceof EntityVillager && entitylivingbase.field_70173_aa % 10 == 0)
	        		{
	        			// Beyond 16 (256 squared), the move control is used; within that range,
	        			// the navigator's func_75497_a takes over.
	        			if (entitylivingbase.func_70068_e(this.entity.getMaster().func_70638_az()) > 16D * 16D)
	                	{
                			entitylivingbase.func_70605_aq().func_75642_a(this.entity.getMaster().func_70638_az().field_70165_t, this.entity.getMaster().func_70638_az().field_70163_u, this.entity.getMaster().func_70638_az().field_70161_v, 1D);
	                	}
	                	else
	                	{
	                		entitylivingbase.func_70661_as().func_75497_a(this.entity.getMaster().func_70638_az(), 1D);
	                	}
	        		}
	        	}
	        }
        }
    }
}
