// Stand-in for the host (1.12 EntityLightningBolt): on its first tick it strikes living entities within three
// blocks for 5 lightning damage and sets them alight; it is gone two ticks later.
package net.minecraft.entity.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class EntityLightningBolt extends net.minecraft.world.entity.Entity {
    private boolean effectOnly;
    private int life = 2;

    public EntityLightningBolt(EntityType<? extends EntityLightningBolt> type, World world) { super(type, world); }
    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
        super(world);
        this.effectOnly = effectOnly;
        func_70107_b(x, y, z);
    }

    @Override protected void hostTick() {
        super.hostTick();
        if (field_70173_aa == 1 && !effectOnly && !field_70170_p.field_72995_K) {
            for (EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_72314_b(3.0D, 6.0D, 3.0D))) {
                e.func_70097_a(DamageSource.field_180137_b, 5.0F);
                e.func_70015_d(8);
            }
        }
        if (--life < 0) func_70106_y();
    }
}
