// Stand-in for the host (1.17+ MoveControl): the same move helper under 1.17+ names; the tick runs func_75641_c,
// m_8126_, tick and updateTask, the last holding the host's move.
package net.minecraft.world.entity.ai.control;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityMoveHelper;

public class MoveControl extends EntityMoveHelper {
    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }

    public MoveControl(EntityLiving mob) { super(mob); }

    public void m_6849_(double x, double y, double z, double speed) { func_75642_a(x, y, z, speed); }
    public boolean hasWanted() { return operation == Operation.MOVE_TO; }
    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    @Override public void func_75641_c() { m_8126_(); }
    public void m_8126_() { tick(); }
    public void tick() { updateTask(); }
    public void updateTask() { hostMove(); }
}
