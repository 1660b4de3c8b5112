package net.dalmenia.entity.ai.minion;

import java.util.EnumSet;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee attack on the 1.12 goal names: walks straight at the attack target and hits it once it is
 * in reach, at most once per attack interval.
 */
public class EntityAIMeleeAttack extends Goal
{
	protected final EntityCreature mob;
	private final double speedModifier;
	/** With long memory the chase goes on while the target is out of sight or the path has ended. */
	private final boolean followingTargetEvenIfNotSeen;
	private double pathedTargetX;
	private double pathedTargetY;
	private double pathedTargetZ;
	private int ticksUntilNextPathRecalculation;
	private int ticksUntilNextAttack;
	private final int attackInterval = 20;

	public EntityAIMeleeAttack(EntityCreature mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		EntityLivingBase target = this.mob.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public boolean func_75253_b() {
		EntityLivingBase target = this.mob.func_70638_az();
		if (target == null || !target.func_70089_S()) {
			return false;
		}
		if (!this.followingTargetEvenIfNotSeen) {
			return !this.mob.func_70661_as().func_75500_f();
		}
		return !(target instanceof EntityPlayer) || !((EntityPlayer) target).func_175149_v() && !((EntityPlayer) target).func_184812_l_();
	}

	@Override
	public void func_75249_e() {
		this.mob.func_70661_as().func_75497_a(this.mob.func_70638_az(), this.speedModifier);
		this.ticksUntilNextPathRecalculation = 0;
		this.ticksUntilNextAttack = 0;
	}

	@Override
	public void func_75251_c() {
		EntityLivingBase target = this.mob.func_70638_az();
		// Spectators and creative players are dropped as targets when the chase ends.
		if (target instanceof EntityPlayer && (((EntityPlayer) target).func_175149_v() || ((EntityPlayer) target).func_184812_l_())) {
			this.mob.func_70624_b(null);
		}
		this.mob.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		EntityLivingBase target = this.mob.func_70638_az();
		if (target == null) {
			return;
		}
		this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		double distanceSq = this.mob.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
		this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);

		// The path is renewed every 4 to 10 ticks while the target can be followed, sooner once it
		// has moved a block or on a 1 in 20 roll.
		if ((this.followingTargetEvenIfNotSeen || this.mob.func_70685_l(target)) && this.ticksUntilNextPathRecalculation <= 0
				&& (this.pathedTargetX == 0.0D && this.pathedTargetY == 0.0D && this.pathedTargetZ == 0.0D
						|| target.func_70092_e(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0D
						|| this.mob.field_70146_Z.nextFloat() < 0.05F)) {
			this.pathedTargetX = target.field_70165_t;
			this.pathedTargetY = target.func_174813_aQ().field_72338_b;
			this.pathedTargetZ = target.field_70161_v;
			this.ticksUntilNextPathRecalculation = 4 + this.mob.field_70146_Z.nextInt(7);
			// Far targets are re-pathed less often: beyond 32 blocks 10 ticks later, beyond 16 five.
			if (distanceSq > 1024.0D) {
				this.ticksUntilNextPathRecalculation += 10;
			} else if (distanceSq > 256.0D) {
				this.ticksUntilNextPathRecalculation += 5;
			}
			if (!this.mob.func_70661_as().func_75497_a(target, this.speedModifier)) {
				this.ticksUntilNextPathRecalculation += 15;
			}
		}

		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		this.checkAndPerformAttack(target, distanceSq);
	}

	protected void checkAndPerformAttack(EntityLivingBase target, double distanceSq) {
		if (distanceSq <= this.getAttackReachSqr(target) && this.ticksUntilNextAttack <= 0) {
			this.ticksUntilNextAttack = this.getAttackInterval();
			this.mob.func_184609_a(EnumHand.MAIN_HAND);
			this.mob.func_70652_k(target);
		}
	}

	/**
	 * Reach is twice the mob's width, squared, plus the target's width.
	 */
	protected double getAttackReachSqr(EntityLivingBase target) {
		return this.mob.field_70130_N * 2.0F * this.mob.field_70130_N * 2.0F + target.field_70130_N;
	}

	public int getTicksUntilNextAttack() {
		return this.ticksUntilNextAttack;
	}

	public int getAttackInterval() {
		return this.attackInterval;
	}
}
