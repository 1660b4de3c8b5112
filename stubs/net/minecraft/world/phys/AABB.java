// Stand-in for the host (1.17+ AABB): the same box as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.world.phys;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class AABB extends AxisAlignedBB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        super(x1, y1, z1, x2, y2, z2);
        f_82288_ = minX; f_82289_ = minY; f_82290_ = minZ; f_82291_ = maxX; f_82292_ = maxY; f_82293_ = maxZ;
    }
    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }

    public static AABB of(AxisAlignedBB b) { return b instanceof AABB a ? a : new AABB(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ); }
    public AABB m_82377_(double x, double y, double z) { return func_72314_b(x, y, z); }
    public AABB inflate(double x, double y, double z) { return func_72314_b(x, y, z); }
    public AABB inflate(double v) { return func_186662_g(v); }
    public AABB m_82386_(double x, double y, double z) { return func_72317_d(x, y, z); }
    public AABB move(double x, double y, double z) { return func_72317_d(x, y, z); }
}
