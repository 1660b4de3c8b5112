/*
 * Adminium axe with the glint. When it hits a target that is at least 6 tall, a titan, or off the
 * ground, it plays a punch sound and deals an extra 4.0E9 damage.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemAdminiumAxe extends AxeItem {
   public ItemAdminiumAxe(Properties properties) {
      // The ADMINIUM tier, 1.0E9 and Float.MAX_VALUE go to the parent constructor.
      super(TheTitansNeoTiers.ADMINIUM, 1.0E9F, Float.MAX_VALUE, properties);
   }

   public boolean isFoil(ItemStack stack) {
      return true;
   }

   @Override
   public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
      // The extra hit needs any one of three conditions: field_70131_O of at least 6, an
      // EntityTitan, or field_70122_E false. It lands before the parent's hurtEnemy, whose result
      // is returned.
      if (entity != null && (entity.field_70131_O >= 6.0F || entity instanceof EntityTitan || !entity.field_70122_E)) {
         entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 100.0F, 0.5F);
         entity.func_70097_a(DamageSource.func_76358_a(attacker), 4.0E9F);
      }

      return super.hurtEnemy(stack, entity, attacker);
   }
}
