/*
 * VOID-tier axe with the bow use animation that adds a bonus hit when the target has field_70131_O
 * of at least 6.0, is an EntityTitan, or has field_70122_E false.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemVoidAxe extends AxeItem {
    public ItemVoidAxe(Properties properties) {
        super(TheTitansNeoTiers.VOID, 1499, -3f, properties);
    }

    public EnumAction getUseAnimation(ItemStack pStack) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        if (entity != null && (entity.field_70131_O >= 6.0 || entity instanceof EntityTitan || !entity.field_70122_E)) {
            entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0f, 1.0f);
            // The bonus is 1000 + 1500 = 2500, credited to the attacker via
            // DamageSource.func_76358_a. The parent hurtEnemy still runs after it, for every
            // target.
            entity.func_70097_a(DamageSource.func_76358_a(attacker), 1000 + 1500);
        }
        return super.hurtEnemy(stack, entity, attacker);
    }
}
