// Stand-in for the host (1.12 BlockPos): an immutable block position; its results are 1.17+ positions too.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos {
    public static final BlockPos field_177992_a = new net.minecraft.core.BlockPos(0, 0, 0);
    /**
     * The coordinates are held here, while the 1.12 class keeps them in its Vec3i parent.
     */
    protected final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos(double x, double y, double z) { this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }
    public BlockPos(Entity e) { this(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public BlockPos(Vec3d v) { this(v.x, v.y, v.z); }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    /**
     * Always makes a new position, even for a zero offset, where the 1.12 class returns itself.
     */
    public net.minecraft.core.BlockPos func_177982_a(int dx, int dy, int dz) { return new net.minecraft.core.BlockPos(x + dx, y + dy, z + dz); }
    public net.minecraft.core.BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
    public net.minecraft.core.BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
    public net.minecraft.core.BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
    public net.minecraft.core.BlockPos func_177979_c(int n) { return func_177982_a(0, -n, 0); }
    public net.minecraft.core.BlockPos func_177972_a(EnumFacing f) { return func_177982_a(f.func_82601_c(), f.func_96559_d(), f.func_82599_e()); }
    public double func_177954_c(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double func_177951_i(BlockPos o) { return func_177954_c(o.x, o.y, o.z); }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
