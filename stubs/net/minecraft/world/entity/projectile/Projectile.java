// Stand-in for the host (1.17+ Projectile): an owned projectile. Each tick its flight segment is traced against the
// blocks and the boxes of the entities it may hit (not its owner until it has left the owner's box); the first
// hit goes to onHit (m_6532_), which hands an entity hit to m_5790_ / onHitEntity and a block hit to m_8060_ /
// onHitBlock.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<?> type, World world) { super(type, world); }
    protected Projectile(World world) { super(world); }

    public Entity m_37282_() { return owner; }
    public net.minecraft.entity.Entity getOwner() { return m_37282_(); }
    public void m_5602_(net.minecraft.entity.Entity owner) { this.owner = owner instanceof Entity e ? e : null; }
    public void setOwner(net.minecraft.entity.Entity owner) { m_5602_(owner); }

    /** The owner stays out of reach until the projectile's box has left the owner's, grown by one. */
    protected void updateLeftOwner() {
        Entity o = m_37282_();
        if (!leftOwner) leftOwner = o == null || !o.func_174813_aQ().func_186662_g(1.0D).func_72326_a(func_174813_aQ());
    }

    protected boolean m_5603_(Entity target) {
        return target.func_70089_S() && target.func_70067_L() && !target.field_70145_X && (leftOwner || target != m_37282_());
    }

    /** The first block or hittable entity on the segment from the position along the motion, or null. */
    protected HitResult traceFlight() {
        Vec3 from = new Vec3(field_70165_t, field_70163_u, field_70161_v);
        Vec3 to = new Vec3(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        HitResult hit = null;
        RayTraceResult block = field_70170_p.func_72933_a(from, to);
        if (block != null) {
            to = new Vec3(block.field_72307_f.x, block.field_72307_f.y, block.field_72307_f.z);
            hit = blockHit(block);
        }
        double best = Double.MAX_VALUE;
        AxisAlignedBB sweep = func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_186662_g(1.0D);
        for (net.minecraft.entity.Entity e : field_70170_p.func_72839_b(this, sweep)) {
            if (!(e instanceof Entity target) || !m_5603_(target)) continue;
            double t = intercept(e.func_174813_aQ().func_186662_g(0.3D), from, to);
            if (t >= 0.0D && t < best) {
                best = t;
                hit = new EntityHitResult(e, new Vec3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t));
            }
        }
        return hit;
    }

    /** Where along the segment (0 to 1) it enters the box, or -1 when it misses or starts inside (as the game's clip). */
    private static double intercept(AxisAlignedBB b, Vec3d from, Vec3d to) {
        double[] f = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] min = {b.minX, b.minY, b.minZ}, max = {b.maxX, b.maxY, b.maxZ};
        double t0 = -Double.MAX_VALUE, t1 = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (f[i] < min[i] || f[i] > max[i]) return -1.0D;
                continue;
            }
            double a = (min[i] - f[i]) / d[i], c = (max[i] - f[i]) / d[i];
            t0 = Math.max(t0, Math.min(a, c));
            t1 = Math.min(t1, Math.max(a, c));
            if (t0 > t1) return -1.0D;
        }
        return t0 < 0.0D ? -1.0D : t0;
    }

    private static BlockHitResult blockHit(RayTraceResult r) {
        net.minecraft.util.math.BlockPos p = r.func_178782_a();
        return new BlockHitResult(new Vec3(r.field_72307_f.x, r.field_72307_f.y, r.field_72307_f.z), Direction.values()[r.field_178784_b.ordinal()], new BlockPos(p.getX(), p.getY(), p.getZ()), false);
    }

    /** A 1.12 trace result seen as a 1.17+ one. */
    protected static HitResult asHit(RayTraceResult r) {
        if (r instanceof HitResult h) return h;
        if (r.field_72308_g != null) return new EntityHitResult(r.field_72308_g, new Vec3(r.field_72307_f.x, r.field_72307_f.y, r.field_72307_f.z));
        return blockHit(r);
    }

    protected void m_6532_(HitResult result) {
        if (result.field_72313_a == RayTraceResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.field_72313_a == RayTraceResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }
    protected void m_5790_(EntityHitResult result) { onHitEntity(result); }
    protected void m_8060_(BlockHitResult result) { onHitBlock(result); }
    protected void onHitEntity(RayTraceResult result) { }
    protected void onHitBlock(RayTraceResult result) { }

    /** Aims the motion along the direction at the speed, spread by the inaccuracy. */
    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy) { m_6686_(x, y, z, speed, inaccuracy); }
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) { shoot(x, y, z, speed, inaccuracy); }
    public void shoot(double x, double y, double z, float speed, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-7D) return;
        x = x / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        y = y / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        z = z / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        field_70159_w = x * speed; field_70181_x = y * speed; field_70179_y = z * speed;
        double h = Math.sqrt(x * x + z * z);
        field_70126_B = field_70177_z = (float) (Math.atan2(x, z) * (180.0D / Math.PI));
        field_70127_C = field_70125_A = (float) (Math.atan2(y, h) * (180.0D / Math.PI));
    }

    /** Shoots along the given pitch and yaw, adding the shooter's own motion. */
    public void func_184538_a(net.minecraft.entity.Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
        m_37251_(shooter, pitch, yaw, roll, speed, inaccuracy);
    }
    public void m_37251_(net.minecraft.entity.Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
        shootFromRotation(shooter, pitch, yaw, roll, speed, inaccuracy);
    }
    public void shootFromRotation(net.minecraft.entity.Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
        float x = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
        float y = -MathHelper.func_76126_a((pitch + roll) * 0.017453292F);
        float z = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
        m_6686_(x, y, z, speed, inaccuracy);
        field_70159_w += shooter.field_70159_w;
        field_70179_y += shooter.field_70179_y;
        if (!shooter.field_70122_E) field_70181_x += shooter.field_70181_x;
    }
}
