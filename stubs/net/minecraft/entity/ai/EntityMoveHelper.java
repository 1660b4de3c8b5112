// Stand-in for the host (1.12 EntityMoveHelper): turns a mob towards its wanted position and sets its walking speed,
// or strafes; straight lines only. Its tick chains on to MoveControl's 1.17+ names.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public abstract class EntityMoveHelper {
    protected final EntityLiving mob;
    public double wantedX, wantedY, wantedZ;
    protected double speedModifier;
    protected float strafeForwards, strafeRight;
    public MoveControl.Operation operation = MoveControl.Operation.WAIT;

    protected EntityMoveHelper(EntityLiving mob) { this.mob = mob; }

    public void func_75642_a(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z;
        speedModifier = speed;
        if (operation != MoveControl.Operation.JUMPING) operation = MoveControl.Operation.MOVE_TO;
    }
    public void func_188488_a(float forward, float strafe) {
        operation = MoveControl.Operation.STRAFE;
        strafeForwards = forward;
        strafeRight = strafe;
        speedModifier = 0.25D;
    }

    /** The mob calls this once a tick. */
    public void func_75641_c() { }

    /** The host's move: strafe, or walk straight at the wanted position, jumping when it is above. */
    protected void hostMove() {
        float attributeSpeed = (float) mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
        if (operation == MoveControl.Operation.STRAFE) {
            float speed = (float) (speedModifier * attributeSpeed);
            mob.setSpeed(speed);
            mob.field_191988_bg = strafeForwards;
            mob.field_70702_br = strafeRight;
            operation = MoveControl.Operation.WAIT;
        } else if (operation == MoveControl.Operation.MOVE_TO) {
            operation = MoveControl.Operation.WAIT;
            double dx = wantedX - mob.field_70165_t, dy = wantedY - mob.field_70163_u, dz = wantedZ - mob.field_70161_v;
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
                mob.field_191988_bg = 0.0F;
                return;
            }
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            mob.field_70177_z = turn(mob.field_70177_z, yaw, 90.0F);
            mob.setSpeed((float) (speedModifier * attributeSpeed));
            if (dy > 0.6D && dx * dx + dz * dz < Math.max(1.0F, mob.field_70130_N)) mob.setJumping(true);
        } else {
            mob.field_191988_bg = 0.0F;
        }
    }
    protected static float turn(float from, float to, float maxStep) {
        float diff = net.minecraft.util.math.MathHelper.func_76142_g(to - from);
        return from + Math.max(-maxStep, Math.min(maxStep, diff));
    }
}
