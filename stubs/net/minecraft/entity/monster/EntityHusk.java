// Stand-in for the host (1.12 EntityHusk): a zombie.
package net.minecraft.entity.monster;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Its hits cause no hunger here, unlike the 1.12 husk.
 */
public class EntityHusk extends Zombie {
    public EntityHusk(EntityType<? extends EntityHusk> type, World world) { super(type, world); }
    public EntityHusk(World world) { super(world); }
}
