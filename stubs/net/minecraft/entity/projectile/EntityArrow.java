// Stand-in for the host (1.12 EntityArrow): an arrow that flies with gravity and drag, hurts the first entity it
// meets by its base damage times its speed (more when critical), knocks it back by its knockback and sticks where
// it meets a block. Its hit enters at func_184549_a and goes on to the 1.17+ hooks.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public abstract class EntityArrow extends Projectile {
    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    private double damage = 2.0D;
    private boolean crit;
    private int knockback;
    private boolean inGround;
    private net.minecraft.util.math.BlockPos stuckIn;
    private int ticksInGround;

    protected EntityArrow(EntityType<?> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.5F, 0.5F); }
    protected EntityArrow(World world) { super(world); if (getType() == null) func_70105_a(0.5F, 0.5F); }

    public void m_36781_(double damage) { setBaseDamage(damage); }
    public void setBaseDamage(double damage) { this.damage = damage; }
    public double getBaseDamage() { return damage; }
    public void m_36762_(boolean crit) { setCritArrow(crit); }
    public void setCritArrow(boolean crit) { this.crit = crit; }
    public void setKnockback(int knockback) { m_36735_(knockback); }
    public void m_36735_(int knockback) { this.knockback = knockback; }

    @Override protected void hostTick() {
        super.hostTick();
        if (inGround) {
            if (field_70170_p.func_175623_d(stuckIn)) {
                inGround = false;
                field_70159_w *= field_70146_Z.nextFloat() * 0.2F;
                field_70181_x *= field_70146_Z.nextFloat() * 0.2F;
                field_70179_y *= field_70146_Z.nextFloat() * 0.2F;
                ticksInGround = 0;
            } else {
                if (!field_70170_p.field_72995_K && ++ticksInGround >= 1200) func_70106_y();
                return;
            }
        }
        updateLeftOwner();
        RayTraceResult hit = traceFlight();
        if (hit != null) func_184549_a(hit);
        if (field_70128_L || inGround) return;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        float h = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
        field_70177_z = (float) (MathHelper.func_181159_b(field_70159_w, field_70179_y) * (180.0D / Math.PI));
        field_70125_A = (float) (MathHelper.func_181159_b(field_70181_x, h) * (180.0D / Math.PI));
        field_70159_w *= 0.99D; field_70181_x *= 0.99D; field_70179_y *= 0.99D;
        if (!func_189652_ae()) field_70181_x -= 0.05D;
    }

    /** 1.12 onHit: handed on to the 1.17+ dispatch. */
    protected void func_184549_a(RayTraceResult result) { m_6532_(asHit(result)); }

    /** The hit entity takes the base damage times the speed, rounded up; a refused hit bounces the arrow back. */
    @Override protected void m_5790_(EntityHitResult result) {
        Entity target = result.field_72308_g;
        float speed = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
        int amount = MathHelper.func_76143_f(speed * damage);
        if (crit) amount += field_70146_Z.nextInt(amount / 2 + 2);
        Entity owner = m_37282_();
        if (func_70027_ad()) target.func_70015_d(5);
        DamageSource source = DamageSource.func_76353_a(this, owner == null ? this : owner);
        if (target.func_70097_a(source, amount)) {
            if (target instanceof EntityLivingBase living) doKnockback(living, source);
            if (!field_70170_p.field_72995_K) func_70106_y();
        } else {
            field_70159_w *= -0.1D; field_70181_x *= -0.1D; field_70179_y *= -0.1D;
            field_70177_z += 180.0F;
        }
        super.m_5790_(result);
    }

    protected void doKnockback(EntityLivingBase target, DamageSource source) {
        doKnockback((LivingEntity) target, net.minecraft.world.damagesource.DamageSource.of(source));
    }
    /** The knockback pushes the target along the arrow's horizontal motion, less by its knockback resistance. */
    protected void doKnockback(LivingEntity target, net.minecraft.world.damagesource.DamageSource source) {
        if (knockback <= 0) return;
        double resist = Math.max(0.0D, 1.0D - target.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e());
        double h = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
        if (h > 0.0D) target.func_70024_g(field_70159_w / h * knockback * 0.6D * resist, 0.1D, field_70179_y / h * knockback * 0.6D * resist);
    }

    /** The arrow stops at the point it met and stays in the block until the block is gone. */
    @Override protected void m_8060_(BlockHitResult result) {
        stuckIn = result.func_178782_a();
        func_70107_b(result.field_72307_f.x, result.field_72307_f.y, result.field_72307_f.z);
        field_70159_w = field_70181_x = field_70179_y = 0.0D;
        inGround = true;
        crit = false;
        super.m_8060_(result);
    }
}
