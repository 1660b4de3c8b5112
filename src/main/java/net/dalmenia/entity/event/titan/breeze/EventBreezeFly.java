/*
 * Flight AI for the breeze titan. It can start only when no animation is playing (ID 0), the titan
 * is not riding, and a target exists. Each tick, if the target is farther away horizontally than
 * the tracking range, it aims yaw, pitch and head at the target's eyes. It then starts a jump if
 * the titan is on the ground, or adds velocity toward the target if it is airborne. Within range
 * it does nothing, which leaves movement to other tasks.
 */
package net.dalmenia.entity.event.titan.breeze;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.entity.titan.EntityBreezeTitan;

public class EventBreezeFly extends EntityAIBase {
    private final EntityBreezeTitan entity;
    
    public EventBreezeFly(EntityBreezeTitan entity){
        this.entity = entity;
    }
    
    public boolean func_75250_a(){
        if(entity.getAnimationID() == 0){
            if(entity.func_184218_aH())
                return false;

            if(entity.func_70638_az() != null){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    
    @Override
    public void func_75246_d(){
        // Checked again because the target can be cleared between the start check and this tick.
        if(entity.func_70638_az() == null) return;

        if(entity.horizontalDistanceTo(entity.func_70638_az()) > entity.getTrackingRange()){
            double dx = entity.func_70638_az().field_70165_t - entity.field_70165_t;
            // The vertical offset runs from eye height to eye height, so the pitch aims at the
            // target's eyes and not its feet.
            double dy = entity.func_70638_az().field_70163_u + entity.func_70638_az().func_70047_e() - (entity.field_70163_u + entity.func_70047_e());
            double dz = entity.func_70638_az().field_70161_v - entity.field_70161_v;
            double horizontal = Math.sqrt(dx * dx + dz * dz);

            // atan2 gives the angle from the x axis, and subtracting 90 degrees turns it into
            // entity yaw. Example: dx 0 and dz 10 give 90, so the yaw is 0.
            entity.field_70177_z = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI) - 90.0F);
            entity.field_70125_A = (float) (-Math.atan2(dy, horizontal) * (180.0D / Math.PI));
            entity.field_70759_as = entity.field_70177_z;

            if(entity.field_70122_E)
            	entity.startJumpAnimation();
            else{
            	// Speed grows by 0.001 per point of extra power. For example, a power of 50 gives
            	// 0.18 + 0.05 = 0.23.
            	double speed = 0.18D + (double) entity.getExtraPower() * 0.001D;

            	// Dividing by the horizontal distance, floored at 1, gives a direction component,
            	// so the push is about speed per tick at any distance. The clamp only matters when
            	// the horizontal distance is under 1.
            	entity.field_70159_w += MathHelper.func_151237_a(dx / Math.max(horizontal, 1.0D), -1.0D, 1.0D) * speed;
            	// The vertical push is not scaled by speed. dy/16 is clamped to ±0.25, so a dy of
            	// 2 gives 0.125, and any dy of 4 or more gives the full 0.25.
            	entity.field_70181_x += MathHelper.func_151237_a(dy / 16.0D, -0.25D, 0.25D);
            	entity.field_70179_y += MathHelper.func_151237_a(dz / Math.max(horizontal, 1.0D), -1.0D, 1.0D) * speed;
            	entity.field_70133_I = true;
            }
        }
    }
}
