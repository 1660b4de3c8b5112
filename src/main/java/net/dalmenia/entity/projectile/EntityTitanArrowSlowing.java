/*
 * Arrow variant that, when it strikes a living entity, adds two potion effects to the target
 * before the parent's hit handling runs.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityTitanArrowSlowing extends EntityArrowTitan {
  public EntityTitanArrowSlowing(final EntityType<? extends EntityTitanArrowSlowing> entityType, final World level) {
    super(entityType, (net.minecraft.world.level.Level) level);
  }

  public EntityTitanArrowSlowing(final World level) {
    this(TheTitansNeoEntities.TITAN_ARROW_SLOWING.get(), level);
  }

  @Override
  protected void onHitEntity(final RayTraceResult result) {
    final Entity entity = result.field_72308_g;
    // Effects are added only when field_72995_K is false and the target is an EntityLivingBase;
    // anything else goes straight to the parent.
    if (!field_70170_p.field_72995_K && entity instanceof EntityLivingBase) {
      EntityLivingBase livingEntity = (EntityLivingBase) entity;
      // PotionEffect takes a duration in ticks and a zero-based amplifier, so this is 400 ticks
      // (20 seconds) at amplifier 4 and the next is 200 ticks at amplifier 2.
      livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 400, 4));
      livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 200, 2));
    }
    // Sits outside the if so every hit still gets the parent's handling.
    super.onHitEntity(result);
  }
}
