/*
 * Charges and fires EntityGhastTitanMinionFireball shots from an EntityGhastTitanMinion at the
 * entity from func_70638_az, with timing set by minion type. The cycle is kept in the minion's own
 * attackCounter field. func_75249_e zeroes it, and func_75246_d raises it on each in-range tick
 * with hasLineOfSight or lets positive values decay otherwise. TEMPLAR minions fire on every tick
 * after 20 up to a final shot at 40, and ZEALOT minions restart at 0 after each shot. The charging
 * flag tracks attackCounter above 10, and func_75251_c clears it.
 */
package net.dalmenia.entity.ai.minion.ghast;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityGhastTitanMinionFireball;

public class EntityAIGhastTitanMinionShoot extends EntityAIBase
{
    private EntityGhastTitanMinion entity;

    public EntityAIGhastTitanMinionShoot(EntityGhastTitanMinion entity)
    {
        this.entity = entity;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean func_75250_a()
    {
        // Starts whenever func_70638_az is non-null; range and sight are checked each tick
        // instead.
        return this.entity.func_70638_az() != null;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void func_75249_e()
    {
        // The counter is a field on the minion, not on this task, and it is zeroed on every start.
        this.entity.attackCounter = 0;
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
            // Range compares func_70068_e with the square of the follow-distance attribute, and
            // hasLineOfSight must also hold.
            if (entitylivingbase.func_70068_e(this.entity) < this.getFollowDistance() * this.getFollowDistance() && this.entity.hasLineOfSight(entitylivingbase))
            {
                World level = this.entity.field_70170_p;
                ++this.entity.attackCounter;
                
                // Event 1015 plays once when the counter reaches 10, unless func_174814_R is true.
                if (this.entity.attackCounter == 10 && !this.entity.func_174814_R())
                	level.func_180498_a(null, 1015, this.entity.func_180425_c(), 0);
                
                // TEMPLAR fires an extra fireball on every tick with the counter above 20, so
                // counts 21 through 40 spawn 20 here, plus the one from the block below at 40.
                if(this.entity.getMinionType() == EnumMinionType.TEMPLAR && this.entity.attackCounter > 20){
	                // dx, dy, dz run from the point 2 units along func_70040_Z to the target with
	                // 1 added to dy, and the fireball is placed 1 higher than that point.
	                double reach = 2.0D;
	                Vec3d vec3d = this.entity.func_70040_Z();
	                double dx = entitylivingbase.field_70165_t - (this.entity.field_70165_t + vec3d.field_72450_a * reach);
	                double dy = entitylivingbase.field_70163_u - (this.entity.field_70163_u + vec3d.field_72448_b * reach) + 1.0D;
	                double dz = entitylivingbase.field_70161_v - (this.entity.field_70161_v + vec3d.field_72449_c * reach);
	                Vec3d vec3d1 = new Vec3d(dx, dy, dz);
	                
	                if (!this.entity.func_174814_R())
	                	level.func_180498_a(null, 1016, this.entity.func_180425_c(), 0);
	                
	                EntityGhastTitanMinionFireball fireball = new EntityGhastTitanMinionFireball(level, this.entity, vec3d1.func_72432_b(), this.entity.getExplosionPower());
	                fireball.func_70107_b(this.entity.field_70165_t + vec3d.field_72450_a * reach, this.entity.field_70163_u + vec3d.field_72448_b * reach + 1.0D, this.entity.field_70161_v + vec3d.field_72449_c * reach);
	                level.func_72838_d(fireball);
                }
                
                // The final shot comes at 40 for TEMPLAR and at 20 for every other type.
                if(this.entity.attackCounter >= (this.entity.getMinionType() == EnumMinionType.TEMPLAR ? 40 : 20)){
                    double reach = 2.0D;
                    Vec3d vec3d = this.entity.func_70040_Z();
                    double dx = entitylivingbase.field_70165_t - (this.entity.field_70165_t + vec3d.field_72450_a * reach);
                    double dy = entitylivingbase.field_70163_u - (this.entity.field_70163_u + vec3d.field_72448_b * reach) + 1.0D;
                    double dz = entitylivingbase.field_70161_v - (this.entity.field_70161_v + vec3d.field_72449_c * reach);
                    Vec3d vec3d1 = new Vec3d(dx, dy, dz);
                    
                    if (!this.entity.func_174814_R())
                    	level.func_180498_a(null, 1016, this.entity.func_180425_c(), 0);
                    
                    EntityGhastTitanMinionFireball fireball = new EntityGhastTitanMinionFireball(level, this.entity, vec3d1.func_72432_b(), this.entity.getExplosionPower());
                    fireball.func_70107_b(this.entity.field_70165_t + vec3d.field_72450_a * reach, this.entity.field_70163_u + vec3d.field_72448_b * reach + 1.0D, this.entity.field_70161_v + vec3d.field_72449_c * reach);
                    level.func_72838_d(fireball);
                    
                    // ZEALOT resets to 0 and fires every 20 in-range ticks; other types drop to
                    // -40, so TEMPLAR waits 80 ticks and the rest 60 between final shots.
                    this.entity.attackCounter = this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0 : -40;
                }
            }
            else if (this.entity.attackCounter > 0)
            	this.entity.attackCounter -= 1;

            // Runs every tick with a target, whether in range or not.
            this.entity.setCharging(this.entity.attackCounter > 10);
        }
    }
    
    private double getFollowDistance()
    {
        // Reads the current value of SharedMonsterAttributes.field_111265_b on the minion.
        return this.entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111125_b();
    }
}
