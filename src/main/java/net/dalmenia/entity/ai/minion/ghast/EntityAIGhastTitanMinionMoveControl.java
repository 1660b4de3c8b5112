/*
 * Moves an EntityGhastTitanMinion toward MoveControl's wanted point by adding velocity in short
 * bursts. While the operation is MOVE_TO, updateTask waits a random 2 to 6 ticks between bursts.
 * Before each burst canReach checks that the bounding box can slide along the unit direction
 * without colliding. It then adds a step scaled by minion type and by distance from the master. A
 * blocked path switches the operation to WAIT.
 */
package net.dalmenia.entity.ai.minion.ghast;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;
import net.dalmenia.entity.minion.EnumMinionType;

public class EntityAIGhastTitanMinionMoveControl extends MoveControl
{
    private EntityGhastTitanMinion entity;
    /**
     * Countdown to the next burst, post-decremented on every MOVE_TO tick.
     */
    private int floatDuration;

    public EntityAIGhastTitanMinionMoveControl(EntityGhastTitanMinion entity)
    {
        super(entity);
        this.entity = entity;
    }

    /**
     * Updates the task
     */
    @Override
    public void updateTask()
    {
        if (this.operation == MoveControl.Operation.MOVE_TO)
        {
            if (this.floatDuration-- <= 0)
            {
                // Because of the post-decrement the counter is at -1 here, so adding 2 to 6 leaves
                // 1 to 5, which means 2 to 6 ticks until the next burst.
                this.floatDuration += this.entity.field_70170_p.field_73012_v.nextInt(5) + 2;
                Vec3d vec3d = new Vec3d(this.wantedX - this.entity.field_70165_t, this.wantedY - this.entity.field_70163_u, this.wantedZ - this.entity.field_70161_v);
                double d0 = vec3d.func_72433_c();
                vec3d = vec3d.func_72432_b();

                // canReach gets ceil(d0) as the step count; d0 of 3.2 gives 4, so boxes shifted by
                // 1, 2 and 3 units are tested.
                if (this.canReach(vec3d, MathHelper.func_76143_f(d0)))
                {
                	double x = vec3d.field_72450_a * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.8 : 0.2);
                	double y = vec3d.field_72448_b * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.8 : 0.2);
                	double z = vec3d.field_72449_c * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.8 : 0.2);
                	
                	// More than 4096 (64 squared) by func_70068_e from the master gives 0.8 for
                	// ZEALOT and 0.2 otherwise; nearer, or with no master, it is 0.4 and 0.1.
                	if (this.entity.master != null && this.entity.func_70068_e(this.entity.master) > 4096.0D){
                		x = vec3d.field_72450_a * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.8 : 0.2);
                    	y = vec3d.field_72448_b * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.8 : 0.2);
                    	z = vec3d.field_72449_c * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.8 : 0.2);
                	}else{
                		x = vec3d.field_72450_a * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.4 : 0.1);
                    	y = vec3d.field_72448_b * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.4 : 0.1);
                    	z = vec3d.field_72449_c * (this.entity.getMinionType() == EnumMinionType.ZEALOT ? 0.4 : 0.1);
                	}
                    // The step is added to the current getDeltaMovement rather than replacing it,
                    // so successive bursts build up.
                    this.entity.setDeltaMovement(this.entity.getDeltaMovement().func_72441_c(x, y, z));
                }
                else
                	this.operation = MoveControl.Operation.WAIT;
            }
        }
    }

    /**
     * Checks if entity bounding box is not colliding with terrain
     */
    private boolean canReach(Vec3d pos, int length)
    {
        AxisAlignedBB aabb = this.entity.func_174813_aQ();

        // Starts at 1, so a length of 0 or 1 tests nothing and returns true; the box moves one
        // unit vector further each step.
        for (int i = 1; i < length; ++i)
        {
            aabb = aabb.func_191194_a(pos);

            // Any collision box returned by func_184144_a at a shifted position makes the path
            // unreachable.
            if (!this.entity.field_70170_p.func_184144_a(this.entity, aabb).isEmpty())
                return false;
        }

        return true;
    }
}
