/*
 * A turret entity that stays in place, fires pairs of skull projectiles in bursts, rewrites the
 * block beneath it and drops loot when it dies. m_8119_ counts down shootingTimer and refills
 * shots. m_8107_ picks or drops a target, and on every call that has a target it goes through
 * m_6504_ into performRangedAttack. That method fires only once the timer reaches zero, then
 * spends shots to set the next delay. The inherited level fields scale skull stats, reload time,
 * the dropped item and the periodic m_5634_ amount.
 */
package net.dalmenia.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.dalmenia.entity.projectile.EntityMortarWitherSkull;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityWitherTurretGround extends EntityWitherTurret {

	/**
	 * Rounds left in the current burst. Each skull costs 2, and skulls fire in pairs, so 14 lasts
	 * four calls (14→10→6→2→-2), giving eight skulls per burst.
	 */
	public int shots = 14;

	public EntityWitherTurretGround(EntityType<? extends EntityWitherTurret> entityType, Level level) {
		super(entityType, level);
	}

	public EntityWitherTurretGround(Level level) {
		this(TheTitansNeoEntities.WITHER_TURRET_GROUND.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from EntityTitan's attribute set and overrides four attributes; f_22278_ is set
		// to 1 twice.
		return EntityTitan.createAttributes().m_22268_(Attributes.f_22276_, 4000d).m_22268_(Attributes.f_22279_, 0d)
				.m_22268_(Attributes.f_22277_, 32d).m_22268_(Attributes.f_22278_, 1d)
				.m_22268_(Attributes.f_22278_, 1d);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();

	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);

	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
	}
	
	@Override
	protected ItemStack getItemStack() {
		// Player-created turrets drop this stack from m_6153_, which keeps the upgrade levels on
		// the item.
		ItemStack itemStack = new ItemStack(TheTitansNeoItems.WITHER_TURRET_GROUND.get());

		// Each level field above zero is applied with m_41663_ using Enchantments.f_44986_ at that
		// level; levels at zero add nothing.
		if (durabilityLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, durabilityLevel);
		}
		
		if (ferocityLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, ferocityLevel);
		}
		
		if (maniacLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, maniacLevel);
		}
		
		if (unstabilityLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, unstabilityLevel);
		}
		
		if (shurakinLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, shurakinLevel);
		}
		
		if (unbreakingLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, unbreakingLevel);
		}
		
		if (titanKillerLevel > 0) {
			itemStack.m_41663_(Enchantments.f_44986_, titanKillerLevel);
		}

		return itemStack;
	}

	@Override
	protected void performRangedAttack(int head, double x, double y, double z, boolean isDangerous) {
		// Cooldown gate: while shootingTimer is above zero the call does nothing, so calling this
		// every tick is what sets the firing rate.
		if (shootingTimer <= 0) {
			this.m_5496_(TheTitansNeoSounds.TURRET_SHOOT_2.get(), 6, 1);

			// Runs for heads 1 and 2 only, so each volley is two skulls, and the head argument is
			// not read.
			for (int i = 1; i < 3; i++) {
				double headX = getHeadX(i);
				double headY = getHeadY(i);
				double headZ = getHeadZ(i);
				double diffX = x - headX;
				double diffY = y - headY;
				double diffZ = z - headZ;
				// Aims from each head's own position, so the two skulls converge on (x, y, z).
				Vec3 offset = new Vec3(diffX, diffY, diffZ);
				EntityMortarWitherSkull witherSkull = new EntityMortarWitherSkull(f_19853_, this,
						offset.m_82541_());

				witherSkull.m_6034_(headX, headY, headZ);
				if (isDangerous) {
					witherSkull.m_37629_(true);
				}
				witherSkull.setBullet(true);
				// Example: ferocity 3 gives 6 extra damage, unstability 3 gives (int)2.25 = 2
				// explosive power, shurakin 3 gives a 0.3 speed factor and titanKiller 2 gives 40
				// titan damage.
				witherSkull.extraDamage = ferocityLevel * 2;
				witherSkull.explosivePower = (int) (unstabilityLevel * 0.75F);
				witherSkull.speedFactor = shurakinLevel * 0.1F;
				witherSkull.titanDamage = titanKillerLevel * 10;

				if (!f_19853_.m_5776_()) {
					f_19853_.m_7967_(witherSkull);
				}

				// Each shot sets the block under the turret to Blocks.f_50141_, while m_8107_ sets
				// it back to Blocks.f_50752_ on the next call.
				BlockPos blockPos = this.m_20183_().m_7495_();
				BlockState blockState = f_19853_.m_8055_(blockPos);
				Block block = blockState.m_60734_();
				if (block != Blocks.f_50141_) {
					f_19853_.m_46597_(blockPos, Blocks.f_50141_.m_49966_());
				}

				shots -= 2;

				// Short delay within a burst, longer reload once the burst is spent
				if (shots > 0) {
					shootingTimer = 2;
				} else {
					// Example: maniac 0 gives a 14-tick reload, and maniac 3 gives 2. Maniac 4
					// gives -2, which m_8119_ clamps to 0.
					shootingTimer = 14 - maniacLevel * 4;
				}
			}
		}
	}

	@Override
	public void m_6504_(LivingEntity target, float velocity) {
		performRangedAttack(0, target);
	}

	@Override
	protected void m_6153_() {
		this.m_5496_(TheTitansNeoSounds.TURRET_DEATH_2.get(), 6, 1);

		if (!this.f_19853_.m_5776_()) {
			// The blast is centred one block below the turret at power 2 and only runs on the
			// server.
			f_19853_.m_46518_(this, m_20185_(), m_20186_() - 1, m_20189_(), 2, true, Explosion.BlockInteraction.DESTROY);
		}

		if (this.f_19853_.m_46469_().m_46207_(GameRules.f_46135_)) {
			// Without the game rule f_46135_ there is no item and no experience, but the entity is
			// still removed below.
			ItemStack itemStack = ItemStack.f_41583_;

			if (this.isPlayerCreated()) {
				itemStack = this.getItemStack();
			} else {
				itemStack = new ItemStack(Items.f_42679_);
				itemStack.m_41764_(2);
			}

			{
				if (!itemStack.m_41619_()) {
					// Spawned 3 blocks above the turret.
					ItemEntity itemEntity = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 3d, m_20189_(),
							itemStack);
					itemEntity.m_32060_();
					if (!f_19853_.m_5776_()) {
						f_19853_.m_7967_(itemEntity);
					}
				}
			}

			if (!f_19853_.m_5776_()) {
				ServerLevel serverLevel = (ServerLevel)f_19853_;
				ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), 100);
			}
		}
		
		if (!f_19853_.m_5776_()) {
			this.m_146870_();
		}
	}

	@Override
	public void m_8107_() {
		originalAiStep();

		BlockPos blockPos = this.m_20183_().m_7495_();
		BlockState blockState = f_19853_.m_8055_(blockPos);
		Block block = blockState.m_60734_();
		// Runs on every call, so whatever was placed under the turret, including what a shot
		// placed, is replaced by Blocks.f_50752_.
		if (block != Blocks.f_50752_) {
			f_19853_.m_46597_(blockPos, Blocks.f_50752_.m_49966_());
		}

		if (this.m_5448_() == null) {
			double range = 15d;
			Vec3 lookVec = this.m_20252_(1F);
			double dx = lookVec.f_82479_ * range;
			double dz = lookVec.f_82481_ * range;
			// Search box: the bounding box grown by 16 on each side, then shifted 15 blocks along
			// the horizontal look direction and 18 blocks down.
			List<Entity> entities = f_19853_.m_45933_(this, this.m_20191_().m_82377_(16d, 16d, 16d).m_82386_(dx, -18d, dz));

			// The loop does not stop at the first match, so the last entity in the list that
			// qualifies becomes the target.
			for (Entity entity : entities) {
				if (entity != null && entity instanceof LivingEntity livingEntity) {
					if (this.m_142582_(livingEntity) && canTargetEntity(livingEntity) && !(entity.m_20186_() > m_20186_() + 6d)) {
						// A titan is only picked while m_20147_ returns false.
						if (!(livingEntity instanceof EntityTitan titan) || !titan.m_20147_()) {
							this.m_6710_(livingEntity);
						}
					}
				}
			}
		} else {
			this.m_21563_().m_24960_(m_5448_(), 20F, 180F);
			this.m_6504_(this.m_5448_(), 1F);

			// The target is dropped when it fails any test it needed to be picked, when m_6084_ is
			// false or m_213877_ is true, or when m_20280_ exceeds 10000.
			if (!this.m_5448_().m_6084_() || this.m_5448_().m_213877_() || this.m_20280_(this.m_5448_()) > 10000D
					|| !this.m_142582_(this.m_5448_()) || !canTargetEntity(this.m_5448_())
					|| this.m_5448_().m_20186_() > this.m_20186_() + 6d) {
				this.m_6710_(null);
			}
		}
	}

	@Override
	public void m_8119_() {
		originalTick();

		this.m_6853_(true);
		this.f_19812_ = false;

		m_146922_(f_20885_);
		f_20883_ = f_20885_;

		// The refill runs before the countdown, so with a 14-tick reload a fresh burst of 14 is
		// ready once the timer has fallen to 10.
		if (shots <= 0 && shootingTimer <= 10) {
			shots = 14;
		}

		if (shootingTimer >= 0) {
			shootingTimer--;
		}

		// Clamps a negative reload, such as -2 from maniac 4, to 0 so firing resumes at once.
		if (shootingTimer <= 0) {
			shootingTimer = 0;
		}

		// Six particles per tick, each offset by a gaussian value scaled by 0.3 around the
		// position raised by m_20192_.
		for (int i = 0; i < 6; i++) {
			f_19853_.m_7106_(ParticleTypes.f_123762_,
					m_20185_() + f_19796_.m_188583_() * 0.3f,
					m_20186_() + m_20192_() + f_19796_.m_188583_() * 0.3f,
					m_20189_() + f_19796_.m_188583_() * 0.3f,
					0f, 0f, 0f);
		}

		// Every 20 ticks, m_5634_ gets 1 + durabilityLevel, for example 3 at durability 2.
		if (f_19797_ % 20 == 0) {
			this.m_5634_(1F + durabilityLevel);
		}

	}

}
