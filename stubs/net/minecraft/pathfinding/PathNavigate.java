// Stand-in for the host (1.12 PathNavigate): straight-line navigation towards a position or an entity within the
// mob's follow range, handed each tick to its move helper.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public abstract class PathNavigate {
    protected final EntityLiving mob;
    private Entity targetEntity;
    private double targetX, targetY, targetZ;
    private double speed;
    private boolean moving;
    private int ticks, ticksAtLastPos;
    private double lastX, lastY, lastZ;

    protected PathNavigate(EntityLiving mob, World world) { this.mob = mob; }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        if (!inRange(x, y, z)) return false;
        targetEntity = null;
        targetX = x; targetY = y; targetZ = z;
        this.speed = speed;
        moving = true;
        return true;
    }
    public boolean func_75497_a(Entity target, double speed) {
        if (target == null || target.field_70170_p != mob.field_70170_p || !inRange(target.field_70165_t, target.field_70163_u, target.field_70161_v)) return false;
        targetEntity = target;
        this.speed = speed;
        moving = true;
        return true;
    }
    /** The straight path to the entity: the block it stands in, when it can be headed for at all. */
    public Path func_75494_a(Entity target) {
        if (target == null || target.field_70170_p != mob.field_70170_p || !inRange(target.field_70165_t, target.field_70163_u, target.field_70161_v)) return null;
        return new Path(new PathPoint[]{new PathPoint((int) Math.floor(target.field_70165_t), (int) Math.floor(target.field_70163_u), (int) Math.floor(target.field_70161_v))});
    }
    private boolean inRange(double x, double y, double z) {
        double range = mob.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        return mob.func_70092_e(x, y, z) <= range * range;
    }
    public void func_75499_g() { moving = false; targetEntity = null; }
    public boolean func_75500_f() { return !moving; }

    /**
     * The mob calls this once a tick: the goal is reached within the mob's reach, or given up when the mob has not
     * moved a block and a half in a hundred ticks, else the move helper heads for it.
     */
    public void func_75501_e() {
        ticks++;
        if (!moving) return;
        if (targetEntity != null) {
            if (targetEntity.field_70128_L) { func_75499_g(); return; }
            targetX = targetEntity.field_70165_t; targetY = targetEntity.field_70163_u; targetZ = targetEntity.field_70161_v;
        }
        double dx = targetX - mob.field_70165_t, dz = targetZ - mob.field_70161_v;
        double reach = Math.max(mob.field_70130_N * 0.5D, 0.5D) + (targetEntity != null ? targetEntity.field_70130_N * 0.5D : 0.0D);
        if (dx * dx + dz * dz <= reach * reach && Math.abs(targetY - mob.field_70163_u) < Math.max(1.0D, mob.field_70131_O)) {
            func_75499_g();
            return;
        }
        if (ticks - ticksAtLastPos > 100) {
            boolean stuck = mob.func_70092_e(lastX, lastY, lastZ) < 2.25D;
            ticksAtLastPos = ticks;
            lastX = mob.field_70165_t; lastY = mob.field_70163_u; lastZ = mob.field_70161_v;
            if (stuck) { func_75499_g(); return; }
        }
        mob.func_70605_aq().func_75642_a(targetX, targetY, targetZ, speed);
    }
}
