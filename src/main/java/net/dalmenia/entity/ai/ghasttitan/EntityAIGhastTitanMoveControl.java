/*
 * Pushes the ghast titan toward its wanted point in bursts: while the operation is MOVE_TO, each
 * updateTask call runs down floatDuration, and when it runs out a push of 0.3 along the offset to
 * the wanted point is added to the motion and the countdown is refilled.
 */
package net.dalmenia.entity.ai.ghasttitan;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.dalmenia.entity.titan.EntityGhastTitan;

/**
 * The Class EntityAIGhastTitanMoveControl.
 */

public class EntityAIGhastTitanMoveControl extends MoveControl
{
	/** The Titan Ghast. */
	private EntityGhastTitan entity;
    
    /** The float duration. */
    private int floatDuration;

    /**
     * Instantiates a new ghast titan move control.
     *
     * @param entity the entity
     */
    public EntityAIGhastTitanMoveControl(EntityGhastTitan entity)
    {
    	super(entity);
    	this.entity = entity;
    }

    /**
     * Update task.
     */
    public void updateTask()
    {
        if (this.operation == MoveControl.Operation.MOVE_TO)
        {
            // The postfix decrement fires at 0 and leaves -1, so adding nextInt(5)+2 (2 to 6)
            // gives a push every 2 to 6 calls; for example, adding 4 gives 3, then 3, 2 and 1 pass
            // and 0 pushes again.
            if (this.floatDuration-- <= 0)
            {
                this.floatDuration += this.entity.field_70170_p.field_73012_v.nextInt(5) + 2;
                Vec3d vec3d = new Vec3d(this.wantedX - this.entity.field_70165_t, this.wantedY - this.entity.field_70163_u, this.wantedZ - this.entity.field_70161_v);
                vec3d = vec3d.func_72432_b();

                // The push is added to the current motion rather than replacing it, so repeated
                // pushes build up speed.
                entity.setDeltaMovement(this.entity.getDeltaMovement().func_178787_e(vec3d.func_186678_a(0.3D)));
            }
        }
    }
}
