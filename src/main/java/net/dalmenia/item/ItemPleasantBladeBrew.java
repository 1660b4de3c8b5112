/*
 * Drinkable food item with zero hunger and saturation that can always be consumed. Finishing a
 * drink removes four potion effects from the drinker, and then the normal food completion runs.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemPleasantBladeBrew extends ItemFood {
	public ItemPleasantBladeBrew(Properties properties) {
		super(0, 0.0F, false);
		this.func_77848_i();
		properties.applyTo(this);
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack){
		return EnumAction.DRINK;
	}

	public ItemStack finishUsingItem(ItemStack stack, World world, EntityLivingBase entity) {
		entity.func_184589_d(MobEffects.field_76436_u);
		entity.func_184589_d(MobEffects.field_76438_s);
		entity.func_184589_d(MobEffects.field_76431_k);
		entity.func_184589_d(MobEffects.field_82731_v);
		// Calls the parent directly because this class's func_77654_b forwards back here, so an
		// unqualified call would recurse.
		return super.func_77654_b(stack, world, entity);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
		return this.finishUsingItem(stack, worldIn, entityLiving);
	}
}
