/*
 * Harcadium sword that hands its combat and right-click work to shared helpers.
 * ItemTitanWeaponDamage handles hits and swings, using the pair 150 and 3600 in both.
 * ItemTitanChargeFlight receives use, inventoryTick on every inventory tick, and releaseUsing.
 * Release passes both timeLeft and the use duration, so the helper sees how long the sword was
 * held.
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

public class ItemHarcadiumSword extends SwordItem {

    public ItemHarcadiumSword(Properties builder) {
        super(TheTitansNeoTiers.HARCADIUM, 50, -2.4F, builder);
    }

    @Override
    public int getUseDuration(ItemStack stack) {
        // A long use duration keeps the right-click hold going until the player lets go. The same
        // value is passed on to the release helper.
        return 72000;
    }

    @Override
    public EnumAction getUseAnimation(ItemStack itemStackIn) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack itemstack, EntityLivingBase entityIn, EntityLivingBase entityIn2) {
        if (entityIn != null) {
            // Any one of these is enough: field_70131_O at least 6, an EntityTitan, or
            // field_70122_E false. super.hurtEnemy runs afterwards in every case.
            if (entityIn.field_70131_O >= 6 || entityIn instanceof EntityTitan || !entityIn.field_70122_E) {
                entityIn.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                ItemTitanWeaponDamage.hurtSwingTarget(entityIn2, entityIn, 150.0F, 3600.0F);
            }
        }
        return super.hurtEnemy(itemstack, entityIn, entityIn2);
    }

    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack itemstack) {
        ItemTitanWeaponDamage.swingRange(itemstack, entityLiving, 8.0, 2.5, 150.0F, 3600.0F);
        // Returning false lets normal swing handling continue after swingRange has run. Here it
        // uses reach values of 8.0 and 2.5.
        return false;
    }

    @Override
    public void inventoryTick(ItemStack itemstack, World world, Entity entity, int slotId, boolean isSelected) {
        ItemTitanChargeFlight.inventoryTick(itemstack, world, entity, isSelected);
    }

    @Override
    public ActionResult<ItemStack> use(World world, EntityPlayer player, EnumHand hand) {
        return ItemTitanChargeFlight.use(world, player, hand);
    }

    @Override
    public void releaseUsing(ItemStack itemstack, World world, EntityLivingBase player, int timeLeft) {
        // This call passes one more int argument (20) than ItemObsidianSword's call, placed before
        // 4.0.
        ItemTitanChargeFlight.releaseUsing(itemstack, world, player, timeLeft, getUseDuration(itemstack), 20, 4.0, 5000.0F, 3600.0F);
    }
}
