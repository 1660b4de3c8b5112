/*
 * Defines a throwable projectile whose effects depend on m_37282_ being an EntityTitan. When it
 * strikes a living entity, the titan plays a punch sound and applies 75 damage and knockback
 * through its own attackEntity and knockbackEntity methods. When it strikes a block where m_5776_
 * is false, it calls summomMinions with four spawn caps read from TheTitansNeoConfigs.
 * summomMinions looks up a minion class by the titan's m_7755_ string in TheTitansNeoMinions,
 * builds instances by reflection through worldConstructor, ties each one to the titan and adds it
 * with an explosion above it. Every tick the projectile also scatters four particle types around
 * itself.
 */
package net.dalmenia.entity.projectile;

import java.lang.reflect.Constructor;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMinions;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * The Proto Ball entity. It is a projectile that is thrown by a titan.
 *
 */

public class EntityProtoBall extends ThrowableProjectile {

	/**
	 * Passes the given type straight to ThrowableProjectile, so the caller chooses the EntityType.
	 */
	public EntityProtoBall(EntityType<? extends EntityProtoBall> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Uses the PROTO_BALL type registered in TheTitansNeoEntities, so callers need only the level.
	 */
	public EntityProtoBall(Level level) {
		super(TheTitansNeoEntities.PROTO_BALL.get(), level);
	}

	/**
	 * The map key is the titan's m_7755_ string. The special-minion branch is tried first and
	 * spawns a single entity when f_19796_.m_188503_(5) gives 0. Otherwise, including when that
	 * roll fails, the regular MINIONS map is used if it holds the key. Any exception is printed
	 * and ends the call.
	 */
	public void summomMinions(EntityTitan titan, int minionNumber, int priestNumber, int zealotNumber, int bishopNumber) {
		String titanNameKey = titan.m_7755_().getString();

		if (TheTitansNeoMinions.SPECIAL_MINIONS.containsKey(titanNameKey) && f_19796_.m_188503_(5) == 0) {
			try {
				Class<? extends Entity> clazz = TheTitansNeoMinions.SPECIAL_MINIONS.get(titanNameKey);
				// Throws NoSuchMethodException when neither world-typed constructor exists; the
				// catch below prints it and nothing spawns.
				Constructor<? extends Entity> constructor = worldConstructor(clazz);
				Entity entity = constructor.newInstance(this.f_19853_);

				// An instance that is not both a Mob and an IMinion is built but never added to
				// the level.
				if (entity instanceof Mob && entity instanceof IMinion) {
					Mob mob = (Mob) entity;
					IMinion minion = (IMinion) entity;

					mob.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
					mob.m_146926_(-this.m_146909_());
					mob.m_146922_(-this.m_146908_());
					// The cast throws ClassCastException if f_19853_ is not a ServerLevelAccessor,
					// and the catch below absorbs it.
					mob.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(entity.m_20183_()), MobSpawnType.SPAWNER, null, null);
					// setMaster and setMinionType run before finalizeMinionSummon, which receives
					// the type just stored, here 0.
					minion.setMaster(titan);
					minion.setMinionType(0);
					titan.finalizeMinionSummon(mob, minion.getMinionType());
					// Reads m_21233_ after finalizeMinionSummon, so the value passed reflects any
					// change that call makes.
					mob.m_21153_(mob.m_21233_());
					// Only the special summon receives this m_5997_(0, 1, 0) call.
					mob.m_5997_(0, 1, 0);
					this.f_19853_.m_7967_(mob);

					// Power 12 explosion with block destruction, centred 6 above the new mob; the
					// regular branches use power 2.
					this.f_19853_.m_46518_(mob, mob.m_20185_(), mob.m_20186_() + 6, mob.m_20189_(), 12F, false, Explosion.BlockInteraction.DESTROY);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (TheTitansNeoMinions.MINIONS.containsKey(titanNameKey)) {
			try {
				Class<? extends Entity> clazz = TheTitansNeoMinions.MINIONS.get(titanNameKey);
				// Values 0 to 3 each pick one count parameter and set the minion type to the same
				// number; any other value spawns nothing.
				int randomInt = this.f_19796_.m_188503_(4);

				if (randomInt == 0) {
					// Uses <=, so a count of n spawns n + 1 entities: a cap of 3 gives 4 minions,
					// and a cap of 0 still gives one.
					for (int i = 0; i <= minionNumber; i++) {
						Constructor<? extends Entity> constructor = worldConstructor(clazz);
						Entity entity = constructor.newInstance(this.f_19853_);

						if (entity instanceof Mob && entity instanceof IMinion) {
							Mob mob = (Mob) entity;
							IMinion minion = (IMinion) entity;

							mob.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
							mob.m_146926_(-this.m_146909_());
							mob.m_146922_(-this.m_146908_());
							mob.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(entity.m_20183_()), MobSpawnType.SPAWNER, null, null);
							minion.setMaster(titan);
							minion.setMinionType(0);
							titan.finalizeMinionSummon(mob, minion.getMinionType());
							mob.m_21153_(mob.m_21233_());
							this.f_19853_.m_7967_(mob);

							// Each regular minion gets a power 2 explosion 6 above it, with block
							// destruction.
							this.f_19853_.m_46518_(mob, mob.m_20185_(), mob.m_20186_() + 6, mob.m_20189_(), 2F, false, Explosion.BlockInteraction.DESTROY);
						}
					}
				} else if (randomInt == 1) {
					// Same spawn sequence as the branch above, repeated priestNumber + 1 times
					// with minion type 1.
					for (int i = 0; i <= priestNumber; i++) {
						Constructor<? extends Entity> constructor = worldConstructor(clazz);
						Entity entity = constructor.newInstance(this.f_19853_);

						if (entity instanceof Mob && entity instanceof IMinion) {
							Mob mob = (Mob) entity;
							IMinion minion = (IMinion) entity;

							mob.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
							mob.m_146926_(-this.m_146909_());
							mob.m_146922_(-this.m_146908_());
							mob.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(entity.m_20183_()), MobSpawnType.SPAWNER, null, null);
							minion.setMaster(titan);
							minion.setMinionType(1);
							titan.finalizeMinionSummon(mob, minion.getMinionType());
							mob.m_21153_(mob.m_21233_());
							this.f_19853_.m_7967_(mob);

							this.f_19853_.m_46518_(mob, mob.m_20185_(), mob.m_20186_() + 6, mob.m_20189_(), 2F, false, Explosion.BlockInteraction.DESTROY);
						}
					}
				} else if (randomInt == 2) {
					// Same sequence, repeated zealotNumber + 1 times with minion type 2.
					for (int i = 0; i <= zealotNumber; i++) {
						Constructor<? extends Entity> constructor = worldConstructor(clazz);
						Entity entity = constructor.newInstance(this.f_19853_);

						if (entity instanceof Mob && entity instanceof IMinion) {
							Mob mob = (Mob) entity;
							IMinion minion = (IMinion) entity;

							mob.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
							mob.m_146926_(-this.m_146909_());
							mob.m_146922_(-this.m_146908_());
							mob.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(entity.m_20183_()), MobSpawnType.SPAWNER, null, null);
							minion.setMaster(titan);
							minion.setMinionType(2);
							titan.finalizeMinionSummon(mob, minion.getMinionType());
							mob.m_21153_(mob.m_21233_());
							this.f_19853_.m_7967_(mob);

							this.f_19853_.m_46518_(mob, mob.m_20185_(), mob.m_20186_() + 6, mob.m_20189_(), 2F, false, Explosion.BlockInteraction.DESTROY);
						}
					}
				} else if (randomInt == 3) {
					// Same sequence, repeated bishopNumber + 1 times with minion type 3.
					for (int i = 0; i <= bishopNumber; i++) {
						Constructor<? extends Entity> constructor = worldConstructor(clazz);
						Entity entity = constructor.newInstance(this.f_19853_);

						if (entity instanceof Mob && entity instanceof IMinion) {
							Mob mob = (Mob) entity;
							IMinion minion = (IMinion) entity;

							mob.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
							mob.m_146926_(-this.m_146909_());
							mob.m_146922_(-this.m_146908_());
							mob.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(entity.m_20183_()), MobSpawnType.SPAWNER, null, null);
							minion.setMaster(titan);
							minion.setMinionType(3);
							titan.finalizeMinionSummon(mob, minion.getMinionType());
							mob.m_21153_(mob.m_21233_());
							this.f_19853_.m_7967_(mob);

							this.f_19853_.m_46518_(mob, mob.m_20185_(), mob.m_20186_() + 6, mob.m_20189_(), 2F, false, Explosion.BlockInteraction.DESTROY);
						}
					}
				}
			} catch (Exception e) {
				// A failure partway through a loop stops further spawns, while minions already
				// added remain in the level.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Empty override, so this projectile adds nothing when m_8097_ runs.
	 */
	@Override
	protected void m_8097_() {
	}

	/**
	 * Returns if the entity can be hit by the projectile.
	 */

	@Override
	protected boolean m_5603_(Entity entity) {
		// Returns false for the entity given by m_37282_, so the projectile never treats that
		// entity as hittable; a null m_37282_ or any other entity defers to the superclass.
		return this.m_37282_() != null && entity == this.m_37282_() ? false : super.m_5603_(entity);
	}

	/**
	 * Called when the entity hits some object.
	 */

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity entity = result.m_82443_();

		// Damage and knockback come from the titan rather than the projectile, and only when the
		// hit entity is living and m_37282_ is an EntityTitan; otherwise only the superclass
		// handling runs.
		if (entity instanceof LivingEntity && this.m_37282_() instanceof EntityTitan) {
			LivingEntity livingEntity = (LivingEntity) entity;
			EntityTitan titan = (EntityTitan) this.m_37282_();
			// Played through the titan with arguments 10 and 1.
			titan.m_5496_(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
			float amount = 75f;
			int knockbackAmount = 1;
			titan.attackEntity(livingEntity, amount);
			titan.knockbackEntity(livingEntity, knockbackAmount);

			// Removal through m_146870_ happens only when m_5776_ is false.
			if (!this.f_19853_.m_5776_()) {
				this.m_146870_();
			}
		}

		// Runs for every entity hit, including after m_146870_ has been called above.
		super.m_5790_(result);
	}

	/**
	 * Called when the entity hits a block.
	 */

	@Override
	protected void m_8060_(BlockHitResult result) {
		// Everything here, including the m_146870_ call, is skipped when m_5776_ is true.
		if (!this.f_19853_.m_5776_()) {

			// No minions are summoned on Difficulty.PEACEFUL or when m_37282_ is not an
			// EntityTitan.
			if (this.f_19853_.m_46791_() != Difficulty.PEACEFUL && this.m_37282_() instanceof EntityTitan) {
				EntityTitan titan = (EntityTitan) this.m_37282_();
				// Each config cap becomes the loop bound of the matching branch in summomMinions.
				this.summomMinions(titan, TheTitansNeoConfigs.protoBallMinionSpawnCap.get(), TheTitansNeoConfigs.protoBallPriestSpawnCap.get(), TheTitansNeoConfigs.protoBallZealotSpawnCap.get(), TheTitansNeoConfigs.protoBallBishopSpawnCap.get());
			}

			// Runs whether or not minions were summoned, so a block hit always ends with m_146870_
			// here.
			this.m_146870_();
		}
	}

	/**
	 * The minion classes take the world as a Level or as a World.
	 */
	private static Constructor<? extends Entity> worldConstructor(Class<? extends Entity> clazz) throws NoSuchMethodException {
		// Tries a constructor taking Level first and falls back to one taking
		// net.minecraft.world.World; if that is also absent, the second NoSuchMethodException
		// propagates to the catch in summomMinions.
		try {
			return clazz.getDeclaredConstructor(Level.class);
		} catch (NoSuchMethodException e) {
			return clazz.getDeclaredConstructor(net.minecraft.world.World.class);
		}
	}

	/**
	 * Called every tick.
	 */

	@Override
	public void m_8119_() {
		// The superclass tick runs first, so the particles are placed around the coordinates read
		// after it.
		super.m_8119_();

		// Fifteen samples per tick, each emitting four particle types at one shared point, giving
		// 60 m_7106_ calls per tick, all with zero velocity.
		for (int i = 0; i < 15; i++) {
			// Offsets are centred on the entity: a draw of 0.9 with m_20205_ of 2.0 gives (0.9 -
			// 0.5) * 2.0 = 0.8, and a draw of 0.1 gives -0.8. The vertical offset uses m_20206_
			// instead.
			float f = (this.f_19796_.m_188501_() - 0.5F) * this.m_20205_();
			float f1 = (this.f_19796_.m_188501_() - 0.5F) * this.m_20206_();
			float f2 = (this.f_19796_.m_188501_() - 0.5F) * this.m_20205_();

			f_19853_.m_7106_(ParticleTypes.f_123813_, this.m_20185_() + f, this.m_20186_() + f1, this.m_20189_() + f2, 0, 0, 0);
			f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + f, this.m_20186_() + f1, this.m_20189_() + f2, 0, 0, 0);
			f_19853_.m_7106_(ParticleTypes.f_123762_, this.m_20185_() + f, this.m_20186_() + f1, this.m_20189_() + f2, 0, 0, 0);
			f_19853_.m_7106_(ParticleTypes.f_123756_, this.m_20185_() + f, this.m_20186_() + f1, this.m_20189_() + f2, 0, 0, 0);
		}

	}

}
