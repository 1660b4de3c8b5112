/*
 * A steel-tier sword that adds titan-scale damage to its hits and swings through
 * ItemTitanWeaponDamage, and whose hold-and-release use launches a charged dash run by
 * ItemTitanChargeFlight. use starts the hold. releaseUsing turns the held ticks into dash speed
 * and damage. inventoryTick keeps carrying an already launched dash forward on later ticks.
 */
package net.dalmenia.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemSteelSword extends SwordItem {

    public ItemSteelSword(Properties properties) {
        // The STEEL tier is passed to SwordItem together with an attack bonus of 9 and a speed
        // modifier of -2.4.
        super(TheTitansNeoTiers.STEEL, 9, -2.4f, properties);
    }

    @Override
    public int getUseDuration(ItemStack stack) {
        // Held ticks are later computed as 72000 minus the ticks left, so releasing with 71980
        // left counts as 20 ticks, which is a full charge at the default 20-tick charge time.
        return 72000;
    }

    @Override
    public EnumAction getUseAnimation(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        if (entity != null) {
            // A target gets the extra hit if field_70131_O is at least 6.0, if it is an
            // EntityTitan, or if its field_70122_E is false. Such a target takes the punch sound
            // and the 18/260 hit before the normal sword handling runs.
            boolean titanTarget = entity.field_70131_O >= 6.0F || entity instanceof EntityTitan;
            if (titanTarget || !entity.field_70122_E) {
                entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1f);
                ItemTitanWeaponDamage.hurtSwingTarget(attacker, entity, 18F, 260F);
            }
        }
        return super.hurtEnemy(stack, entity, attacker);
    }

    public boolean onEntitySwing(EntityLivingBase livingEntity, ItemStack stack) {
        // The damage pair here is the same 18/260 used by hurtEnemy and by the dash. Returning
        // false leaves the default swing handling in place.
        ItemTitanWeaponDamage.swingRange(stack, livingEntity, 5.0D, 2.0D, 18F, 260F);
        return false;
    }

    @Override
    public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
        ItemTitanChargeFlight.inventoryTick(stack, level, entity, isSelected);
    }

    @Override
    public ActionResult<ItemStack> use(World level, EntityPlayer player, EnumHand hand) {
        return ItemTitanChargeFlight.use(level, player, hand);
    }

    @Override
    public void releaseUsing(ItemStack stack, World level, EntityLivingBase livingEntity, int timeLeft) {
        // A dash speed of 3.5 and the 18/260 damage pair go through the overload that fills in the
        // 20-tick charge time.
        ItemTitanChargeFlight.releaseUsing(stack, level, livingEntity, timeLeft, getUseDuration(stack), 3.5D, 18F, 260F);
    }
}
