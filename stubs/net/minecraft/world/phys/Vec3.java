// Stand-in for the host (1.17+ Vec3): the same vector as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.world.phys;

import net.minecraft.util.math.Vec3d;

public class Vec3 extends Vec3d {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public static final Vec3 ZERO = f_82478_;
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        super(x, y, z);
        this.f_82479_ = x; this.f_82480_ = y; this.f_82481_ = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return func_72441_c(dx, dy, dz); }
    public Vec3 add(Vec3d o) { return func_178787_e(o); }
    public Vec3 subtract(Vec3d o) { return func_178788_d(o); }
    public Vec3 m_82490_(double f) { return func_186678_a(f); }
    public Vec3 scale(double f) { return func_186678_a(f); }
    public Vec3 m_82542_(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public Vec3 multiply(double fx, double fy, double fz) { return m_82542_(fx, fy, fz); }
    public Vec3 m_82541_() { return func_72432_b(); }
    public Vec3 normalize() { return func_72432_b(); }
    public double length() { return func_72433_c(); }
    public double m_82556_() { return x * x + y * y + z * z; }
    public double lengthSqr() { return m_82556_(); }
    public double dot(Vec3d o) { return func_72430_b(o); }
    public double distanceTo(Vec3d o) { return func_72438_d(o); }
}
