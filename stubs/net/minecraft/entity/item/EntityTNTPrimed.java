// Stand-in for the host (1.12 EntityTNTPrimed): lit TNT that falls and explodes with strength 4 when its
// 80-tick fuse runs out.
package net.minecraft.entity.item;

import net.minecraft.world.World;

public class EntityTNTPrimed extends net.minecraft.world.entity.Entity {
    private int fuse = 80;

    public EntityTNTPrimed(World world) { super(world); if (getType() == null) func_70105_a(0.98F, 0.98F); }

    @Override protected void hostTick() {
        super.hostTick();
        if (!func_189652_ae()) field_70181_x -= 0.04D;
        func_70091_d(net.minecraft.entity.MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D; field_70181_x *= 0.98D; field_70179_y *= 0.98D;
        if (--fuse <= 0) {
            func_70106_y();
            if (!field_70170_p.field_72995_K) field_70170_p.func_72876_a(this, field_70165_t, field_70163_u + field_70131_O / 16.0F, field_70161_v, 4.0F, true);
        }
    }
}
