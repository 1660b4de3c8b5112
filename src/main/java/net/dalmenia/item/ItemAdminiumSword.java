/*
 * A sword on the ADMINIUM tier that always renders with foil and can be held in use with the bow
 * animation for up to 72000 ticks. Melee hits and every swing pass the same damage pair, 2000 and
 * 16000, to ItemTitanWeaponDamage, so direct hits and swing sweeps stay matched. Holding the item,
 * starting use and releasing it are all handed to ItemTitanChargeFlight, which is given this
 * item's use duration and the charge constants on release.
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

public class ItemAdminiumSword extends SwordItem {

    public ItemAdminiumSword(Properties properties) {
        super(TheTitansNeoTiers.ADMINIUM, 2000, -2.4F, properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public int getUseDuration(ItemStack stack) {
        return 72000;
    }

    @Override
    public EnumAction getUseAnimation(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if (target != null) {
            // Every non-null target gets the TITAN_PUNCH sound at volume 10 before any damage is
            // dealt, titans included.
            target.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0F, 1.0F);

            if (target instanceof EntityTitan) {
                EntityTitan titan = (EntityTitan) target;
                // The titan is handed the attacker through func_70624_b only when
                // canBeHurtByPlayer holds and getInvulTime is zero or below; the damage call after
                // it runs either way.
                if (titan.canBeHurtByPlayer() && titan.getInvulTime() <= 0) {
                    titan.func_70624_b(attacker);
                }
                ItemTitanWeaponDamage.hurtSwingTarget(attacker, titan, 2000.0F, 16000.0F);
            } else {
                ItemTitanWeaponDamage.hurtSwingTarget(attacker, target, 2000.0F, 16000.0F);
                // Only targets that are not titans get the extra call to func_70024_g with 1.0 as
                // its vertical value.
                target.func_70024_g(0.0D, 1.0D, 0.0D);
            }
        }
        // The custom damage above is extra, and the SwordItem result still decides the return
        // value, including when target is null.
        return super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase livingEntity, ItemStack stack) {
        // Runs on every swing, hit or miss, with 16.0 and 4.0 as the range values and the same
        // damage pair as hurtEnemy; false is returned whatever swingRange does.
        ItemTitanWeaponDamage.swingRange(stack, livingEntity, 16.0D, 4.0D, 2000.0F, 16000.0F);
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
        // Passes getUseDuration(stack) instead of repeating 72000, so changing the duration above
        // also changes what the release is measured against.
        ItemTitanChargeFlight.releaseUsing(stack, level, livingEntity, timeLeft, this.getUseDuration(stack), 5, 6.0D, 24000.0F, 16000.0F);
    }
}
