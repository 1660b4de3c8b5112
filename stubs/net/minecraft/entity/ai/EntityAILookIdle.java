// Stand-in for the host (1.12 EntityAILookIdle): now and then a mob looks around in a random direction for a while.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    private final EntityLiving mob;
    private double lookX, lookZ;
    private int idleTime;

    public EntityAILookIdle(EntityLiving mob) {
        this.mob = mob;
        func_75248_a(3);
    }

    @Override public boolean func_75250_a() { return mob.func_70681_au().nextFloat() < 0.02F; }
    @Override public boolean func_75253_b() { return idleTime >= 0; }
    @Override public void func_75249_e() {
        double angle = Math.PI * 2.0D * mob.func_70681_au().nextDouble();
        lookX = Math.cos(angle);
        lookZ = Math.sin(angle);
        idleTime = 20 + mob.func_70681_au().nextInt(20);
    }
    @Override public void func_75246_d() {
        idleTime--;
        mob.func_70671_ap().func_75650_a(mob.field_70165_t + lookX, mob.field_70163_u + mob.func_70047_e(), mob.field_70161_v + lookZ, mob.getHeadRotSpeed(), mob.func_70646_bf());
    }
}
