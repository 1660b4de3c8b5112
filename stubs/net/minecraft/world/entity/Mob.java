// Stand-in for the host (1.17+ Mob): the same mob as EntityLiving, which carries its 1.17+ names too.
package net.minecraft.world.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class Mob extends EntityLiving {
    protected Mob(EntityType<? extends Mob> type, World level) { super(type, level); }
    protected Mob(World world) { super(world); }
}
