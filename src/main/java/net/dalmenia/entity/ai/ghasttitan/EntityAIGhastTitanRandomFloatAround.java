/*
 * Picks a new wander point for the ghast titan when the move control has none, or when its point
 * is nearer than 6 or farther than 200. The point is spread up to 96 on the first and third axes
 * around the func_70638_az entity if there is one, else around the player from func_72890_a within
 * 512, else around the titan itself. The second coordinate is always 160 plus or minus 32.
 * func_75253_b returns false, so each start sets one point and the goal ends.
 */
package net.dalmenia.entity.ai.ghasttitan;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.dalmenia.entity.titan.EntityGhastTitan;

/**
 * The Class EntityAIGhastTitanRandomFloatAround.
 */

public class EntityAIGhastTitanRandomFloatAround extends EntityAIBase
{
	/** The Titan Ghast. */
	private EntityGhastTitan entity;

    /**
     * Instantiates a new entity ai ghast titan float random.
     *
     * @param entity the entity
     */
    public EntityAIGhastTitanRandomFloatAround(EntityGhastTitan entity)
    {
        this.entity = entity;
        this.func_75248_a(1);
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean func_75250_a()
    {
        // The cast requires func_70605_aq to return a MoveControl.
        MoveControl entitymovehelper = (MoveControl)this.entity.func_70605_aq();

        if (!entitymovehelper.hasWanted())
        {
            return true;
        }
        else
        {
            double d0 = entitymovehelper.getWantedX() - this.entity.field_70165_t;
            double d1 = entitymovehelper.getWantedY() - this.entity.field_70163_u;
            double d2 = entitymovehelper.getWantedZ() - this.entity.field_70161_v;
            double d3 = d0 * d0 + d1 * d1 + d2 * d2;
            // The squared distance is compared with squared bounds 36 and 40000; a point 10 away
            // gives 100, so it is kept.
            return d3 < 6.0D * 6.0D || d3 > 200.0D * 200.0D;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        return false;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        MoveControl entitymovehelper = (MoveControl)this.entity.func_70605_aq();
        
        if (this.entity.func_70638_az() != null)
        {
            // (nextDouble*2-1)*96 falls between -96 and 96; a roll of 0.75 gives +48.
            double d0 = this.entity.func_70638_az().field_70165_t + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 96.0F);
            // The height does not depend on the anchor: 160 plus up to 32 either way, so from 128
            // to 192.
            double d1 = 160.0D + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 32.0F);
            double d2 = this.entity.func_70638_az().field_70161_v + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 96.0F);
            entitymovehelper.func_75642_a(d0, d1, d2, 1.0D);
        }
        else
        {
        	// With no func_70638_az entity, the search radius passed is 512.
        	EntityPlayer entityplayer = this.entity.field_70170_p.func_72890_a(this.entity, 512.0D);
        	
        	if (entityplayer != null)
        	{
            	double d0 = entityplayer.field_70165_t + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 96.0F);
        		double d1 = 160.0D + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 32.0F);
        		double d2 = entityplayer.field_70161_v + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 96.0F);
        		entitymovehelper.func_75642_a(d0, d1, d2, 1.0D);
        	}
        	else
        	{
        		// With no player found, the titan anchors the spread on its own position.
        		double d0 = this.entity.field_70165_t + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 96.0F);
        		double d1 = 160.0D + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 32.0F);
        		double d2= this.entity.field_70161_v + (double)((this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * 96.0F);
        		entitymovehelper.func_75642_a(d0, d1, d2, 1.0D);
        	}
        }
    }
}
