/*
 * A throwable item stacking to 16. Each use removes one unless the player's field_75098_d is set,
 * plays a sound with randomised pitch, and launches an EntityGrowthSerum from the player's eye
 * height along the player's facing angles.
 */
package net.dalmenia.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.dalmenia.entity.projectile.EntityGrowthSerum;

public class ItemGrowthSerum extends Item {
    public ItemGrowthSerum(Properties properties) {
        properties.stacksTo(16).applyTo(this);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World level, EntityPlayer player, EnumHand hand) {
        ItemStack itemStack = player.func_184586_b(hand);

        if (!player.field_71075_bZ.field_75098_d) {
            itemStack.func_190918_g(1);
        }

        // Pitch is 1 divided by a random value from 0.8 to 1.2, so it falls between about 0.83 and
        // 1.25.
        level.func_184148_a(player, player.field_70165_t, player.field_70163_u,
                player.field_70161_v, SoundEvents.field_187737_v,
                SoundCategory.PLAYERS, 1.0F, 1.0F / (level.field_73012_v.nextFloat() * 0.4F + 0.8F));

        EntityGrowthSerum growthSerum = new EntityGrowthSerum(level);
        growthSerum.func_70107_b(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(),
                player.field_70161_v);
        // Aimed with the player's field_70125_A and field_70177_z, with 3.0F and 1.0F as the last
        // two values.
        growthSerum.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0.0F, 3.0F, 1.0F);

        // The stack change and the sound happen on both sides, but the projectile joins the world
        // only when field_72995_K is false.
        if (!level.field_72995_K) {
            level.func_72838_d(growthSerum);
        }

        return new ActionResult<>(EnumActionResult.SUCCESS, itemStack);
    }
}
