/*
 * Bow that shoots EntityHarcadiumArrow. use starts drawing only when there is a HARCADIUM_ARROW in
 * either inventory list, or when the shot counts as infinite. releaseUsing checks this again,
 * turns the hold time into power, builds the arrow with enchantment-scaled values, takes one arrow
 * unless infinite, and spawns the arrow on the server. customArrow swaps in the same arrow class
 * for arrows made elsewhere. Durability is set to 12001 on the passed properties.
 */
package net.dalmenia.item;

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
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.util.ItemUtils;

public class ItemHarcadiumBow extends BowItem {
    public ItemHarcadiumBow(final Properties properties) {
        super(properties.durability(12001));
    }

    public ActionResult<ItemStack> use(final World world, final EntityPlayer player, final EnumHand hand) {
        final ItemStack stack = player.func_184586_b(hand);
        // A non-null result from the Forge nock event ends use at once, so event handlers can
        // allow or deny the draw.
        final ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, world, player, hand, true);
        if (ret != null) {
            return ret;
        }
        // infinite is true when func_184812_l_ holds or Infinity is at any level above zero.
        final boolean infinite = player.func_184812_l_() || EnchantmentHelper.getItemEnchantmentLevel(Enchantments.INFINITY_ARROWS, stack) > 0;
        // field_70462_a and field_184439_c are both searched, and an arrow in either one is
        // enough. SUCCESS after func_184598_c starts the hold that later ends in releaseUsing;
        // PASS leaves the bow idle.
        if (infinite || ItemUtils.hasItem(player.field_71071_by.field_70462_a, TheTitansNeoItems.HARCADIUM_ARROW.get()) || ItemUtils.hasItem(player.field_71071_by.field_184439_c, TheTitansNeoItems.HARCADIUM_ARROW.get())) {
            player.func_184598_c(hand);
            return new ActionResult(EnumActionResult.SUCCESS, stack);
        }
        return new ActionResult(EnumActionResult.PASS, stack);
    }

    public void releaseUsing(final ItemStack stack, final World world, final EntityLivingBase entity, final int timeLeft) {
        // This cast is unchecked, so the method expects the entity releasing the bow to be an
        // EntityPlayer.
        final EntityPlayer player = (EntityPlayer) entity;
        final boolean infinite = player.func_184812_l_() || EnchantmentHelper.getItemEnchantmentLevel(Enchantments.INFINITY_ARROWS, stack) > 0;
        // Runs the same test as use, grouped differently: it returns when the shot is not infinite
        // and neither list holds an arrow. The inventory can change while the bow is held.
        if (!(infinite || ItemUtils.hasItem(player.field_71071_by.field_70462_a, TheTitansNeoItems.HARCADIUM_ARROW.get())) && !ItemUtils.hasItem(player.field_71071_by.field_184439_c, TheTitansNeoItems.HARCADIUM_ARROW.get())) {
            return;
        }
        final int useTicks = this.getUseDuration(stack) - timeLeft;
        // Example: a 10-tick hold gives 0.5, then (0.25 + 1.0) / 3 ≈ 0.417. A 2-tick hold gives
        // (0.01 + 0.2) / 3 = 0.07, which is below 0.1, so nothing fires. The shortest hold that
        // fires is 3 ticks.
        float power = 1.0f * ((float) useTicks / 20.0f);
        power = (power * power + power * 2.0f) / 3.0f;
        if (power < 0.1) {
            return;
        }
        // Holding past 20 ticks goes above 1 (40 ticks gives (4 + 4) / 3 ≈ 2.67), so the value is
        // clamped here.
        if (power > 1.0) {
            power = 1.0f;
        }
        final EntityHarcadiumArrow arrow = new EntityHarcadiumArrow(world);
        arrow.func_70107_b(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);
        // Speed is power × 3, so a full draw launches at 3.0, with an inaccuracy of 1.0.
        arrow.shootFromRotation(player, player.field_70125_A, player.field_70177_z, 0.0f, power * 3.0f, 1.0f);
        arrow.setBaseDamage(30);
        arrow.setOwner(player);
        // Exact equality holds only after clamping or at exactly 20 ticks, so any hold of 20 ticks
        // or more makes a crit arrow.
        if (power == 1.0f) {
            arrow.setCritArrow(true);
        }
        // Power adds 100 per level on top of the base 30. For example, level 2 gives 230.
        final int level = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.POWER_ARROWS, stack);
        if (level > 0) {
            arrow.setBaseDamage(arrow.getBaseDamage() + level * 100);
        }

        final int level2 = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.PUNCH_ARROWS, stack);
        if (level2 > 0) {
            // Punch sets knockback to three per level, so level 2 gives 6.
            arrow.setKnockback(level2 * 3);
        }

        if (EnchantmentHelper.getItemEnchantmentLevel(Enchantments.FLAMING_ARROWS, stack) > 0) {
            arrow.setSecondsOnFire(500);
        }
        // The bow loses one point of durability on every shot that gets this far, including
        // infinite shots.
        stack.func_77972_a(1, player);
        if (infinite) {
            // Infinite shots take no arrow, and the arrow can only be picked up under
            // CREATIVE_ONLY.
            arrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
        } else if (ItemUtils.hasItem(player.field_71071_by.field_184439_c, TheTitansNeoItems.HARCADIUM_ARROW.get())) {
            // Arrows in the offhand are used before those in the main inventory
            for (final ItemStack item : player.field_71071_by.field_184439_c) {
                if (item.func_77973_b() == TheTitansNeoItems.HARCADIUM_ARROW.get()) {
                    item.func_190918_g(1);
                    break;
                }
            }
        } else {
            // Only the first matching stack in field_70462_a loses one item.
            for (final ItemStack item : player.field_71071_by.field_70462_a) {
                if (item.func_77973_b() == TheTitansNeoItems.HARCADIUM_ARROW.get()) {
                    item.func_190918_g(1);
                    break;
                }
            }
        }
        // The entity is added only when field_72995_K is false. The sound and the stat call below
        // run on both sides.
        if (!world.field_72995_K) {
            world.func_72838_d(arrow);
        }
        // Pitch is 1 / (r × 0.4 + 1.2) + 0.5 with r in [0, 1). That runs from about 1.125 up
        // toward 1.333.
        world.func_184148_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0f, 1.0f / (world.field_73012_v.nextFloat() * 0.4f + 1.2f) + 0.5f);
        player.func_71029_a(StatList.func_188057_b(this));
    }

    @Override
    public Arrow customArrow(final Arrow arrow) {
        // Only field_70170_p of the given arrow is kept. None of its other settings carry over to
        // the new EntityHarcadiumArrow.
        return new EntityHarcadiumArrow(arrow.field_70170_p);
    }
}
