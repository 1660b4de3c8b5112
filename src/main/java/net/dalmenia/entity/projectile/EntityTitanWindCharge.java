/*
 * Wind charge that pushes away what it hits, deals damage, then calls func_72876_a at its position
 * and func_70106_y. Impacts come through func_70227_a, which picks onHitEntity when the result
 * carries an entity and onHitBlock otherwise; each tick also scans nearby entities and feeds the
 * first hittable one to onHitEntity. Both handlers call repulseNearby before damage and finish in
 * onHit, which removes the charge. An EntityTitan owner deals damage through attackEntity with a
 * floor; any other owner deals a flat amount.
 */
package net.dalmenia.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityTitanWindCharge extends EntityTitanHurtingProjectile implements IEntityProjectileTitan {
  public EntityTitanWindCharge(final EntityType<? extends EntityTitanWindCharge> entityType, final World level) {
    super(entityType, level);
    func_70105_a(8.0F, 8.0F);
  }

  public EntityTitanWindCharge(final World level) {
    this(TheTitansNeoEntities.TITAN_WIND_CHARGE.get(), level);
  }

  public EntityTitanWindCharge(final World level, final EntityLivingBase owner) {
    this(level);
    setOwner(owner);
  }

  protected float getGravityVelocity() {
    return 0.02F;
  }

  public boolean func_70090_H() {
    return false;
  }

  public boolean func_70072_I() {
    return false;
  }

  @Override
  public boolean func_70104_M() {
    return false;
  }

  @Override
  public boolean func_70097_a(final DamageSource source, final float amount) {
    return false;
  }

  @Override
  protected boolean canHitEntity(final Entity entity) {
    // Also excludes the owner and other wind charges, so charges never hit their shooter or each
    // other.
    return entity != null && entity != getOwner() && !(entity instanceof EntityTitanWindCharge) && entity.func_70067_L();
  }

  @Override
  protected void onHitEntity(RayTraceResult result) {
    if (field_70170_p.field_72995_K) {
      return;
    }
    final Entity entity = result.field_72308_g;
    // Rechecked because func_70227_a forwards any result with a non-null entity here unfiltered.
    if (entity != null && canHitEntity(entity)) {
      repulseNearby();
      if (entity instanceof EntityLivingBase && getOwner() instanceof EntityTitan) {
        EntityTitan titan = (EntityTitan) getOwner();
        // Damage is the larger of 300 and the field_111264_e value, e.g. 250 gives 300 and 500
        // gives 500.
        titan.attackEntity((EntityLivingBase) entity, Math.max(300.0F, (float) titan.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e()));
      } else if (entity instanceof EntityLivingBase) {
        entity.func_70097_a(DamageSource.func_76356_a(this, getOwner()), 300.0F);
      }
      onHit();
    }
  }

  @Override
  protected void onHitBlock(RayTraceResult result) {
    if (field_70170_p.field_72995_K) {
      return;
    }
    repulseNearby();
    // Damage nearby entities in a small radius
    final AxisAlignedBB box = func_174813_aQ().func_186662_g(field_70130_N * 1.5D);
    final List<EntityLivingBase> entities = field_70170_p.func_72872_a(EntityLivingBase.class, box);
    for (final EntityLivingBase living : entities) {
      if (living == getOwner()) {
        continue;
      }
      if (getOwner() instanceof EntityTitan) {
        EntityTitan titan = (EntityTitan) getOwner();
        // Splash damage is the larger of 75 and 0.2 × the attribute value, e.g. 500 gives 100.
        titan.attackEntity(living, Math.max(75.0F, (float) titan.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 0.2F));
      } else {
        living.func_70097_a(DamageSource.func_76356_a(this, getOwner()), 75.0F);
      }
    }
    onHit();
  }

  @Override
  protected void func_70227_a(RayTraceResult result) {
    // A null result also goes to onHitBlock, whose body never reads it.
    if (result != null && result.field_72308_g != null) {
      onHitEntity(result);
    } else {
      onHitBlock(result);
    }
  }

  private void onHit() {
    if (!field_70170_p.field_72995_K) {
      // Credits the owner when present, uses strength 2.0F, and takes the last argument from the
      // mobGriefing game rule.
      field_70170_p.func_72876_a(getOwner() != null ? getOwner() : this, field_70165_t, field_70163_u, field_70161_v, 2.0F, field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
      func_70106_y();
    }
  }

  private void repulseNearby() {
    final AxisAlignedBB box = func_174813_aQ().func_186662_g(field_70130_N);
    final List<net.minecraft.entity.Entity> entities = field_70170_p.func_72839_b(this, box);
    for (final net.minecraft.entity.Entity entity : entities) {
      if (entity == getOwner()) {
        continue;
      }
      final Vec3d delta = new Vec3d(entity.field_70165_t - field_70165_t, entity.field_70163_u + entity.field_70131_O * 0.5D - field_70163_u, entity.field_70161_v - field_70161_v);
      // Clamping at 0.1 caps strength just below 1 for entities at the centre.
      final double length = Math.max(0.1D, delta.func_72433_c());
      // Strength falls off linearly with distance: with field_70130_N at 8 and length 4, strength
      // is 0.5, giving a 1.25 push scale and 0.25 extra lift.
      final double strength = Math.max(0.0D, 1.0D - (length / Math.max(1.0F, field_70130_N)));
      final Vec3d push = delta.func_72432_b().func_186678_a(2.5D * strength);
      entity.field_70159_w += push.field_72450_a;
      entity.field_70181_x += push.field_72448_b + 0.5D * strength;
      entity.field_70179_y += push.field_72449_c;
      entity.field_70133_I = true;
    }
  }

  @Override
  public void func_70071_h_() {
    super.func_70071_h_();
    func_70105_a(8.0F, 8.0F); // keep visual scale and hitbox
    // func_70105_a runs every tick before this check; the scan below needs field_72995_K and
    // field_70128_L both false.
    if (field_70170_p.field_72995_K || field_70128_L) {
      return;
    }
    final List<net.minecraft.entity.Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ().func_186662_g(0.25D));
    for (final net.minecraft.entity.Entity entity : entities) {
      // Only the first entity passing canHitEntity is handled, since onHit removes the charge.
      if (canHitEntity(entity)) {
        onHitEntity(new RayTraceResult(entity));
        break;
      }
    }
  }
}
