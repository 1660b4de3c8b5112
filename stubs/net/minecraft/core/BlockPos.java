// Stand-in for the host (1.17+ BlockPos): the same position as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.core;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class BlockPos extends net.minecraft.util.math.BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    /**
     * The 1.17+ class has no constructor from an entity; this one is the 1.12 form.
     */
    public BlockPos(Entity e) { super(e); }
    public BlockPos(Vec3d v) { super(v); }

    public BlockPos offset(int dx, int dy, int dz) { return func_177982_a(dx, dy, dz); }
    public BlockPos above() { return func_177984_a(); }
    public BlockPos above(int n) { return func_177981_b(n); }
    public BlockPos m_7495_() { return func_177977_b(); }
    public BlockPos below() { return func_177977_b(); }
    public BlockPos below(int n) { return func_177979_c(n); }
    public BlockPos m_121945_(Direction d) { return func_177982_a(d.m_122429_(), d.m_122430_(), d.m_122431_()); }
    public BlockPos relative(Direction d) { return m_121945_(d); }
    public double distSqr(BlockPos o) { return func_177951_i(o); }
}
