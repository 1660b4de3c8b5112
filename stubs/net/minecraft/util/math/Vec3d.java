// Stand-in for the host (1.12 Vec3d): an immutable vector; its results are 1.17+ vectors too.
package net.minecraft.util.math;

import net.minecraft.world.phys.Vec3;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;
    public final double x, y, z;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = this.x = x;
        this.field_72448_b = this.y = y;
        this.field_72449_c = this.z = z;
    }

    public Vec3 func_72441_c(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 func_178787_e(Vec3d o) { return func_72441_c(o.x, o.y, o.z); }
    public Vec3 func_178786_a(double dx, double dy, double dz) { return func_72441_c(-dx, -dy, -dz); }
    public Vec3 func_178788_d(Vec3d o) { return func_178786_a(o.x, o.y, o.z); }
    public Vec3 func_186678_a(double f) { return new Vec3(x * f, y * f, z * f); }
    public double func_72433_c() { return Math.sqrt(x * x + y * y + z * z); }
    public Vec3 func_72432_b() { double l = func_72433_c(); return l < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(x / l, y / l, z / l); }
    public double func_72430_b(Vec3d o) { return x * o.x + y * o.y + z * o.z; }
    public double func_72438_d(Vec3d o) { return Math.sqrt(func_72436_e(o)); }
    public double func_72436_e(Vec3d o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    /**
     * Compares with ==, so 0.0 equals -0.0 and a NaN part never equals itself, unlike Minecraft's
     * Vec3d, which compares each part with Double.compare.
     */
    @Override public boolean equals(Object o) { return o instanceof Vec3d v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
