// Stand-in for the host (1.17+ Vec3): the same vector as the 1.12 class it extends.
package net.minecraft.world.phys;

import net.minecraft.util.math.Vec3d;

public class Vec3 extends Vec3d {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public static final Vec3 ZERO = f_82478_;

    public Vec3(double x, double y, double z) { super(x, y, z); }

    public Vec3 m_82490_(double f) { return new Vec3(x * f, y * f, z * f); }
    public Vec3 m_82541_() { Vec3d n = func_72432_b(); return new Vec3(n.x, n.y, n.z); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 scale(double f) { return m_82490_(f); }
    public double length() { return func_72433_c(); }
}
