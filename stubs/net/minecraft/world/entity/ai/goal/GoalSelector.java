// Stand-in for the host (1.17+ GoalSelector): the same selector as EntityAITasks under 1.17+ names.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.entity.ai.EntityAITasks;

public class GoalSelector extends EntityAITasks {
    public void m_25352_(int priority, Goal goal) { func_75776_a(priority, goal); }
    public void m_25363_(Goal goal) { func_85156_a(goal); }
    public void tick() { func_75774_a(); }
}
