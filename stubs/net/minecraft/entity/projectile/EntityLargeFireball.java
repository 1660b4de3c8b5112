// Stand-in for the host (1.12 EntityLargeFireball): a ghast's fireball; its impact hurts the entity hit by 6 and
// explodes with its power, breaking blocks when mob griefing is on.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;

public class EntityLargeFireball extends AbstractHurtingProjectile {
    public int field_92057_e = 1;

    public EntityLargeFireball(World world) { super(world); }
    public EntityLargeFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) { super(world, shooter, ax, ay, az); }

    @Override protected void func_70227_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;
        if (result.field_72308_g != null) {
            result.field_72308_g.func_70097_a(DamageSource.func_76362_a(this, field_70235_a), 6.0F);
        }
        boolean griefing = field_70170_p.func_82736_K().func_82766_b("mobGriefing");
        field_70170_p.func_72885_a(null, field_70165_t, field_70163_u, field_70161_v, field_92057_e, griefing, griefing);
        func_70106_y();
    }
}
