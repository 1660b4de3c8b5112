// Stand-in for the host (1.17+ Villager): the same villager under 1.17+ names.
package net.minecraft.world.entity.npc;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class Villager extends EntityVillager {
    public Villager(EntityType<? extends Villager> type, World world) { super(type, world); }
    public Villager(World world) { super(world); }
}
