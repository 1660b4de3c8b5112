// Stand-in for the host (1.12 EntityAIWander): an idle mob now and then walks to a random spot within ten blocks.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityLiving;

public class EntityAIWander extends EntityAIBase {
    private final EntityLiving mob;
    private final double speed;
    private double x, y, z;

    public EntityAIWander(EntityLiving mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        func_75248_a(1);
    }

    @Override public boolean func_75250_a() {
        Random random = mob.func_70681_au();
        if (random.nextInt(120) != 0) return false;
        x = mob.field_70165_t + random.nextInt(21) - 10;
        y = mob.field_70163_u + random.nextInt(15) - 7;
        z = mob.field_70161_v + random.nextInt(21) - 10;
        return true;
    }
    @Override public boolean func_75253_b() { return !mob.func_70661_as().func_75500_f(); }
    @Override public void func_75249_e() { mob.func_70661_as().func_75492_a(x, y, z, speed); }
}
