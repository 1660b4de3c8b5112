// Stand-in for the host (1.12 PathNavigateGround): the navigation of walking mobs; its door and swim flags are the
// node evaluator's.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class PathNavigateGround extends PathNavigation {
    private boolean breakDoors;

    public PathNavigateGround(EntityLiving mob, World world) { super(mob, world); }

    public void func_179688_b(boolean breakDoors) { this.breakDoors = breakDoors; }
    public void func_179691_c(boolean enterDoors) { nodeEvaluator.m_77351_(enterDoors); }
    public void func_179693_d(boolean canSwim) { nodeEvaluator.m_77358_(canSwim); }
}
