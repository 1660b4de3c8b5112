package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.entity.projectile.Arrow;

// Each obfuscated vanilla method forwards to a named hook that subclasses can override.
public class BowItem extends ItemBow {
	public BowItem(Properties builder) {
		super();
		builder.applyTo(this);
	}

	/**
	 * Overriding use alone changes right-click handling, because func_77659_a always forwards
	 * here. Each hook reaches the parent through super, never through the overriding method.
	 */
	public ActionResult<ItemStack> use(World world, EntityPlayer entity, EnumHand hand) {
		return super.func_77659_a(world, entity, hand);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {
		return use(world, entity, hand);
	}

	public void releaseUsing(ItemStack itemstack, World world, EntityLivingBase entity, int time) {
		super.func_77615_a(itemstack, world, entity, time);
	}

	@Override
	public void func_77615_a(ItemStack itemstack, World world, EntityLivingBase entity, int time) {
		releaseUsing(itemstack, world, entity, time);
	}

	public int getUseDuration(ItemStack itemstack) {
		return super.func_77626_a(itemstack);
	}

	@Override
	public int func_77626_a(ItemStack itemstack) {
		return getUseDuration(itemstack);
	}

	/**
	 * Lets a bow swap the arrow it fires for its own kind; the plain bow keeps it.
	 */
	public Arrow customArrow(Arrow arrow) {
		return arrow;
	}
}
