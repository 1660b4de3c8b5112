// Stand-in for the host (1.17+ ThrownPotion): the same splash potion under 1.17+ names.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.world.World;

public class ThrownPotion extends EntityPotion {
    public ThrownPotion(World world, EntityLivingBase thrower) { super(world, thrower); }
}
