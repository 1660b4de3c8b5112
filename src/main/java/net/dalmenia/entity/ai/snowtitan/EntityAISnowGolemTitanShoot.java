/*
 * Ranged attack task for a snow golem titan. The start check stores a living attack target. Each
 * tick then counts how long the target has been seen, moves or stops by distance, faces the target
 * and counts attackTime down to a shot. The delay between shots grows with distance from
 * attackIntervalMin toward attackIntervalMax, and the reset clears the target so that the next run
 * recomputes the first delay.
 */
package net.dalmenia.entity.ai.snowtitan;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;

public class EntityAISnowGolemTitanShoot extends EntityAIBase
    {
        private EntitySnowGolemTitan entity;
        @Nullable
        private EntityLivingBase target;
        /**
         * -1 means no delay is pending; the first tick drives it below zero, where the delay is
         * computed from distance.
         */
        private int attackTime = -1;
        private int attackIntervalMin;
        private int attackIntervalMax;
        private float attackRadius;
        private int seeTime;
        private float moveRadius;
        private double speedModifier;

        public EntityAISnowGolemTitanShoot(EntitySnowGolemTitan snowGolemTitan, int attackInterval, float attackRadius, float moveRadius, float speedModifier)
        {
            // With a single interval, min equals max, so the delay is the same at every distance.
            this(snowGolemTitan, attackInterval, attackInterval, attackRadius, moveRadius, speedModifier);
        }

        public EntityAISnowGolemTitanShoot(EntitySnowGolemTitan snowGolemTitan, int attackIntervalMin, int attackIntervalMax, float attackRadius, float moveRadius, float speedModifier)
        {
            this.entity = snowGolemTitan;
            this.attackIntervalMin = attackIntervalMin;
            this.attackIntervalMax = attackIntervalMax;
            this.attackRadius = attackRadius;
            this.moveRadius = moveRadius;
            this.speedModifier = speedModifier;
            this.func_75248_a(3);
        }

		/**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean func_75250_a()
        {
            EntityLivingBase entitylivingbase = this.entity.func_70638_az();

            if (entitylivingbase != null && entitylivingbase.func_70089_S())
            {
                this.target = entitylivingbase;
                return true;
            }
            else
            {
                return false;
            }
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean func_75253_b()
        {
            // Keeps running while a living target exists, or while the stored target still lives
            // and func_75500_f on the navigator returns false.
            return this.func_75250_a() || this.target != null && this.target.func_70089_S() && !this.entity.func_70661_as().func_75500_f();
        }

        /**
         * Reset the task's internal state. Called when this task is interrupted by another one
         */
        public void func_75251_c()
        {
            this.target = null;
            this.attackTime = -1;
            this.seeTime = 0;
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        public void func_75246_d()
        {
        	// Squared distance, since the moveRadius test squares its radius. target is read
        	// without a null check, so this relies on func_75250_a having set it.
        	double d0 = this.entity.func_70092_e(this.target.field_70165_t, this.target.field_70163_u, this.target.field_70161_v);
        	boolean flag = this.entity.func_70635_at().func_75522_a(this.target);

        	if (flag)
        	{
        		++this.seeTime;
        	}
        	else
        	{
        		this.seeTime = 0;
        	}

        	// Beyond moveRadius the navigator gets func_75499_g; inside it, moving toward the
        	// target only starts after func_75522_a has passed five ticks in a row.
        	if (d0 > (double)(this.moveRadius * this.moveRadius))
        	{
        		this.entity.func_70661_as().func_75499_g();
        	}
        	else if (this.seeTime >= 5)
        	{
        		this.entity.func_70661_as().func_75497_a(target, this.speedModifier);
        	}

        	this.entity.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        	--this.attackTime;

        	if (this.attackTime == 0)
        	{
        		if (!this.entity.func_70635_at().func_75522_a(this.target))
        		{
        			// A hidden target leaves attackTime at 0, so the next tick decrements it to -1
        			// and the delay is recomputed instead of firing.
        			return;
        		}

        		// Example with attackRadius 20, min 20 and max 40: at distance 10, f = 0.5,
        		// distanceFactor is 0.5 and the next delay is 30 ticks. At distance 30, f = 1.5,
        		// distanceFactor is clamped to 1.0, but the delay is 50 because f itself is not
        		// clamped.
        		float f = (float)Math.sqrt(d0) / this.attackRadius;
        		float distanceFactor = MathHelper.func_76131_a(f, 0.1F, 1.0F);
        		entity.performRangedAttack(target, distanceFactor);
        		this.attackTime = MathHelper.func_76141_d(f * (float)(this.attackIntervalMax - this.attackIntervalMin) + (float)this.attackIntervalMin);
        	}
        	else if (this.attackTime < 0)
        	{
        		this.attackTime = MathHelper.func_76128_c(Math.sqrt(d0) / (double)this.attackRadius * (double)(this.attackIntervalMax - this.attackIntervalMin) + (double)this.attackIntervalMin);
        	}
        }
    }
