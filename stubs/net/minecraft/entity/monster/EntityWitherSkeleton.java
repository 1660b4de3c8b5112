// Stand-in for the host (1.12 EntityWitherSkeleton): a wither skeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitherSkeleton extends AbstractSkeleton {
    public EntityWitherSkeleton(World world) { super(world); func_70105_a(0.7F, 2.4F); }
}
