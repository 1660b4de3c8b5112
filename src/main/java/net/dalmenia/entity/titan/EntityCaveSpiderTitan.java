/*
 * Makes a cave spider variant of the spider titan: it keeps EntitySpiderTitan's behaviour and
 * changes only its attributes, target filter, name key, hitbox and which entities it refuses to
 * attack.
 */
package net.dalmenia.entity.titan;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.minion.EntityCaveSpiderTitanMinion;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

/**
 * Cave spider titan: the spider titan at 0.7 of its size, with cave spider minions.
 */
public class EntityCaveSpiderTitan extends EntitySpiderTitan {

	public EntityCaveSpiderTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
	}

	public EntityCaveSpiderTitan(World level) {
		this(TheTitansNeoEntities.CAVE_SPIDER_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the spider titan's builder and adds this titan's own three values on top of
		// it.
		return EntitySpiderTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 8000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 90.0D)
				.add(SharedMonsterAttributes.field_188791_g, 6.0D);
	}

	@Override
	protected Predicate<EntityLivingBase> getTargetPredicate() {
		// Overrides the parent's hook so targeting uses the cave spider filter instead of the
		// spider titan's.
		return TheTitansNeoPredicateTargets.CaveSpiderTitan;
	}

	/**
	 * The key TheTitansNeoMinions maps to this titan's minions.
	 */
	@Override
	public String func_70005_c_() {
		return "entity.thetitans.cave_spider_titan";
	}

	/**
	 * This works out to 15.68 wide by 10.08 tall, from the spider titan's 22.4 by 14.4.
	 */
	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// RenderCaveSpiderTitan draws the spider model at 0.7 of the spider titan's scale.
		return EntityDimensions.scalable(22.4F * 0.7F, 14.4F * 0.7F);
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// The parent's check still applies; this adds only its own minion type, so those minions
		// are never valid targets.
		return super.canAttackEntity(entity) && !(entity instanceof EntityCaveSpiderTitanMinion);
	}
}
