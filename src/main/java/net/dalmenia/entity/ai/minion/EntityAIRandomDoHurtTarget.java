/*
 * Gives a minion a random chance each tick to call func_70652_k on the entity from func_70638_az
 * when that entity is within a reach built from both field_70130_N values; func_75250_a starts the
 * task whenever that entity is non-null.
 */
package net.dalmenia.entity.ai.minion;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.dalmenia.entity.minion.IMinion;

public class EntityAIRandomDoHurtTarget extends EntityAIBase{

    private IMinion entity;

    
    public EntityAIRandomDoHurtTarget(IMinion entity){
    	this.entity = entity;
    }
    
    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean func_75250_a(){
        // The IMinion is cast to EntityLiving, so a minion that is not an EntityLiving throws
        // ClassCastException here and in func_75246_d.
        EntityLiving mob = (EntityLiving)entity;
        
    	EntityLivingBase entitylivingbase = mob.func_70638_az();
        return entitylivingbase != null;
    }
    
    /**
     * Keeps ticking a continuous task that has already been started.
     */
    @Override
	public void func_75246_d() {
        EntityLiving mob = (EntityLiving)entity;
        
    	EntityLivingBase target = mob.func_70638_az();
        // Passes with chance 1 in 5 and only when func_70068_e is below Nmob² + Ntarget² + 16;
        // e.g. both N = 0.6 gives 0.36 + 0.36 + 16 = 16.72.
        if (target != null && mob.field_70170_p.field_73012_v.nextInt(5) == 1 && mob.func_70068_e(target) < mob.field_70130_N * mob
				.field_70130_N + target.field_70130_N * target.field_70130_N + 16.0D)
        {
            // nextInt(3) == 0 is 1/3, else nextInt(2) == 1 is 1/2, so 1/3 + 2/3 · 1/2 = 2/3; with
            // the roll above that is 2/15 per tick.
            if (mob.field_70170_p.field_73012_v.nextInt(3) == 0 || mob.field_70170_p.field_73012_v.nextInt(2) == 1)
            	mob.func_70652_k(target);
        }
    }

}
