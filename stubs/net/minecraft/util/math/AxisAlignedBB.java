// Stand-in for the host (1.12 AxisAlignedBB): an immutable box; its results are 1.17+ boxes too.
package net.minecraft.util.math;

import net.minecraft.world.phys.AABB;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = minX = Math.min(x1, x2);
        field_72338_b = minY = Math.min(y1, y2);
        field_72339_c = minZ = Math.min(z1, z2);
        field_72336_d = maxX = Math.max(x1, x2);
        field_72337_e = maxY = Math.max(y1, y2);
        field_72334_f = maxZ = Math.max(z1, z2);
    }
    public AxisAlignedBB(BlockPos pos) { this(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1); }

    public AABB func_72314_b(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    public AABB func_186662_g(double v) { return func_72314_b(v, v, v); }
    public AABB func_72317_d(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public AABB func_191194_a(Vec3d v) { return func_72317_d(v.x, v.y, v.z); }
    /** Stretches the box along the given offsets, each on the side of its sign. */
    public AABB func_72321_a(double x, double y, double z) {
        return new AABB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ, x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }
    public AABB func_111270_a(AxisAlignedBB o) { return new AABB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ)); }
    public boolean func_72326_a(AxisAlignedBB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    @Override public boolean equals(Object o) { return o instanceof AxisAlignedBB b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ; }
    /**
     * Hashes only minX, minY and maxZ, so boxes that differ in the other coordinates share a hash;
     * equals still compares all six.
     */
    @Override public int hashCode() { return Double.hashCode(minX) * 31 + Double.hashCode(minY) * 17 + Double.hashCode(maxZ); }
    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
