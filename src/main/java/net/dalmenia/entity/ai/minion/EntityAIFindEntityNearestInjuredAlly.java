package net.dalmenia.entity.ai.minion;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;

/**
 * The Class EntityAIFindEntityNearestInjuredAlly.
 */

public class EntityAIFindEntityNearestInjuredAlly extends EntityAIBase
{
    /** The simple minion. */
    private IMinion entity;

    /** The target to heal. */
    private EntityLivingBase target;

    /**
     * Instantiates a new entity ai find entity nearest injured ally.
     *
     * @param entity the entity
     */
    public EntityAIFindEntityNearestInjuredAlly(IMinion entity)
    {
        this.entity = entity;
    }

    /*
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        // The cast assumes every IMinion given here is an EntityLiving.
        EntityLiving entitylivingbase = (EntityLiving)this.entity;

        // Only priests search for allies to heal.
        if (entity.getMinionType() != EnumMinionType.PRIEST)
	    {
	    	return false;
	    }
	    
	    if (!entitylivingbase.func_70089_S())
	    {
	        return false;
	    }
	    else if (this.target != null)
	    {
	        return false;
	    }
	    else
	    {
	        double d0 = this.getFollowDistance();
	        // The search box is the bounding box grown by the follow distance on every axis.
	        List<EntityLivingBase> list = entitylivingbase.field_70170_p.func_72872_a(EntityLivingBase.class, entitylivingbase.func_174813_aQ().func_72314_b(d0, d0, d0));

	        if (list.isEmpty())
	        {
	            return false;
	        }
	        else
	        {
	            // Each closer match overwrites the target, so the nearest injured, live, same-class
	            // entity is kept.
	            double d1 = Double.MAX_VALUE;
	            for (EntityLivingBase entity1 : list)
	            {
                    if (entity1.getClass() == this.entity.getClass() && entity1.func_110143_aJ() < entity1.func_110138_aP() && entity1.func_70089_S() && entitylivingbase.func_70068_e(entity1) < d1)
	                {
	                    this.target = entity1;
	                    d1 = entitylivingbase.func_70068_e(entity1);
	                }
	            }

	            // Returns true even when nothing matched. The target then stays null, and the
	            // continue check fails because the heal target is null.
	            return true;
	        }
	    }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        EntityLiving entitylivingbase = (EntityLiving)this.entity;
        // Reads the minion's heal target rather than the field, so a heal target set elsewhere is
        // also checked.
        EntityLivingBase target = this.entity.getEntityToHeal();
        
        if (target == null)
        {
            return false;
        }
        else if (!target.func_70089_S())
        {
            // Clearing the field lets the next start run a fresh search.
            this.target = null;
            return false;
        }
        else if (target.func_110143_aJ() >= target.func_110138_aP())
        {
        	this.target = null;
            return false;
        }
        else
        {
            double d0 = this.getFollowDistance();
            // Continues only while the distance value is within the squared follow distance.
            return entitylivingbase.func_70068_e(target) > d0 * d0 ? false : true;
        }
    }

    /*
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
    	entity.setEntityToHeal(this.target);
    }

    /*
     * Reset the task's internal state
     */
    public void func_75251_c()
    {
    	entity.setEntityToHeal(null);
    	this.target = null;
    }

    /*
     * Keep ticking a continuous task that has already been started
     */
    public void func_75246_d()
    {
        EntityLiving entitylivingbase = (EntityLiving)this.entity;

        // Beyond 16 the minion moves toward the ally and faces it; within 16 nothing happens here.
        if (entity.getEntityToHeal() != null && entitylivingbase.func_70032_d(entity.getEntityToHeal()) > 16.0)
        {
        	entitylivingbase.func_70661_as().func_75497_a(entity.getEntityToHeal(), 1D);
            entitylivingbase.func_70671_ap().func_75651_a(this.entity.getEntityToHeal(), 10F, (float)entitylivingbase.func_70646_bf());
        }
    }

    /**
     * Gets the follow distance.
     *
     * @return the follow distance
     */
    protected double getFollowDistance()
    {
        EntityLiving entitylivingbase = (EntityLiving)this.entity;
        // This one attribute value sets both the search box size and the continue range.
        return entitylivingbase.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111125_b();
    }
}
