// Stand-in for the host (1.12 EntityCreature): a mob that walks to its goals; the behaviour is the mob's.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public abstract class EntityCreature extends Mob {
    protected EntityCreature(EntityType<? extends EntityCreature> type, World world) { super(type, world); }
    protected EntityCreature(World world) { super(world); }

    /** How much the mob likes to walk to a position; the plain mob has no preference. */
    public float m_5610_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.LevelReader level) { return 0.0F; }
}
