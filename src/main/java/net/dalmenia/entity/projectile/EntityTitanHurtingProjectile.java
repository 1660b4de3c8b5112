/*
 * Base class for titan projectiles on AbstractHurtingProjectile: shoot turns a direction into the
 * three motion fields, and syncPowerWithMotion then derives the three power fields from that
 * motion, so the two stay in step. It also exposes owner, motion and func_70106_y under the
 * shorter names subclasses call, and sends both entity and block hits into func_70227_a.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;

public abstract class EntityTitanHurtingProjectile extends AbstractHurtingProjectile {
  protected EntityTitanHurtingProjectile(final EntityType<? extends AbstractHurtingProjectile> entityType, final World level) {
    super(entityType, level);
  }

  /**
   * Normalizes the direction, adds Gaussian jitter of 0.0075 × inaccuracy per axis, then scales by
   * velocity; e.g. (0, 0, 2) with velocity 3 and inaccuracy 0 gives motion (0, 0, 3).
   */
  public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
    float f = MathHelper.func_76133_a(x * x + y * y + z * z);
    // The 1.0E-7 floor keeps the divisions from producing infinity or NaN for a zero-length
    // direction.
    if (f > 1.0E-7F) {
      x /= (double) f;
      y /= (double) f;
      z /= (double) f;
      x += field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy;
      y += field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy;
      z += field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy;
      x *= (double) velocity;
      y *= (double) velocity;
      z *= (double) velocity;
      this.field_70159_w = x;
      this.field_70181_x = y;
      this.field_70179_y = z;
      syncPowerWithMotion();
    } else {
      // Direction too short to normalize: stop the projectile
      this.field_70159_w = 0.0D;
      this.field_70181_x = 0.0D;
      this.field_70179_y = 0.0D;
      syncPowerWithMotion();
    }
  }

  public void setOwner(final EntityLivingBase owner) {
    field_70235_a = owner;
  }

  public Entity getOwner() {
    return field_70235_a;
  }

  public Vec3d getDeltaMovement() {
    return new Vec3d(field_70159_w, field_70181_x, field_70179_y);
  }

  public void discard() {
    func_70106_y();
  }

  /**
   * Subclasses override this to add exclusions; here only null or a false func_70067_L() rejects.
   */
  protected boolean canHitEntity(final Entity entity) {
    return entity != null && entity.func_70067_L();
  }

  protected void onHitEntity(RayTraceResult result) {
    func_70227_a(result);
  }

  protected void onHitBlock(RayTraceResult result) {
    func_70227_a(result);
  }

  public void tick() {
    super.tick();
  }

  protected void syncPowerWithMotion() {
    Vec3d deltaMovement = getDeltaMovement();
    double lengthSqr = deltaMovement.field_72450_a * deltaMovement.field_72450_a + deltaMovement.field_72448_b * deltaMovement.field_72448_b + deltaMovement.field_72449_c * deltaMovement.field_72449_c;
    // Near-zero motion zeroes the power fields, matching the stopped branch of shoot.
    if (lengthSqr <= 1.0E-7D) { 
        field_70232_b = 0.0D;
        field_70233_c = 0.0D;
        field_70230_d = 0.0D;
    } else {
        double inertia = 0.95D;
        // powerScale is 1/0.95 − 1, about 0.0526, so motion (0, 0, 3) yields power of about (0, 0,
        // 0.158).
        double powerScale = inertia > 0.0D ? (1.0D / inertia - 1.0D) : 0.0D;
        field_70232_b = deltaMovement.field_72450_a * powerScale;
        field_70233_c = deltaMovement.field_72448_b * powerScale;
        field_70230_d = deltaMovement.field_72449_c * powerScale;
    }
  }
}
