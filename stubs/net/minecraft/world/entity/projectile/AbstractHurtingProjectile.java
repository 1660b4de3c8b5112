// Stand-in for the host (1.17+ AbstractHurtingProjectile): the same accelerating fireball under 1.17+ names.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * Each constructor passes its arguments unchanged to the matching EntityFireball constructor.
 */
public abstract class AbstractHurtingProjectile extends EntityFireball {
    protected AbstractHurtingProjectile(EntityType<?> type, World world) { super(type, world); }
    protected AbstractHurtingProjectile(World world) { super(world); }
    protected AbstractHurtingProjectile(World world, EntityLivingBase shooter, double ax, double ay, double az) { super(world, shooter, ax, ay, az); }
}
