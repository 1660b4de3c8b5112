// Stand-in for the host (1.17+ Zombie): the same zombie under 1.17+ names, and its spawn data.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;

public class Zombie extends EntityZombie {
    public Zombie(EntityType<? extends Zombie> type, World world) { super(type, world); }
    public Zombie(World world) { super(world); }

    public static class ZombieGroupData implements SpawnGroupData {
        public final boolean isBaby, canSpawnJockey;

        public ZombieGroupData(boolean isBaby, boolean canSpawnJockey) { this.isBaby = isBaby; this.canSpawnJockey = canSpawnJockey; }
    }
}
