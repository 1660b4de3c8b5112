/*
 * VOID-tier sword that hands its swing, hit and held-use behaviour to ItemTitanWeaponDamage and
 * ItemTitanChargeFlight with fixed numbers. Every hit plays a slash sound, and special targets
 * also take a swing hit. Every swing calls swingRange. Holding use is passed through use,
 * inventoryTick and releaseUsing to the charge helper.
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

public class ItemVoidSword extends SwordItem {
    public ItemVoidSword(Properties properties) {
        super(TheTitansNeoTiers.VOID, 600, -2.4f, properties);
    }

    @Override
    public int getUseDuration(ItemStack stack) {
        // 72000 ticks is an hour at 20 ticks per second. releaseUsing passes this same value
        // along, so the helper can relate it to timeLeft.
        return 72000;
    }

    @Override
    public EnumAction getUseAnimation(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        if (entity != null) {
            // Pitch falls between 1.3 and 1.8, drawn from the entity's world random.
            entity.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 2.0f, 1.3f + entity.field_70170_p.field_73012_v.nextFloat() * 0.5f);
            if (entity.field_70131_O >= 6.0 || entity instanceof EntityTitan || !entity.field_70122_E) {
                entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0f, 1.0f);
                // 100 + 500 = 600 and 6000.0f are the same pair that onEntitySwing passes to
                // swingRange.
                ItemTitanWeaponDamage.hurtSwingTarget(attacker, entity, 100 + 500, 6000.0f);
            }
        }
        return super.hurtEnemy(stack, entity, attacker);
    }

    public boolean onEntitySwing(EntityLivingBase livingEntity, ItemStack stack) {
        ItemTitanWeaponDamage.swingRange(stack, livingEntity, 12, 3, 100 + 500, 6000.0f);
        // Returning false leaves the swing itself uncancelled. The ranged hit above is an addition
        // to it.
        return false;
    }

    @Override
    public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
        // The whole tick goes to the helper. The parent's inventoryTick is not called here.
        ItemTitanChargeFlight.inventoryTick(stack, level, entity, isSelected);
    }

    @Override
    public ActionResult<ItemStack> use(World level, EntityPlayer player, EnumHand hand) {
        return ItemTitanChargeFlight.use(level, player, hand);
    }

    @Override
    public void releaseUsing(ItemStack stack, World level, EntityLivingBase livingEntity, int timeLeft) {
        // 10, 5, 10000.0f and 6000.0f are fixed values handed on with the full use duration.
        ItemTitanChargeFlight.releaseUsing(stack, level, livingEntity, timeLeft, getUseDuration(stack), 10, 5, 10000.0f, 6000.0f);
    }
}
