// Stand-in for the host (1.12 EntityStray): a skeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class EntityStray extends AbstractSkeleton {
    public EntityStray(EntityType<? extends EntityStray> type, World world) { super(type, world); }
    public EntityStray(World world) { super(world); }
}
