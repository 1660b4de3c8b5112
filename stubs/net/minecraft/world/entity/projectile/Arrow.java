// Stand-in for the host (1.17+ Arrow): the same arrow under 1.17+ names.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class Arrow extends EntityArrow {
    public Arrow(EntityType<?> type, World world) { super(type, world); }
    public Arrow(World world) { super(world); }
}
