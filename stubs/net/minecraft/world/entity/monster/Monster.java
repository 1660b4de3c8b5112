// Stand-in for the host (1.17+ Monster): the same hostile mob under 1.17+ names.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public abstract class Monster extends EntityMob {
    protected Monster(EntityType<? extends Monster> type, World world) { super(type, world); }
    protected Monster(World world) { super(world); }
}
