// Stand-in for the host (1.17+ PathNavigation): the same navigation under 1.17+ names, with its node evaluator's flags.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

public abstract class PathNavigation extends PathNavigate {
    protected final NodeEvaluator nodeEvaluator = new NodeEvaluator();

    protected PathNavigation(EntityLiving mob, World world) { super(mob, world); }

    public NodeEvaluator m_26575_() { return nodeEvaluator; }
}
