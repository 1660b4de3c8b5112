// Stand-in for the host (1.12 ItemBow): a bow drawn for up to 72000 ticks; on release it shoots an arrow from its
// ammo (off hand, main hand, then inventory) at the speed the draw time gives.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.entity.projectile.Arrow;

public class ItemBow extends Item {
    public ItemBow() {
        this.maxStackSize = 1;
        func_77656_e(384);
    }

    public static float func_185059_b(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    private static ItemStack findAmmo(EntityPlayer player) {
        // Only this exact item counts as ammo here; the 1.12 bow takes any stack whose item is an
        // ItemArrow, so tipped and spectral arrows are found too.
        if (player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == Items.field_151032_g) return player.func_184586_b(EnumHand.OFF_HAND);
        if (player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == Items.field_151032_g) return player.func_184586_b(EnumHand.MAIN_HAND);
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == Items.field_151032_g) return stack;
        return ItemStack.field_190927_a;
    }

    @Override public int func_77626_a(ItemStack stack) { return 72000; }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }
    @Override public int func_77619_b() { return 1; }

    @Override public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184812_l_() && findAmmo(player).func_190926_b()) return new ActionResult<>(EnumActionResult.FAIL, stack);
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    @Override public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
        if (!(entity instanceof EntityPlayer player)) return;
        boolean infinite = player.func_184812_l_() || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
        ItemStack ammo = findAmmo(player);
        if (ammo.func_190926_b() && !infinite) return;
        float velocity = func_185059_b(func_77626_a(stack) - timeLeft);
        if (velocity < 0.1F) return;
        if (!world.field_72995_K) {
            // A plain arrow is made whatever the ammo; the 1.12 bow asks the ammo item to make the
            // arrow, and also applies Punch knockback, which this stub never reads.
            Arrow arrow = new Arrow(world);
            arrow.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.1D, player.field_70161_v);
            arrow.setOwner(player);
            arrow.shootFromRotation(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
            if (velocity == 1.0F) arrow.setCritArrow(true);
            int power = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
            if (power > 0) arrow.setBaseDamage(arrow.getBaseDamage() + power * 0.5D + 0.5D);
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) arrow.func_70015_d(100);
            stack.func_77972_a(1, player);
            if (infinite) arrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
            world.func_72838_d(arrow);
        }
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (world.field_73012_v.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);
        if (!infinite) ammo.func_190918_g(1);
    }
}
