/*
 * Charges and fires EntityGhastTitanMinionFireball shots from an EntityGhastGuardMinion at the
 * entity from func_70638_az. chargeTime is the clock for this: func_75249_e zeroes it.
 * func_75246_d raises it each tick while the target is inside the follow distance and
 * hasLineOfSight holds, and otherwise lets positive values decay toward zero. The charging flag
 * follows chargeTime above 10, and func_75251_c clears it.
 */
package net.dalmenia.entity.ai.minion.ghast;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.dalmenia.entity.minion.EntityGhastGuardMinion;
import net.dalmenia.entity.projectile.EntityGhastTitanMinionFireball;

public class EntityAIGhastGuardMinionShoot extends EntityAIBase
{
    private EntityGhastGuardMinion entity;
    /**
     * Runs from -40 right after a shot up to 20, the value at which the shot is made.
     */
    public int chargeTime;

    public EntityAIGhastGuardMinionShoot(EntityGhastGuardMinion entity)
    {
        this.entity = entity;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean func_75250_a()
    {
        return this.entity.func_70638_az() != null;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void func_75249_e()
    {
        this.chargeTime = 0;
    }

    /**
     * Resets the task
     */
    @Override
	public void func_75251_c()
    {
    	this.entity.setCharging(false);
    }
    
    /**
     * Keeps ticking a continuous task that has already been started.
     */
    @Override
	public void func_75246_d()
    {
        EntityLivingBase entitylivingbase = this.entity.func_70638_az();

        if (entitylivingbase != null)
        {
            // Compares func_70068_e with the square of the follow-distance attribute; e.g. an
            // attribute of 64 gives 4096.
            if (entitylivingbase.func_70068_e(this.entity) < this.getFollowDistance() * this.getFollowDistance() && this.entity.hasLineOfSight(entitylivingbase))
            {
                World level = this.entity.field_70170_p;
                ++this.chargeTime;
                
                // Event 1015 plays once when the count hits 10, and event 1016 at 20 with the
                // shot, each only if func_174814_R is false.
                if (this.chargeTime == 10 && !this.entity.func_174814_R())
                	level.func_180498_a(null, 1015, this.entity.func_180425_c(), 0);
                if (this.chargeTime == 20)
                {
                    // d2 puts the spawn point 2 units along func_70040_Z, and the aim is taken
                    // from that point to the target with 1 added in y.
                    double d2 = 2.0D;
                    Vec3d vec3d = this.entity.func_70040_Z();
                    double dx = entitylivingbase.field_70165_t - (this.entity.field_70165_t + vec3d.field_72450_a * d2);
                    double dy = entitylivingbase.field_70163_u - (this.entity.field_70163_u + vec3d.field_72448_b * d2) + 1.0D;
                    double dz = entitylivingbase.field_70161_v - (this.entity.field_70161_v + vec3d.field_72449_c * d2);
                    Vec3d vec3d1 = new Vec3d(dx, dy, dz);
                    
                    if (!this.entity.func_174814_R())
                    	level.func_180498_a(null, 1016, this.entity.func_180425_c(), 0);
                    
                    // The direction is normalised before the fireball is built, and the power
                    // comes from getExplosionPower.
                    EntityGhastTitanMinionFireball fireball = new EntityGhastTitanMinionFireball(level, this.entity, vec3d1.func_72432_b(), this.entity.getExplosionPower());
                    fireball.func_70107_b(this.entity.field_70165_t + vec3d.field_72450_a * d2, this.entity.field_70163_u + vec3d.field_72448_b * d2 + 1.0D, this.entity.field_70161_v + vec3d.field_72449_c * d2);
                    level.func_72838_d(fireball);
                    // Setting -40 means the next shot needs 60 more in-range ticks: 40 to climb
                    // back to 0 and 20 to reach the firing value.
                    this.chargeTime = -40;
                }
            }
            else if (this.chargeTime > 0)
            	--this.chargeTime;

            // Runs every tick with a target, so out of range the flag drops once decay brings
            // chargeTime to 10; negative values stay put out of range because only positive ones
            // decay.
            this.entity.setCharging(this.chargeTime > 10);
        }
    }
    
    private double getFollowDistance()
    {
        // Reads the current value of SharedMonsterAttributes.field_111265_b on the minion.
        return this.entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111125_b();
    }
}
