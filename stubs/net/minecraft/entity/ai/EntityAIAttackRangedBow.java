// Stand-in for the host (1.12 EntityAIAttackRangedBow): a mob with a bow closes to range, draws while it sees its
// target, and shoots once drawn for twenty ticks; it strafes while in range.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.item.ItemBow;
import net.minecraft.util.EnumHand;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class EntityAIAttackRangedBow<T extends EntityMob & RangedAttackMob> extends EntityAIBase {
    private final T mob;
    private final double speed;
    private final int attackCooldown;
    private final float maxAttackDistanceSqr;
    private int attackTime = -1, seeTime, strafingTime = -1;
    private boolean strafingClockwise, strafingBackwards;

    public EntityAIAttackRangedBow(T mob, double speed, int attackCooldown, float maxAttackDistance) {
        this.mob = mob;
        this.speed = speed;
        this.attackCooldown = attackCooldown;
        this.maxAttackDistanceSqr = maxAttackDistance * maxAttackDistance;
        func_75248_a(3);
    }

    private boolean holdsBow() { return mob.func_184614_ca().func_77973_b() instanceof ItemBow; }
    @Override public boolean func_75250_a() { return mob.func_70638_az() != null && holdsBow(); }
    @Override public boolean func_75253_b() { return (func_75250_a() || !mob.func_70661_as().func_75500_f()) && holdsBow(); }
    @Override public void func_75249_e() { mob.func_184724_a(true); }
    @Override public void func_75251_c() {
        mob.func_184724_a(false);
        seeTime = 0;
        attackTime = -1;
        mob.func_184602_cy();
    }
    @Override public void func_75246_d() {
        EntityLivingBase target = mob.func_70638_az();
        if (target == null) return;
        double distSqr = mob.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
        boolean canSee = mob.func_70635_at().func_75522_a(target);
        if (canSee != seeTime > 0) seeTime = 0;
        seeTime = canSee ? seeTime + 1 : seeTime - 1;
        if (distSqr <= maxAttackDistanceSqr && seeTime >= 20) {
            mob.func_70661_as().func_75499_g();
            strafingTime++;
        } else {
            mob.func_70661_as().func_75497_a(target, speed);
            strafingTime = -1;
        }
        if (strafingTime >= 20) {
            if (mob.func_70681_au().nextFloat() < 0.3F) strafingClockwise = !strafingClockwise;
            if (mob.func_70681_au().nextFloat() < 0.3F) strafingBackwards = !strafingBackwards;
            strafingTime = 0;
        }
        if (strafingTime > -1) {
            if (distSqr > maxAttackDistanceSqr * 0.75F) strafingBackwards = false;
            else if (distSqr < maxAttackDistanceSqr * 0.25F) strafingBackwards = true;
            mob.func_70605_aq().func_188488_a(strafingBackwards ? -0.5F : 0.5F, strafingClockwise ? 0.5F : -0.5F);
            mob.func_70625_a(target, 30.0F, 30.0F);
        } else {
            mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        }
        if (mob.func_184587_cr()) {
            if (!canSee && seeTime < -60) {
                mob.func_184602_cy();
            } else if (canSee && mob.func_184612_cw() >= 20) {
                int used = mob.func_184612_cw();
                mob.func_184602_cy();
                // The shot goes to RangedAttackMob's 1.17+ method here, whereas the host's 1.12
                // goal calls the method of the 1.12 ranged-attack interface.
                mob.performRangedAttack(target, ItemBow.func_185059_b(used));
                attackTime = attackCooldown;
            }
        } else if (--attackTime <= 0 && seeTime >= -60) {
            mob.func_184598_c(EnumHand.MAIN_HAND);
        }
    }
}
