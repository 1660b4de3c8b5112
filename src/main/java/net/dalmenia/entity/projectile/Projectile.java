/*
 * Subclasses the platform's projectile base class, passing the entity type and world straight to
 * its constructor.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class Projectile extends net.minecraft.world.entity.projectile.Projectile
{
	public Projectile(EntityType<?> pType, World pLevel) {
		super(pType, pLevel);
	}
}
