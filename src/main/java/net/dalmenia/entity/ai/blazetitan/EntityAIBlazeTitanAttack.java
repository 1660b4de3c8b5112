/*
 * Drives the blaze titan's fight against its func_70638_az() target, switching between close hits
 * and ranged volleys of blaze powder projectiles. Starting sets charged on and ending sets it off.
 * Each update counts attackTime down, and the titan acts once it reaches zero. Within
 * getMeleeRange() it deals the attack attribute's damage plus knockback every 30 updates. Farther
 * out it steps attackStep through a wind-up and three volleys of 100 projectiles, with rare
 * explosions and coloured lightning, and keeps looking at the target.
 */
package net.dalmenia.entity.ai.blazetitan;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.projectile.EntityBlazePowderTitan;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityAIBlazeTitanAttack extends EntityAIBase {
    private EntityBlazeTitan entity;
    private int attackStep;
    /**
     * Shared countdown for both melee and ranged attacks; func_75249_e does not reset it, so a
     * leftover delay carries into the next start.
     */
    private int attackTime;

    public EntityAIBlazeTitanAttack(EntityBlazeTitan entity) {
        this.entity = entity;
        func_75248_a(3);
    }

    public boolean func_75250_a() {
        EntityLivingBase target = this.entity.func_70638_az();
        // Requires a target that is present, passes func_70089_S() and is accepted by
        // canAttackEntity.
        return target != null && target.func_70089_S() && this.entity.canAttackEntity(target);
    }

    public void func_75249_e() {
        this.attackStep = 0;
        this.entity.setCharged(true);
    }

    public void func_75251_c() {
        this.entity.setCharged(false);
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();
        // The countdown drops even when there is no target, so it can sit well below zero and
        // allow an attack on the first update a target is back.
        --this.attackTime;
        EntityLivingBase target = this.entity.func_70638_az();
        if (target == null) {
            return;
        }
        double distanceSq = this.entity.func_70068_e(target);
        // distanceSq is squared, so getMeleeRange() is compared here as a squared range.
        if (distanceSq <= this.entity.getMeleeRange()) {
            if (this.attackTime <= 0) {
                this.attackTime = 30;
                // Damage is the current value of the field_111264_e attribute, and knockback comes
                // from getKnockbackAmount().
                float amount = (float) this.entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
                int knockbackAmount = this.entity.getKnockbackAmount();
                this.entity.attackEntity(target, amount);
                this.entity.knockbackEntity(target, knockbackAmount);

                // Large targets and other titans take several extra hits
                if (target.field_70131_O > 6 || target instanceof EntityTitan){
                    // Together with the first hit, a qualifying target takes five attackEntity
                    // calls of the same amount but only one knockback.
                    for (int i = 0; i < 4; i++) {
                       this.entity.attackEntity(target, amount);
                    }
                }
            }
        } else if (distanceSq > this.entity.getMeleeRange()) {
            double dx = target.field_70165_t - this.entity.field_70165_t;
            // dy runs from the titan's mid-height to the target's mid-height, using half of each
            // field_70131_O.
            double dy = target.field_70163_u + (double) target.field_70131_O * 0.5D - (this.entity.field_70163_u + (double) this.entity.field_70131_O * 0.5D);
            double dz = target.field_70161_v - this.entity.field_70161_v;
            if (this.attackTime <= 0) {
                // Step 1 is a wind-up, steps 2-4 fire volleys, then the cycle restarts
                ++this.attackStep;
                if (this.attackStep == 1) {
                    // When armored the delay is a flat 10; otherwise it is 20 plus 0 to 39, that
                    // is 20 to 59 updates.
                    this.attackTime = this.entity.isArmored() ? 10 : 20 + this.entity.field_70170_p.field_73012_v.nextInt(40);
                } else if (this.attackStep <= 4) {
                    this.attackTime = 6;
                } else {
                    // Because attackStep resets to 0 and then becomes 1 on the next expiry, two
                    // such delays run back to back between each set of three volleys.
                    this.attackTime = this.entity.isArmored() ? 10 : 20 + this.entity.field_70170_p.field_73012_v.nextInt(40);
                    this.attackStep = 0;
                }
                // Fires on steps 2, 3 and 4 only; step 1 and the reset step, now 0, skip firing.
                if (this.attackStep > 1) {
                    this.entity.func_184185_a(TheTitansNeoSounds.TITAN_GHAST_FIREBALL.get(), 100.0F, 1.1F);
                    // Spread grows with the plain distance taken from distanceSq and is scaled by
                    // 0.75 before it is used as the Gaussian scatter.
                    float spread = MathHelper.func_76129_c((float) Math.sqrt(distanceSq)) * 0.75F;
                    for (int i = 0; i < 100; ++i) {
                        double reach = 10D;
                        Vec3d look = this.entity.func_70040_Z();
                        EntityBlazePowderTitan fireballTitan = new EntityBlazePowderTitan(this.entity.field_70170_p, this.entity);
                        // Every projectile starts 10 blocks along func_70040_Z() from the titan
                        // and 4 blocks higher.
                        fireballTitan.func_70107_b(this.entity.field_70165_t + look.field_72450_a * reach, this.entity.field_70163_u + 4D + look.field_72448_b * reach, this.entity.field_70161_v + look.field_72449_c * reach);
                        // All projectiles share dx, dy and dz from before the loop; only x and z
                        // get nextGaussian() times spread, so the spray widens sideways, not
                        // vertically.
                        fireballTitan.shoot(dx + this.entity.field_70170_p.field_73012_v.nextGaussian() * (double) spread, dy, dz + this.entity.field_70170_p.field_73012_v.nextGaussian() * (double) spread, 1.0F, 0.0F);
                        // The projectile is built either way but is only added to the world when
                        // field_72995_K is false.
                        if (!this.entity.field_70170_p.field_72995_K) {
                            this.entity.field_70170_p.func_72838_d(fireballTitan);
                        }
                        // A 1-in-50 roll per projectile, about two per volley on average, adds an
                        // explosion of strength 4 at the target and two lightning bolts coloured
                        // 1.0, 0.8, 0.0, one at the titan and one at the target.
                        if (this.entity.field_70170_p.field_73012_v.nextInt(50) == 0) {
                            if (!this.entity.field_70170_p.field_72995_K) {
                                this.entity.field_70170_p.func_72876_a(this.entity, target.field_70165_t, target.field_70163_u, target.field_70161_v, 4F, false);
                            }
                            EntityColorLightningBolt colorLightningBolt1 = new EntityColorLightningBolt(this.entity.field_70170_p, 1.0f, 0.8f, 0.0f);
                            EntityColorLightningBolt colorLightningBolt2 = new EntityColorLightningBolt(this.entity.field_70170_p, 1.0f, 0.8f, 0.0f);
                            colorLightningBolt1.func_70107_b(this.entity.field_70165_t, this.entity.field_70163_u + (double) this.entity.func_70047_e(), this.entity.field_70161_v);
                            colorLightningBolt2.func_70107_b(target.field_70165_t, target.field_70163_u, target.field_70161_v);
                            if (!this.entity.field_70170_p.field_72995_K) {
                                this.entity.field_70170_p.func_72838_d(colorLightningBolt1);
                                this.entity.field_70170_p.func_72838_d(colorLightningBolt2);
                            }
                        }
                    }
                }
            }
            // Runs on every out-of-range update, including between volleys, so the titan keeps
            // facing the target.
            this.entity.func_70671_ap().func_75651_a(target, 10.0F, 10.0F);
        } else {
            this.entity.func_70661_as().func_75499_g();
        }
    }
}
