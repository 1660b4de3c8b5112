// Stand-in for the host (1.17+ AABB): the same box as the 1.12 class it extends.
package net.minecraft.world.phys;

import net.minecraft.util.math.AxisAlignedBB;

public class AABB extends AxisAlignedBB {
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) { super(x1, y1, z1, x2, y2, z2); }

    public static AABB of(AxisAlignedBB b) { return b instanceof AABB a ? a : new AABB(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ); }
    @Override public AABB func_72314_b(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    @Override public AABB func_186662_g(double v) { return func_72314_b(v, v, v); }
    @Override public AABB func_72317_d(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public AABB m_82377_(double x, double y, double z) { return func_72314_b(x, y, z); }
    public AABB inflate(double v) { return func_186662_g(v); }
    public AABB m_82386_(double x, double y, double z) { return func_72317_d(x, y, z); }
}
