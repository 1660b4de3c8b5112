// Stand-in for the host (1.12 Vec3d): an immutable vector.
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a, field_72448_b, field_72449_c;
    public final double x, y, z;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = this.x = x;
        this.field_72448_b = this.y = y;
        this.field_72449_c = this.z = z;
    }

    public Vec3d func_178787_e(Vec3d o) { return new Vec3d(x + o.x, y + o.y, z + o.z); }
    public Vec3d func_178788_d(Vec3d o) { return new Vec3d(x - o.x, y - o.y, z - o.z); }
    public Vec3d func_186678_a(double f) { return new Vec3d(x * f, y * f, z * f); }
    public double func_72433_c() { return Math.sqrt(x * x + y * y + z * z); }
    public Vec3d func_72432_b() { double l = func_72433_c(); return l < 1.0E-4 ? new Vec3d(0, 0, 0) : new Vec3d(x / l, y / l, z / l); }
    public double func_72438_d(Vec3d o) { return func_178788_d(o).func_72433_c(); }
    public double func_72436_e(Vec3d o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
