/*
 * Pickaxe on the HARCADIUM tier with the bow use animation. Each hit runs super.hurtEnemy. Before
 * that, targets that pass the size, type and ground test also get TITAN_PUNCH and an extra
 * func_70097_a call with an amount of 400, built from the attacker.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemHarcadiumPickaxe extends PickaxeItem {


    public ItemHarcadiumPickaxe(Properties properties) {
        super(TheTitansNeoTiers.HARCADIUM, 48, -2.8F, properties);
    }

    @Override
    public EnumAction getUseAnimation(ItemStack itemStackIn) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack itemstack, EntityLivingBase entityIn, EntityLivingBase entityIn2) {
        if (entityIn != null) {
            // Any one test is enough: field_70131_O at least 6, an EntityTitan, or field_70122_E
            // false. A null target skips straight to the superclass.
            if (entityIn.field_70131_O >= 6 || entityIn instanceof EntityTitan || !entityIn.field_70122_E) {
                entityIn.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                entityIn.func_70097_a(DamageSource.func_76358_a(entityIn2), 400);
            }
        }
        return super.hurtEnemy(itemstack, entityIn, entityIn2);
    }
}
