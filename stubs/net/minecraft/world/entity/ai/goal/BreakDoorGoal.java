// Stand-in for the host (BreakDoorGoal): a mob stopped by a door in front of it breaks the door down in 240 ticks,
// where the world's difficulty allows it.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;

public class BreakDoorGoal extends Goal {
    private final EntityLiving mob;
    private final Predicate<Difficulty> validDifficulties;
    private BlockPos doorPos;
    private int breakTime;

    public BreakDoorGoal(EntityLiving mob, Predicate<Difficulty> validDifficulties) {
        this.mob = mob;
        this.validDifficulties = validDifficulties;
    }

    @Override public boolean canUse() {
        if (!mob.field_70123_F || !validDifficulties.test(mob.f_19853_.m_46791_())) return false;
        doorPos = doorAhead();
        return doorPos != null;
    }
    /** A door is a block whose name ends in "door", at the feet or head in front of the mob. */
    private BlockPos doorAhead() {
        double yaw = Math.toRadians(mob.field_70177_z);
        double x = mob.field_70165_t - Math.sin(yaw), z = mob.field_70161_v + Math.cos(yaw);
        for (int dy = 0; dy <= 1; dy++) {
            BlockPos pos = new BlockPos(x, mob.field_70163_u + dy, z);
            net.minecraft.util.ResourceLocation name = mob.field_70170_p.func_180495_p(pos).func_177230_c().getRegistryName();
            if (name != null && name.toString().endsWith("door")) return pos;
        }
        return null;
    }
    @Override public void start() { breakTime = 0; }
    @Override public boolean canContinueToUse() {
        return breakTime <= 240 && doorPos != null && !mob.field_70170_p.func_175623_d(doorPos) && mob.func_70092_e(doorPos.getX() + 0.5D, doorPos.getY(), doorPos.getZ() + 0.5D) < 4.0D;
    }
    @Override public void tick() {
        if (++breakTime == 240) mob.field_70170_p.func_175698_g(doorPos);
    }
}
