/*
 * Axe on the HARCADIUM tier that plays the bow use animation. On a hit, it adds one extra
 * func_70097_a call before super.hurtEnemy runs. That call plays TITAN_PUNCH and uses a
 * DamageSource built from the attacker with an amount of 450.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemHarcadiumAxe extends AxeItem {

    public ItemHarcadiumAxe(Properties builder) {
        super(TheTitansNeoTiers.HARCADIUM, 49.0F, -3.0F, builder);
    }

    @Override
    public EnumAction getUseAnimation(ItemStack itemStackIn) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack itemstack, EntityLivingBase entityIn, EntityLivingBase entityIn2) {
        if (entityIn != null) {
            // Any one of three tests is enough: field_70131_O is at least 6, the target is an
            // EntityTitan, or field_70122_E is false. A null target skips the bonus but still
            // reaches super.hurtEnemy.
            if (entityIn.field_70131_O >= 6 || entityIn instanceof EntityTitan || !entityIn.field_70122_E) {
                entityIn.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                entityIn.func_70097_a(DamageSource.func_76358_a(entityIn2), 450);
            }
        }
        return super.hurtEnemy(itemstack, entityIn, entityIn2);
    }


}
