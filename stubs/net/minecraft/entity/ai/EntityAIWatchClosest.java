// Stand-in for the host (1.12 EntityAIWatchClosest): now and then a mob watches the closest entity of a kind within
// a distance for a while.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving mob;
    private final Class<? extends Entity> watchedClass;
    private final float maxDistance;
    private Entity closest;
    private int lookTime;

    public EntityAIWatchClosest(EntityLiving mob, Class<? extends Entity> watchedClass, float maxDistance) {
        this.mob = mob;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
        func_75248_a(2);
    }

    @Override public boolean func_75250_a() {
        if (mob.func_70681_au().nextFloat() >= 0.02F) return false;
        // This stub keeps the attack target; 1.12 overwrites it with the result of the nearby
        // search, so it watches the closest matching entity even while attacking.
        closest = mob.func_70638_az();
        if (closest == null) {
            double best = Double.MAX_VALUE;
            for (Entity e : mob.field_70170_p.func_72872_a(watchedClass, mob.func_174813_aQ().func_72314_b(maxDistance, 3.0D, maxDistance))) {
                double d = mob.func_70068_e(e);
                if (e != mob && d < best) { best = d; closest = e; }
            }
        }
        return closest != null;
    }
    @Override public boolean func_75253_b() {
        return closest.func_70089_S() && mob.func_70068_e(closest) <= maxDistance * maxDistance && lookTime > 0;
    }
    @Override public void func_75249_e() { lookTime = 40 + mob.func_70681_au().nextInt(40); }
    @Override public void func_75251_c() { closest = null; }
    @Override public void func_75246_d() {
        mob.func_70671_ap().func_75650_a(closest.field_70165_t, closest.field_70163_u + closest.func_70047_e(), closest.field_70161_v, mob.getHeadRotSpeed(), mob.func_70646_bf());
        lookTime--;
    }
}
