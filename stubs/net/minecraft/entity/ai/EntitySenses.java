// Stand-in for the host (1.12 EntitySenses): what a mob can see.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses {
    private final EntityLiving mob;

    public EntitySenses(EntityLiving mob) { this.mob = mob; }

    public boolean func_75522_a(Entity other) { return mob.func_70685_l(other); }
}
