// Stand-in for the host (1.17+ SmallFireball): the same small fireball under 1.17+ names.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.world.World;

public class SmallFireball extends EntitySmallFireball {
    public SmallFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) { super(world, shooter, ax, ay, az); }
}
