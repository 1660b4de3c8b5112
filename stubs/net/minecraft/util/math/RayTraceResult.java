// Stand-in for the host (1.12 RayTraceResult): what a trace hit (nothing, a block face or an entity) and where.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    public Entity field_72308_g;
    private final BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type; this.field_72307_f = hitVec; this.field_178784_b = side; this.blockPos = pos;
    }
    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hitVec, side, pos); }
    public RayTraceResult(Entity entity, Vec3d hitVec) {
        this(Type.ENTITY, hitVec, null, BlockPos.field_177992_a);
        this.field_72308_g = entity;
    }
    public RayTraceResult(Entity entity) { this(entity, new net.minecraft.world.phys.Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)); }

    public BlockPos func_178782_a() { return blockPos; }
    @Override public String toString() { return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos=" + field_72307_f + ", entity=" + field_72308_g + "}"; }
}
