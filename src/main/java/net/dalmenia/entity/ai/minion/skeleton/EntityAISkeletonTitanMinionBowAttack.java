/*
 * Runs a skeleton titan minion's bow fight against its target while a bow is in either hand. Each
 * tick tracks a signed sight streak and walks toward the target until it is within attackRadius
 * and has been seen for 20 ticks. It then strafes, flipping direction at random. The bow is drawn
 * once attackTime runs out and fired after 20 ticks of use, with the next cooldown scaled by
 * distance. func_75251_c clears the streak and cooldown for the next start.
 */
package net.dalmenia.entity.ai.minion.skeleton;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.item.ItemBow;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.minion.EntitySkeletonTitanMinion;

public class EntityAISkeletonTitanMinionBowAttack extends EntityAIBase{
	/** The entity the AI instance has been applied to */
	private EntitySkeletonTitanMinion entity;
	private final double speedModifier;
	private int attackIntervalMin;
	private int attackIntervalMax;
	private final float attackRadius;
	private final float attackRadiusSqr;
	/**
	 * Ticks until the next draw; -1 lets the first draw happen at once.
	 */
	private int attackTime = -1;
	/**
	 * Positive values count consecutive seen ticks, negative values count consecutive unseen
	 * ticks.
	 */
	private int seeTime;
	private boolean strafingClockwise;
	private boolean strafingBackwards;

	/**
	 * -1 means not strafing; from 0 it counts toward the next chance to flip.
	 */
	private int strafingTime = -1;

	public EntityAISkeletonTitanMinionBowAttack(EntitySkeletonTitanMinion entity, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
		this.entity = entity;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackIntervalMax = attackIntervalMax;
		this.attackRadius = attackRadius;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.func_75248_a(3);
	}

	public void setMinAttackInterval(int attackCooldown) {
		this.attackIntervalMin = attackCooldown;
	}

	public boolean func_75250_a() {
		if (this.entity.func_70638_az() == null)
			return false;
		else
			return this.isHoldingBow();
	}

	protected boolean isHoldingBow() {
		return this.entity.func_184614_ca().func_77973_b() instanceof ItemBow || this.entity.func_184592_cb().func_77973_b() instanceof ItemBow;
	}

	public boolean func_75253_b() {
		return (this.func_75250_a() || !this.entity.func_70661_as().func_75500_f()) && this.isHoldingBow();
	}

	public void func_75249_e() {
		super.func_75249_e();
		this.entity.setAggressive(true);
	}

	public void func_75251_c() {
		super.func_75251_c();
		this.entity.setAggressive(false);
		this.seeTime = 0;
		this.attackTime = -1;
		this.entity.func_184602_cy();
	}

	public void func_75246_d() {
		EntityLivingBase target = this.entity.func_70638_az();

		if (target != null) {

			double distanceSqr = this.entity.func_70092_e(target.field_70165_t, target.field_70163_u, target.field_70161_v);
			boolean canSee = this.entity.func_70635_at().func_75522_a(target);
			boolean couldSee = this.seeTime > 0;

			// A change in visibility zeroes the streak so it never mixes signs: 5 seen ticks
			// followed by a lost target give 0, then -1.
			if (canSee != couldSee)
				this.seeTime = 0;

			if (canSee)
				++this.seeTime;
			else
				--this.seeTime;

			if (!(distanceSqr > (double) this.attackRadiusSqr) && this.seeTime >= 20) {
				this.entity.func_70661_as().func_75499_g();
				++this.strafingTime;
			} else {
				this.entity.func_70661_as().func_75497_a(target, this.speedModifier);
				this.strafingTime = -1;
			}

			// Every 20 strafing ticks, each direction flips with a 30% chance.
			if (this.strafingTime >= 20) {

				if(entity.field_70170_p.field_73012_v.nextFloat() < 0.3D)
					this.strafingClockwise = !this.strafingClockwise;

				if (this.entity.field_70170_p.field_73012_v.nextFloat() < 0.3D)
					this.strafingBackwards = !this.strafingBackwards;

				this.strafingTime = 0;
			}

			if (this.strafingTime > -1) {

				// Compared on squared distance. With radius 15 (squared 225), the minion moves
				// forward beyond 168.75, about 13 blocks, and backs away under 56.25, which is 7.5
				// blocks.
				if (distanceSqr > (double) (this.attackRadiusSqr * 0.75F))
					this.strafingBackwards = false;
				else if (distanceSqr < (double) (this.attackRadiusSqr * 0.25F))
					this.strafingBackwards = true;

				this.entity.func_70605_aq().func_188488_a(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
				Entity ridingEntity = this.entity.func_184187_bx();
				// A living mount turns toward the target with the same limits as its rider.
				if (ridingEntity instanceof EntityLiving) {
					EntityLiving entityliving = (EntityLiving) ridingEntity;
					entityliving.func_70625_a(target, 30.0F, 30.0F);
				}

				this.entity.func_70625_a(target, 30.0F, 30.0F);
			} else
				this.entity.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);

			if (this.entity.func_184587_cr()) {
				// After more than 60 unseen ticks the draw is dropped without a shot. While the
				// target is seen, a draw held for 20 ticks fires with the force
				// ItemBow.func_185059_b gives for that use time.
				if (!canSee && this.seeTime < -60) {
					this.entity.func_184602_cy();
				} else if (canSee) {
					float power = (float) Math.sqrt(distanceSqr) / this.attackRadius;
					int useTime = this.entity.func_184612_cw();
					if (useTime >= 20) {
						this.entity.func_184602_cy();
						this.entity.performRangedAttack(target, ItemBow.func_185059_b(useTime));
						// Cooldown grows with distance. With min 20, max 60, radius 15 and the
						// target 7.5 away, power is 0.5 and the cooldown is 0.5*40+20 = 40 ticks;
						// beyond the radius it exceeds max.
						this.attackTime = MathHelper.func_76141_d(power * (float) (this.attackIntervalMax - this.attackIntervalMin) + (float) this.attackIntervalMin);
					}
				}
			} else if (this.attackTime-- <= 0 && this.seeTime >= -60)
				this.entity.func_184598_c(this.getBowHand());

		}
	}

	/**
	 * The main hand wins when both hands hold a bow.
	 */
	private EnumHand getBowHand() {
		return this.entity.func_184614_ca().func_77973_b() instanceof ItemBow ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND;
	}

}
