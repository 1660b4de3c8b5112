// Stand-in for the host (1.12 EntityLiving): the goal and target selectors, one object each under all names.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class EntityLiving extends LivingEntity {
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    public GoalSelector f_21345_, goalSelector;
    public GoalSelector f_21346_, targetSelector;
    private EntityLivingBase attackTarget;

    protected EntityLiving(EntityType<? extends EntityLiving> type, Level level) { super(type, level); initSelectors(); }
    protected EntityLiving(World world) { super(world); initSelectors(); }

    private void initSelectors() {
        field_70714_bg = f_21345_ = goalSelector = new GoalSelector();
        field_70715_bh = f_21346_ = targetSelector = new GoalSelector();
        if (field_70170_p != null && !field_70170_p.field_72995_K) func_184651_r();
    }

    /** 1.12 initEntityAI: chained on to registerGoals. */
    protected void func_184651_r() { m_8099_(); }
    protected void m_8099_() { registerGoals(); }
    protected void registerGoals() { }

    @Override protected void serverAiStep() {
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
    }

    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }
}
