// Stand-in for the host (1.12 ItemFood): food eaten over 32 ticks; finishing takes one off the stack.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private boolean alwaysEdible;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = isWolfFood;
    }

    public int func_150905_g(ItemStack stack) { return healAmount; }
    public float func_150906_h(ItemStack stack) { return saturationModifier; }
    public boolean func_77845_h() { return isWolfsFavoriteMeat; }
    public ItemFood func_77848_i() { alwaysEdible = true; return this; }

    @Override public int func_77626_a(ItemStack stack) { return 32; }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.EAT; }

    @Override public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Eating always starts here; in 1.12 it fails unless the player is hungry or the food is
        // always edible.
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
    @Override public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        // Gives no hunger or saturation, unlike 1.12.
        if (entity instanceof EntityPlayer player) func_77849_c(stack, world, player);
        stack.func_190918_g(1);
        return stack;
    }
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) { }
}
