// Stand-in for the host (1.17+ ThrowableProjectile): a thrown projectile that flies with drag and gravity and
// hands its first hit to onHit.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.HitResult;

public abstract class ThrowableProjectile extends Projectile {
    /**
     * The real class slows a projectile in water to 0.8 of its speed per tick; this stub always
     * keeps 0.99 and ignores water.
     */
    protected ThrowableProjectile(EntityType<?> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.25F, 0.25F); }
    protected ThrowableProjectile(World world) { super(world); if (getType() == null) func_70105_a(0.25F, 0.25F); }
    /** Starts at the thrower's eyes. */
    protected ThrowableProjectile(World world, EntityLivingBase thrower) {
        this(world);
        m_5602_(thrower);
        func_70107_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
    }

    protected float getGravity() { return 0.03F; }

    @Override protected void hostTick() {
        super.hostTick();
        updateLeftOwner();
        HitResult hit = traceFlight();
        if (hit != null) m_6532_(hit);
        if (field_70128_L) return;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D; field_70181_x *= 0.99D; field_70179_y *= 0.99D;
        if (!func_189652_ae()) field_70181_x -= getGravity();
    }
}
