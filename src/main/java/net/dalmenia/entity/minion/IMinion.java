package net.dalmenia.entity.minion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.entity.titan.EntityTitan;

/**
 * A titan's minion. Every IMinion is also an EntityLiving; the minion AI casts it without a check.
 */
public interface IMinion {

	int getMinionTypeInt();

	void setMinionType(int minionType);

	/**
	 * The stored id is mapped with byId, since ids and ordinals differ from GUARDIAN on.
	 */
	default EnumMinionType getMinionType() {
		return EnumMinionType.byId(getMinionTypeInt());
	}

	/**
	 * The bound is exclusive, so a random type always has an id below TEMPLAR's.
	 */
	default void setRandomMinionType() {
		setMinionType(((Entity) this).field_70146_Z.nextInt(EnumMinionType.TEMPLAR.getId()));
	}

	EntityTitan getMaster();

	void setMaster(EntityTitan master);

	/**
	 * Minions that heal nothing have no ward.
	 */
	default EntityLivingBase getEntityToHeal() {
		return null;
	}

	/**
	 * Minions keep their ward under either type. Each default hands the ward on to the overload the
	 * minion declares itself; a minion that declares neither keeps no ward.
	 */
	default void setEntityToHeal(EntityLivingBase entity) {
		if ((entity == null || entity instanceof LivingEntity) && declaresSetEntityToHeal(this, LivingEntity.class)) {
			setEntityToHeal((LivingEntity) entity);
		}
	}

	default void setEntityToHeal(LivingEntity entity) {
		if (declaresSetEntityToHeal(this, EntityLivingBase.class)) {
			setEntityToHeal((EntityLivingBase) entity);
		}
	}

	/**
	 * Re-reads the attribute base values for the current type. Minions without ranks have none to
	 * change.
	 */
	default void refreshAttributes() {
	}

	/**
	 * The minion's own rule, used while it has no master: a living entity other than itself that is
	 * alive and outside the titan team.
	 */
	default boolean canAttackEntity(Entity entity) {
		if (entity == this || !(entity instanceof EntityLivingBase)) {
			return false;
		}
		EntityLivingBase living = (EntityLivingBase) entity;
		return living.func_70089_S() && !isTitanTeamEntity(living);
	}

	/**
	 * The same rule for a new attack target; with allowNull, clearing the target (null) is always
	 * allowed.
	 */
	default boolean canAttackEntity(Entity entity, boolean allowNull) {
		return entity == null ? allowNull : canAttackEntity(entity);
	}

	/**
	 * The titan team is every minion and every titan but the golem titans, which fight on the
	 * players' side.
	 */
	static boolean isTitanTeamEntity(EntityLivingBase entity) {
		return entity instanceof IMinion
				|| entity instanceof EntityTitan && !(entity instanceof EntityIronGolemTitan) && !(entity instanceof EntitySnowGolemTitan);
	}

	/**
	 * Damage comes from the titan team when its attacker, or the entity that dealt it directly, is a
	 * member.
	 */
	static boolean isTitanTeamDamageSource(DamageSource source) {
		if (source == null) {
			return false;
		}
		Entity attacker = source.func_76346_g();
		Entity direct = source.func_76364_f();
		return attacker instanceof EntityLivingBase && isTitanTeamEntity((EntityLivingBase) attacker)
				|| direct instanceof EntityLivingBase && isTitanTeamEntity((EntityLivingBase) direct);
	}

	private static boolean declaresSetEntityToHeal(IMinion minion, Class<?> parameterType) {
		try {
			return minion.getClass().getMethod("setEntityToHeal", parameterType).getDeclaringClass() != IMinion.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
