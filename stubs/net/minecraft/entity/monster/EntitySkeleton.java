// Stand-in for the host (1.12 EntitySkeleton): a skeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * Only inherits the abstract skeleton's behaviour, without the 1.12 skeleton's own sounds and loot
 * table.
 */
public class EntitySkeleton extends AbstractSkeleton {
    public EntitySkeleton(EntityType<? extends EntitySkeleton> type, World world) { super(type, world); }
    public EntitySkeleton(World world) { super(world); }
}
