/*
 * Picks new destinations for an EntityGhastTitanMinion's MoveControl so that it drifts through the
 * air. func_75250_a starts the task when no point is wanted, or when the wanted point is under 1
 * or over 100 away. func_75253_b returns false, so func_75249_e acts once per start and sets a
 * single point. That point is chosen near the master first, then near the entity from
 * func_70638_az, then near the player found by func_72890_a, and last near the minion itself.
 */
package net.dalmenia.entity.ai.minion.ghast;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;

public class EntityAIGhastTitanMinionRandomFloatAround extends EntityAIBase
{
    private EntityGhastTitanMinion entity;

    public EntityAIGhastTitanMinionRandomFloatAround(EntityGhastTitanMinion entity)
    {
        this.entity = entity;
        this.func_75248_a(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean func_75250_a()
    {
        // The result of func_70605_aq is cast to MoveControl, so the minion must use a MoveControl
        // subclass or this throws.
        MoveControl moveHelper = (MoveControl) this.entity.func_70605_aq();

        if (!moveHelper.hasWanted())
            return true;
        else
        {
            double d0 = moveHelper.getWantedX() - this.entity.field_70165_t;
            double d1 = moveHelper.getWantedY() - this.entity.field_70163_u;
            double d2 = moveHelper.getWantedZ() - this.entity.field_70161_v;
            // d3 is the squared gap to the wanted point: below 1 the point counts as reached, and
            // above 10000 (100 squared) a new one is also picked.
            double d3 = d0 * d0 + d1 * d1 + d2 * d2;
            return d3 < 1.0D || d3 > 10000.0D;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
	public boolean func_75253_b()
    {
        return false;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void func_75249_e()
    {
        MoveControl moveHelper = (MoveControl) this.entity.func_70605_aq();
        // Half-width for the target, player and self branches; the master branch uses its own ±48.
        double range = 16.0D;
        
        
        // with a master, float above the master instead of the target
        if(this.entity.master != null){
        	double offsY = 0;
        	// When field_70131_O of the func_70638_az entity is above 4, the anchor rises a
        	// further 64, to 96 above the master.
        	if(this.entity.func_70638_az() != null && this.entity.func_70638_az().field_70131_O > 4F){
        		offsY = 64D;
        	}        	
        	double x = this.entity.master.field_70165_t;
			double y = this.entity.master.field_70163_u + 32D + offsY;
			double z = this.entity.master.field_70161_v;
			// Each offset is uniform in [-48, 48); e.g. nextDouble 0.25 gives 24 - 48 = -24, so
			// the point can fall up to 48 below the lifted anchor.
			double dx = this.entity.field_70170_p.field_73012_v.nextDouble() * 96.0D - 48.0D;
	        double dy = this.entity.field_70170_p.field_73012_v.nextDouble() * 96.0D - 48.0D;
	        double dz = this.entity.field_70170_p.field_73012_v.nextDouble() * 96.0D - 48.0D;
	        moveHelper.func_75642_a(x + dx, y + dy, z + dz, 1.0D);
        }
        else{
	        if (this.entity.func_70638_az() != null){
	        	// Around the target the point is 32 above it with ±16 on each axis; e.g.
	        	// nextDouble 0.75 gives (1.5 - 1) · 16 = +8.
	        	double x = this.entity.func_70638_az().field_70165_t + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
    			double y = this.entity.func_70638_az().field_70163_u + 32D + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
    			double z = this.entity.func_70638_az().field_70161_v + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
	            moveHelper.func_75642_a(x, y, z, 1.0D);
	        }
	        else
	        {
	            // Looks for a player within 512 (32 · 16); on null the minion wanders around its
	            // own position.
	            EntityPlayer player = this.entity.field_70170_p.func_72890_a(this.entity, 32D*16D);
	
	            if(player != null){
	            	double x = player.field_70165_t + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
        			double y = player.field_70163_u + 32D + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
        			double z = player.field_70161_v + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
                    moveHelper.func_75642_a(x, y, z, 1.0D);
	            }else{
			        
			        // No height lift here, so the minion drifts ±16 around where it already is.
			        double x = this.entity.field_70165_t + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
			        double y = this.entity.field_70163_u + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
			        double z = this.entity.field_70161_v + (this.entity.field_70170_p.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
			        moveHelper.func_75642_a(x, y, z, 1.0D);
	            }
	        }
        }
    }
}
