/*
 * Charges and fires titan fireballs at the func_70638_az entity while it is within 1024 and in
 * line of sight, using the titan's shared attackCounter as the timer. At 10 a world event plays.
 * From 50 on, one fireball leaves each tick until 100, when the counter drops to -80 as a
 * cooldown. Out of range or sight, a positive counter drains by one per tick. The charging flag
 * mirrors counter > 20.
 */
package net.dalmenia.entity.ai.ghasttitan;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.dalmenia.entity.projectile.EntityFireballTitan;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * The Class EntityAIGhastTitanShoot.
 */

public class EntityAIGhastTitanShoot extends EntityAIBase
{
    /** The Titan Ghast. */
    private EntityGhastTitan entity;

    /**
     * Instantiates a new entity ai ghast titan attack.
     *
     * @param entity the entity
     */
    public EntityAIGhastTitanShoot(EntityGhastTitan entity)
    {
        this.entity = entity;
    }

    /**
     * Whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        return this.entity.func_70638_az() != null;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        // Every start begins the charge from zero.
        this.entity.attackCounter = 0;
    }

    /**
     * Reset the task's internal state
     */
    public void func_75251_c()
    {
        // Clears the flag so the charging state does not outlast the goal.
        this.entity.setCharging(false);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void func_75246_d()
    {
        EntityLivingBase entitylivingbase = this.entity.func_70638_az();
        
        if (entitylivingbase != null)
        {
            double d0 = 1024.0D;

            // func_70068_e is compared with 1024 squared, 1048576.
            if (entitylivingbase.func_70068_e(this.entity) < d0 * d0 && this.entity.hasLineOfSight(entitylivingbase))
            {
                World world = this.entity.field_70170_p;
                ++this.entity.attackCounter;

                // Plays only when the counter is exactly 10, and only when func_174814_R is false.
                if (this.entity.attackCounter == 10 && !this.entity.func_174814_R())
                {
                    world.func_180498_a(null, 1015, this.entity.func_180425_c(), 0);
                }

                // The counter keeps rising each tick, so this branch fires on every tick from 50
                // through 100.
                if (this.entity.attackCounter >= 50)
                {
                    // The fireball spawns 50 out along the func_70040_Z vector, and 10 higher on
                    // the second coordinate.
                    double d1 = 50.0D;
                    Vec3d vec3d = this.entity.func_70040_Z();
        			double d2 = entitylivingbase.field_70165_t - (this.entity.field_70165_t + vec3d.field_72450_a * d1);
        			// The -10 here cancels the +10 on the spawn point, so the aim ends at
        			// the target's second coordinate.
        			double d3 = entitylivingbase.field_70163_u - (this.entity.field_70163_u + vec3d.field_72448_b * d1) - 10F;
        			double d4 = entitylivingbase.field_70161_v - (this.entity.field_70161_v + vec3d.field_72449_c * d1);

        			if (!this.entity.field_70170_p.field_72995_K)
        			{
        				// Played only when field_72995_K is false, with volume Float.MAX_VALUE.
        				this.entity.field_70170_p.func_184148_a(null, entity.field_70165_t, this.entity.field_70163_u, this.entity.field_70161_v, TheTitansNeoSounds.TITAN_GHAST_FIREBALL.get(), SoundCategory.MASTER, Float.MAX_VALUE, 1.0F);
        			}

        			EntityFireballTitan fireballTitan = new EntityFireballTitan(this.entity.field_70170_p, this.entity);
        			fireballTitan.func_70107_b(this.entity.field_70165_t + vec3d.field_72450_a * d1, this.entity.field_70163_u + vec3d.field_72448_b * d1 + 10F, this.entity.field_70161_v + vec3d.field_72449_c * d1);
        			// Gaussian noise of scale 16 spreads the first and third aim components, while
        			// the second stays exact.
        			fireballTitan.shoot(d2 + this.entity.field_70170_p.field_73012_v.nextGaussian() * 16D, d3, d4 + this.entity.field_70170_p.field_73012_v.nextGaussian() * 16D, 1F, 0.0F);
        			world.func_72838_d(fireballTitan);

                    if (this.entity.attackCounter == 100)
                    {
                        // From -80, the counter needs 130 ticks in range and sight to reach 50 and
                        // fire again.
                        this.entity.attackCounter = -80;
                    }
                }
            }
            else if (this.entity.attackCounter > 0)
            {
                // Negative cooldown values are left as they are here, so the cooldown only
                // advances while the target is in range and sight.
                --this.entity.attackCounter;
            }

            this.entity.setCharging(this.entity.attackCounter > 20);
        }
    }
}
