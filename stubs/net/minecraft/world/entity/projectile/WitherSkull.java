// Stand-in for the host (1.17+ WitherSkull): the same skull under 1.17+ names.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityWitherSkull;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * Both constructors pass their arguments straight to EntityWitherSkull.
 */
public class WitherSkull extends EntityWitherSkull {
    public WitherSkull(EntityType<?> type, World world) { super(type, world); }
    public WitherSkull(World world, EntityLivingBase shooter, double ax, double ay, double az) { super(world, shooter, ax, ay, az); }
}
