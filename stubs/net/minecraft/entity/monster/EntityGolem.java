// Stand-in for the host (1.12 EntityGolem): a creature of the base chain.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public abstract class EntityGolem extends EntityCreature {
    public EntityGolem(EntityType<? extends EntityGolem> type, World world) { super(type, world); }
    public EntityGolem(World world) { super(world); }
}
