/*
 * A titan bow that fires slowing titan arrows and takes its ammunition from harcadium arrows in
 * the main inventory list or the offhand list. use starts the draw only when func_184812_l_ is
 * true, the bow has Infinity, or such an arrow is carried. releaseUsing checks the same condition
 * again and turns the held ticks into a velocity. It then builds the arrow and applies the bow's
 * enchantments to it, spends one point of durability and one arrow, and spawns it. customArrow
 * replaces any arrow handed to it with the slowing type.
 */
package net.dalmenia.item;

import java.util.Iterator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.util.ItemUtils;

public class ItemStrayTitanBow extends ItemHarcadiumBow {
    public ItemStrayTitanBow(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> use(World level, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // A non-null result from the Forge nock event replaces the bow's own handling and is
        // returned unchanged.
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, level, player, hand, true);
        if (ret != null) return ret;

        boolean isArrowInfinity = player.func_184812_l_() || EnchantmentHelper.getItemEnchantmentLevel(Enchantments.INFINITY_ARROWS, stack) > 0;
        // Without infinity and without an arrow in either list, PASS is returned and no draw
        // begins.
        if (!isArrowInfinity && !ItemUtils.hasItem(player.field_71071_by.field_70462_a, TheTitansNeoItems.HARCADIUM_ARROW.get()) && !ItemUtils.hasItem(player.field_71071_by.field_184439_c, TheTitansNeoItems.HARCADIUM_ARROW.get()))
            return new ActionResult(EnumActionResult.PASS, stack);
        else {
            player.func_184598_c(hand);
            return new ActionResult(EnumActionResult.SUCCESS, stack);
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, World level, EntityLivingBase entity, int time) {
        // Only players can fire the bow; any other holder releases it with no effect.
        if (!(entity instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer) entity;
        boolean isArrowInfinity = player.func_184812_l_() || EnchantmentHelper.getItemEnchantmentLevel(Enchantments.INFINITY_ARROWS, stack) > 0;
        // The ammo condition is tested again here, so a player who lost the last arrow while
        // drawing fires nothing.
        if (!isArrowInfinity && !ItemUtils.hasItem(player.field_71071_by.field_70462_a, TheTitansNeoItems.HARCADIUM_ARROW.get()) && !ItemUtils.hasItem(player.field_71071_by.field_184439_c, TheTitansNeoItems.HARCADIUM_ARROW.get()))
            return;

        int charge = this.getUseDuration(stack) - time;
        float velocity = charge / 20.0F;
        // The velocity curve is v = ticks/20, then (v² + 2v)/3. For 10 ticks v is 0.5, giving
        // about 0.417. For 20 ticks it gives exactly 1.0. For 2 ticks it gives 0.07, which falls
        // below 0.1 and cancels the shot without spending durability or an arrow, so at least 3
        // ticks are needed.
        velocity = (velocity * velocity + velocity * 2.0F) / 3.0F;
        if (velocity < 0.1F)
            return;
        
        // Draws longer than 20 ticks are capped at 1.0, so they launch at speed 3.0 and always
        // make a crit arrow.
        if (velocity > 1.0F)
            velocity = 1.0F;

        EntityTitanArrowSlowing arrow = new EntityTitanArrowSlowing(level);
        arrow.func_70107_b(player.field_70165_t, player.field_70163_u + (double)player.func_70047_e(), player.field_70161_v);
        arrow.shootFromRotation(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
        arrow.setBaseDamage(30.0D);
        arrow.setOwner(player);
        
        if (velocity == 1.0F)
            arrow.setCritArrow(true);

        int powerLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.POWER_ARROWS, stack);
        if (powerLevel > 0) {
            // Power adds 100 per level on top of the base damage of 30, so Power III gives 330.
            arrow.setBaseDamage(arrow.getBaseDamage() + (double) powerLevel * 100.0);
        }

        int punchLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.PUNCH_ARROWS, stack);
        if (punchLevel > 0) {
            // Punch gives a knockback of 3 per level.
            arrow.setKnockback(punchLevel * 3);
        }

        if (EnchantmentHelper.getItemEnchantmentLevel(Enchantments.FLAMING_ARROWS, stack) > 0) {
            arrow.setSecondsOnFire(500);
        }

        // Durability is spent on every shot, including infinity shots, and before any arrow is
        // taken.
        stack.func_77972_a(1, player);
        if (isArrowInfinity) {
            // An infinity shot takes no arrow and is given the CREATIVE_ONLY pickup status
            // instead.
            arrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
        } else {
            // Consume one arrow, preferring the offhand
            if (ItemUtils.hasItem(player.field_71071_by.field_184439_c, TheTitansNeoItems.HARCADIUM_ARROW.get())) {
                // Only the first matching offhand stack loses one arrow; the break stops the
                // search there.
                for (ItemStack itemStack : player.field_71071_by.field_184439_c) {
                    if (itemStack.func_77973_b() == TheTitansNeoItems.HARCADIUM_ARROW.get()) {
                        itemStack.func_190918_g(1);
                        break;
                    }
                }
            } else {
                // If the offhand has no harcadium arrow, the first matching stack in the main list
                // is used instead.
                for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
                    if (itemStack.func_77973_b() == TheTitansNeoItems.HARCADIUM_ARROW.get()) {
                        itemStack.func_190918_g(1);
                        break;
                    }
                }
            }
        }

        // The arrow is added to the level only when field_72995_K is false. The sound and the
        // statistic below run in both cases.
        if (!level.field_72995_K) {
            level.func_72838_d(arrow);
        }

        level.func_184148_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (level.field_73012_v.nextFloat() * 0.4F + 1.2F) + 0.5F);
        player.func_71029_a(StatList.func_188057_b(this));
    }

    @Override
    public Arrow customArrow(Arrow arrow) {
        // Only the world field of the given arrow is used; every other setting of it is dropped.
        return new EntityTitanArrowSlowing(arrow.field_70170_p);
    }
}
