package net.dalmenia.entity.titan;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.loader.TheTitansNeoEntities;

/**
 * The spirit of a titan: a plain living entity with no model of its own (RenderTitanSpirit). Like
 * the titans it is spared by the death effect (MobEffectDeath).
 */
public class EntityTitanSpirit extends EntityLiving {

	public EntityTitanSpirit(EntityType<? extends EntityTitanSpirit> entityType, World level) {
		super(entityType, level);
	}

	public EntityTitanSpirit(World level) {
		this(TheTitansNeoEntities.TITAN_SPIRIT.get(), level);
	}
}
