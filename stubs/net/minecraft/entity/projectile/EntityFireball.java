// Stand-in for the host (1.12 EntityFireball): a fireball that flies by its motion, speeds up by its acceleration
// and slows by its motion factor each tick, burns while it flies and is gone once its shooter is dead. Its hits
// reach onHitEntity / onHitBlock, which hand on to the 1.12 impact func_70227_a (nothing at this level).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public abstract class EntityFireball extends Projectile {
    public EntityLivingBase field_70235_a;
    public double field_70232_b, field_70233_c, field_70230_d;

    protected EntityFireball(EntityType<?> type, World world) { super(type, world); if (getType() == null) func_70105_a(1.0F, 1.0F); }
    protected EntityFireball(World world) { super(world); if (getType() == null) func_70105_a(1.0F, 1.0F); }
    /** Starts at the shooter, accelerating along the direction at 0.1 a tick. */
    protected EntityFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        this(world);
        m_5602_(shooter);
        func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        double d = Math.sqrt(ax * ax + ay * ay + az * az);
        if (d > 0.0D) {
            field_70232_b = ax / d * 0.1D;
            field_70233_c = ay / d * 0.1D;
            field_70230_d = az / d * 0.1D;
        }
    }

    @Override public Entity m_37282_() { return field_70235_a != null ? field_70235_a : super.m_37282_(); }
    @Override public void m_5602_(net.minecraft.entity.Entity owner) {
        super.m_5602_(owner);
        field_70235_a = owner instanceof EntityLivingBase l ? l : null;
    }

    protected boolean shouldBurn() { return true; }
    /** 1.12 getMotionFactor: the share of its motion the fireball keeps each tick. */
    protected float func_82341_c() { return 0.95F; }

    @Override protected void hostTick() {
        if (!field_70170_p.field_72995_K && field_70235_a != null && field_70235_a.field_70128_L) {
            func_70106_y();
            return;
        }
        super.hostTick();
        if (shouldBurn()) func_70015_d(1);
        updateLeftOwner();
        HitResult hit = traceFlight();
        if (hit != null) m_6532_(hit);
        if (field_70128_L) return;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        float f = func_82341_c();
        field_70159_w = (field_70159_w + field_70232_b) * f;
        field_70181_x = (field_70181_x + field_70233_c) * f;
        field_70179_y = (field_70179_y + field_70230_d) * f;
    }

    @Override protected void onHitEntity(RayTraceResult result) { func_70227_a(result); }
    @Override protected void onHitBlock(RayTraceResult result) { func_70227_a(result); }
    /** 1.12 onImpact. */
    protected void func_70227_a(RayTraceResult result) { }
}
