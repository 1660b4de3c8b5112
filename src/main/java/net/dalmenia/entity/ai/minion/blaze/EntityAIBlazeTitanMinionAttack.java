/*
 * Runs a ranged fireball cycle for EntityBlazeTitanMinion against the entity from func_70638_az.
 * func_75250_a starts it only while that entity is non-null, passes func_70089_S and canAttack.
 * func_75249_e resets attackStep and func_75251_c clears the charged flag. Each tick func_75246_d
 * counts attackTime down, and whenever it reaches zero attackStep advances through a charge, three
 * single shots of EntityBlazeTitanMinionSmallFireball and a pause. Outside the follow distance it
 * instead hands the target position to func_70605_aq.
 */
package net.dalmenia.entity.ai.minion.blaze;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.Vec3d;
import net.dalmenia.entity.minion.EntityBlazeTitanMinion;
import net.dalmenia.entity.projectile.EntityBlazeTitanMinionSmallFireball;

public class EntityAIBlazeTitanMinionAttack extends EntityAIBase {
    private EntityBlazeTitanMinion entity;
    /**
     * Phase counter: step 1 charges for 60 ticks, steps 2 to 4 each fire and wait 6, and step 5
     * resets to 0 with a 100-tick pause and no shot.
     */
    private int attackStep;
    /**
     * Decremented on every tick, with or without a target, and not reset by func_75249_e, so it
     * can sit below zero and trigger the next step at once.
     */
    private int attackTime;

    public EntityAIBlazeTitanMinionAttack(EntityBlazeTitanMinion entity) {
        this.entity = entity;
        this.func_75248_a(3);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean func_75250_a() {
        EntityLivingBase target = entity.func_70638_az();
        return target != null && target.func_70089_S() && entity.canAttack(target);
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
	public void func_75249_e() {
        this.attackStep = 0;
    }

    /**
     * Resets the task
     */
    @Override
	public void func_75251_c() {
        entity.setCharged(false);
    }

    /**
     * Keeps ticking a continuous task that has already been started.
     */
    @Override
	public void func_75246_d() {
        --this.attackTime;
        EntityLivingBase target = entity.func_70638_az();
        if (target != null) {
            double distSq = entity.func_70068_e(target);
            double dx = target.field_70165_t - entity.field_70165_t;
            double dy = target.field_70163_u + (double) (target.field_70131_O * 0.5) - (entity.field_70163_u + (double) (entity.field_70131_O
                    * 0.5));
            double dz = target.field_70161_v - entity.field_70161_v;

            // getFollowDistance is a fixed 256, so func_70068_e is compared with 65536.
            if (distSq < this.getFollowDistance() * this.getFollowDistance()) {
                if (attackTime <= 0) {
                    ++attackStep;
                    if (attackStep == 1) {
                        attackTime = 60;
                        entity.setCharged(true);
                    } else if (attackStep <= 4) {
                        attackTime = 6;
                    } else {
                        attackTime = 100;
                        attackStep = 0;
                        entity.setCharged(false);
                    }

                    // Fires only on steps 2 to 4: step 1 just charges, and step 5 has already set
                    // attackStep back to 0 above, so one cycle gives three shots 6 ticks apart
                    // after a 60-tick charge.
                    if (attackStep > 1) {
                        // Spread grows with the fourth root of func_70068_e: at 256 it is sqrt(16)
                        // · 0.5 = 2, so each x and z offset spans about ±2.297 · 2 ≈ ±4.6.
                        double spread = Math.sqrt(Math.sqrt(distSq)) * 0.5;
                        if (!entity.func_174814_R()) {
                            entity.field_70170_p.func_180498_a(null, 1018, entity.func_180425_c(), 0);
                        }

                        // The loop body runs exactly once, so each firing step spawns one
                        // fireball.
                        for (int i = 0; i < 1; ++i) {
                            Vec3d dirMinion = new Vec3d(dx + (entity.field_70170_p.field_73012_v.nextDouble() - entity.field_70170_p.field_73012_v
                                    .nextDouble()) * 2.297 * spread, dy,
                                    dz + (entity.field_70170_p.field_73012_v.nextDouble() - entity.field_70170_p.field_73012_v.nextDouble()) * 2.297
                                            * spread);
                            EntityBlazeTitanMinionSmallFireball smallfireball = new EntityBlazeTitanMinionSmallFireball(entity.field_70170_p, entity,
                                    dirMinion.func_72432_b());
                            // Keeps the x and z the fireball's constructor gave it and sets y to
                            // half of field_70131_O plus 0.5 above the minion.
                            smallfireball.func_70107_b(smallfireball.field_70165_t,
                                    entity.field_70163_u + (double) (entity.field_70131_O * 0.5) + 0.5, smallfireball.field_70161_v);
                            entity.field_70170_p.func_72838_d(smallfireball);
                        }
                    }
                }
                // Called on every in-range tick, including ticks that do not fire.
                entity.func_70671_ap().func_75651_a(target, 10.0f, 10.0f);
            } else {
                entity.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 1.0);
            }

            // Reached only when a target exists; the base tick runs after the attack logic.
            super.func_75246_d();
        }
    }

    private double getFollowDistance() {
        return 256.0;
    }
}
