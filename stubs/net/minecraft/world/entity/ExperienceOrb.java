// Stand-in for the host (1.17+ ExperienceOrb): the same experience orb under 1.17+ names.
package net.minecraft.world.entity;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.World;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends EntityXPOrb {
    public ExperienceOrb(World world, double x, double y, double z, int value) { super(world, x, y, z, value); }

    /** Drops the amount at the position as orbs of the vanilla sizes. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int size = func_70527_a(amount);
            amount -= size;
            level.func_72838_d(new ExperienceOrb(level, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, size));
        }
    }
}
