/*
 * Food item with zero hunger and saturation that can always be eaten. Finishing it removes three
 * potion effects, adds another for 1000 ticks at amplifier 1, and then runs the normal food
 * completion.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemPleasantBladeFlower extends ItemFood {
	public ItemPleasantBladeFlower(Properties properties) {
		super(0, 0.0F, false);
		this.func_77848_i();
		properties.applyTo(this);
	}

	public ItemStack finishUsingItem(ItemStack stack, World world, EntityLivingBase entity) {
		entity.func_184589_d(MobEffects.field_76440_q);
		entity.func_184589_d(MobEffects.field_76431_k);
		entity.func_184589_d(MobEffects.field_76421_d);
		entity.func_70690_d(new PotionEffect(MobEffects.field_76428_l,1000,1));
		// Must go to the parent, since the override below redirects to this method and an
		// unqualified call would loop.
		return super.func_77654_b(stack, world, entity);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
		return this.finishUsingItem(stack, worldIn, entityLiving);
	}
}
