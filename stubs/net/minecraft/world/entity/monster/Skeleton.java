// Stand-in for the host (1.17+ Skeleton): the same skeleton under 1.17+ names.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class Skeleton extends EntitySkeleton {
    public Skeleton(EntityType<? extends Skeleton> type, World world) { super(type, world); }
    public Skeleton(World world) { super(world); }
}
