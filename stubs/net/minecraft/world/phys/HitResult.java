// Stand-in for the host (1.17+ HitResult): the same trace result as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.world.phys;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

public abstract class HitResult extends RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected HitResult(RayTraceResult.Type type, Vec3 location, EnumFacing side, BlockPos pos) { super(type, location, side, pos); }
    protected HitResult(Entity entity, Vec3 location) { super(entity, location); }

    public Vec3 m_82450_() { return (Vec3) field_72307_f; }
    public Vec3 getLocation() { return m_82450_(); }
    public Type m_6662_() { return Type.values()[field_72313_a.ordinal()]; }
    public Type getType() { return m_6662_(); }
}
