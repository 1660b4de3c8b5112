/*
 * VOID-tier pickaxe built through PickaxeItem with 1498 base damage and −2.8 speed. It uses the
 * bow animation and adds a 1000 bonus hit on special targets.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemVoidPickaxe extends PickaxeItem {
    public ItemVoidPickaxe(Properties properties) {
        super(TheTitansNeoTiers.VOID, 1498, -2.8f, properties);
    }

    public EnumAction getUseAnimation(ItemStack pStack) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        if (entity != null && (entity.field_70131_O >= 6.0 || entity instanceof EntityTitan || !entity.field_70122_E)) {
            entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0f, 1.0f);
            // 500 + 500 = 1000, dealt before the parent's hurtEnemy. Other targets get only the
            // parent's hit.
            entity.func_70097_a(DamageSource.func_76358_a(attacker), 500 + 500);
        }
        return super.hurtEnemy(stack, entity, attacker);
    }
}
