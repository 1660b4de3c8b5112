/*
 * Obsidian-tier sword built the same way as the harcadium sword, with smaller values. Qualifying
 * hits call hurtSwingTarget with 15 and 40, and swings call swingRange with 5.0 and 2.0.
 * ItemTitanChargeFlight handles use, each inventory tick, and release. Release gets the 72000 use
 * duration along with timeLeft.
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

public class ItemObsidianSword extends SwordItem {

    public ItemObsidianSword(Properties builder) {
        super(TheTitansNeoTiers.OBSIDIAN, 15, -2.4F, builder);
    }

    @Override
    public int getUseDuration(ItemStack stack) {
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
            // field_70122_E false. A null target goes straight to super.hurtEnemy.
            if (entityIn.field_70131_O >= 6 || entityIn instanceof EntityTitan || !entityIn.field_70122_E) {
                entityIn.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                ItemTitanWeaponDamage.hurtSwingTarget(entityIn2, entityIn, 15.0F, 40.0F);
            }
        }
        return super.hurtEnemy(itemstack, entityIn, entityIn2);
    }

    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack itemstack) {
        ItemTitanWeaponDamage.swingRange(itemstack, entityLiving, 5.0, 2.0, 15.0F, 40.0F);
        // Returning false lets normal swing handling continue after swingRange has run.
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
        // Unlike ItemHarcadiumSword, this call has no int argument between the use duration and
        // 4.0.
        ItemTitanChargeFlight.releaseUsing(itemstack, world, player, timeLeft, getUseDuration(itemstack), 4.0, 15.0F, 40.0F);
    }
}
