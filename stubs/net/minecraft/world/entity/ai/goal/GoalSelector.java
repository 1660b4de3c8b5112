// Stand-in for the host (1.17+ GoalSelector): the same selector as EntityAITasks under 1.17+ names; 1.12 and 1.17+
// goals share it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;

public class GoalSelector extends EntityAITasks {
    public void m_25352_(int priority, EntityAIBase goal) { func_75776_a(priority, goal); }
    public void m_25363_(EntityAIBase goal) { func_85156_a(goal); }
}
