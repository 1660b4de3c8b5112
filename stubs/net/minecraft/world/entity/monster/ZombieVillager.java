// Stand-in for the host (1.17+ ZombieVillager): a zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * Unlike the game's, this has no villager data and no curing.
 */
public class ZombieVillager extends Zombie {
    public ZombieVillager(EntityType<? extends ZombieVillager> type, World world) { super(type, world); }
    public ZombieVillager(World world) { super(world); }
}
