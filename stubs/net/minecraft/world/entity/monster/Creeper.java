// Stand-in for the host (1.17+ Creeper): the same creeper under 1.17+ names.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class Creeper extends EntityCreeper {
    public Creeper(EntityType<? extends Creeper> type, World world) { super(type, world); }
    public Creeper(World world) { super(world); }
}
