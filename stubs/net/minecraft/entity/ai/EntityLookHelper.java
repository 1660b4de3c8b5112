// Stand-in for the host (1.12 EntityLookHelper): turns a mob's head towards what it looks at, by at most the given
// steps a tick; with nothing to look at the head turns back to the body.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityLookHelper {
    protected final EntityLiving mob;
    protected float yMaxRotSpeed, xMaxRotAngle;
    protected boolean hasWanted;
    protected double wantedX, wantedY, wantedZ;

    public EntityLookHelper(EntityLiving mob) { this.mob = mob; }

    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        double y = target instanceof EntityLivingBase ? target.field_70163_u + target.func_70047_e()
                : (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D;
        func_75650_a(target.field_70165_t, y, target.field_70161_v, deltaYaw, deltaPitch);
    }
    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        wantedX = x; wantedY = y; wantedZ = z;
        yMaxRotSpeed = deltaYaw;
        xMaxRotAngle = deltaPitch;
        hasWanted = true;
    }

    /** The mob calls this once a tick. */
    public void func_75649_a() {
        mob.syncTwins();
        mob.field_70125_A = 0.0F;
        if (hasWanted) {
            hasWanted = false;
            double dx = wantedX - mob.field_70165_t, dy = wantedY - (mob.field_70163_u + mob.func_70047_e()), dz = wantedZ - mob.field_70161_v;
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
            mob.field_70125_A = EntityMoveHelper.turn(mob.field_70125_A, pitch, xMaxRotAngle);
            mob.field_70759_as = EntityMoveHelper.turn(mob.field_70759_as, yaw, yMaxRotSpeed);
        } else {
            mob.field_70759_as = EntityMoveHelper.turn(mob.field_70759_as, mob.field_70761_aq, 10.0F);
        }
        mob.syncTwins();
    }
}
