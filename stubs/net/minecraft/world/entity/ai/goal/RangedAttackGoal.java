// Stand-in for the host (RangedAttackGoal): a shooter walks into range of its target, faces it and shoots when the
// attack time runs out, sooner the closer the target.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final RangedAttackMob shooter;
    private final EntityLiving mob;
    private final double speedModifier;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius, attackRadiusSqr;
    private LivingEntity target;
    private int attackTime = -1, seeTime;

    public RangedAttackGoal(RangedAttackMob shooter, double speedModifier, int attackInterval, float attackRadius) {
        this(shooter, speedModifier, attackInterval, attackInterval, attackRadius);
    }
    public RangedAttackGoal(RangedAttackMob shooter, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        this.shooter = shooter;
        // A shooter that is not an EntityLiving fails here with a ClassCastException, where the
        // game's goal checks the type and throws IllegalArgumentException.
        this.mob = (EntityLiving) shooter;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean canUse() {
        LivingEntity t = mob.getTarget();
        if (t == null || !t.isAlive()) return false;
        target = t;
        return true;
    }
    @Override public boolean canContinueToUse() { return canUse() || !mob.func_70661_as().func_75500_f(); }
    @Override public void stop() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }
    @Override public void tick() {
        double distSqr = mob.func_70092_e(target.field_70165_t, target.field_70163_u, target.field_70161_v);
        boolean canSee = mob.func_70635_at().func_75522_a(target);
        seeTime = canSee ? seeTime + 1 : 0;
        if (distSqr <= attackRadiusSqr && seeTime >= 5) mob.func_70661_as().func_75499_g();
        else mob.func_70661_as().func_75497_a(target, speedModifier);
        mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        if (--attackTime == 0) {
            if (!canSee) return;
            float power = (float) Math.sqrt(distSqr) / attackRadius;
            shooter.performRangedAttack(target, MathHelper.func_76131_a(power, 0.1F, 1.0F));
            attackTime = MathHelper.func_76141_d(power * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = MathHelper.func_76128_c(attackIntervalMin + Math.sqrt(distSqr) / attackRadius * (attackIntervalMax - attackIntervalMin));
        }
    }
}
