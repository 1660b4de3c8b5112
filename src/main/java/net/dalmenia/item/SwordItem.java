/*
 * A sword item built from a tool material, with its own attack damage and attack speed. The
 * constructor adds the given base damage to the material's func_78000_c value and keeps the speed.
 * The main-hand attribute map uses both values. Each vanilla override passes straight to a public
 * hook, and each hook's default calls the ItemSword method of the same vanilla name. A subclass
 * hook must therefore call super's hook, never the func_ method on this, or the two would call
 * each other without end.
 */
package net.dalmenia.item;

import java.util.Collections;

import com.google.common.collect.Multimap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.dalmenia.loader.TheTitansNeoTiers;

// Each obfuscated vanilla method forwards to a named hook that subclasses can override.
public class SwordItem extends ItemSword {
	/**
	 * Base damage plus the material's bonus, fixed at construction, for example 3 + 2.0 gives 5.0.
	 */
	private final float attackDamage;
	private final float attackSpeed;

	/**
	 * Turns the tier into a vanilla ToolMaterial and delegates, so both constructors share one
	 * path.
	 */
	public SwordItem(TheTitansNeoTiers toolTier, int baseAttackDamage, float attackSpeed, Properties builder) {
		this(toolTier.asToolMaterial(), baseAttackDamage, attackSpeed, builder);
	}

	/**
	 * super(toolTier) must run first; builder gets the item only after both fields are set.
	 */
	public SwordItem(Item.ToolMaterial toolTier, int baseAttackDamage, float attackSpeed, Properties builder) {
		super(toolTier);
		this.attackDamage = baseAttackDamage + toolTier.func_78000_c();
		this.attackSpeed = attackSpeed;
		builder.applyTo(this);

	}

	/**
	 * Default returns ItemSword's result; override this rather than func_77644_a.
	 */
	public boolean hurtEnemy(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase sourceentity) {
		return super.func_77644_a(itemstack, entity, sourceentity);
	}

	/**
	 * The game calls this entry point, and routing it through the hook is what lets subclasses
	 * change hit behaviour.
	 */
	@Override
	public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase sourceentity) {
		return hurtEnemy(itemstack, entity, sourceentity);
	}

	public boolean mineBlock(ItemStack itemstack, World world, IBlockState state, BlockPos pos,
			EntityLivingBase entity) {
		return super.func_179218_a(itemstack, world, state, pos, entity);
	}

	@Override
	public boolean func_179218_a(ItemStack itemstack, World world, IBlockState state, BlockPos pos,
			EntityLivingBase entity) {
		return mineBlock(itemstack, world, state, pos, entity);
	}

	/**
	 * Runs every tick the stack sits in an inventory; slot and selected pass through unchanged.
	 */
	public void inventoryTick(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
		super.func_77663_a(itemstack, world, entity, slot, selected);
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
		inventoryTick(itemstack, world, entity, slot, selected);
	}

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

	/**
	 * Default is ItemSword's duration; a subclass that changes it may also need to change
	 * getUseAnimation.
	 */
	public int getUseDuration(ItemStack itemstack) {
		return super.func_77626_a(itemstack);
	}

	@Override
	public int func_77626_a(ItemStack itemstack) {
		return getUseDuration(itemstack);
	}

	public EnumAction getUseAnimation(ItemStack itemstack) {
		return super.func_77661_b(itemstack);
	}

	@Override
	public EnumAction func_77661_b(ItemStack itemstack) {
		return getUseAnimation(itemstack);
	}

	public boolean isFoil(ItemStack itemstack) {
		return super.func_77636_d(itemstack);
	}

	@Override
	public boolean func_77636_d(ItemStack itemstack) {
		return isFoil(itemstack);
	}

	/**
	 * In the main hand the sword's own damage and speed replace the ones ItemSword takes from the
	 * material alone.
	 */
	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			// replaceValues drops whatever the superclass stored under each attribute name and
			// leaves one modifier with operation 0, an added amount. This needs the map from super
			// to be modifiable.
			map.replaceValues(SharedMonsterAttributes.field_111264_e.func_111108_a(), Collections.singleton(new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", attackDamage, 0)));
			map.replaceValues(SharedMonsterAttributes.field_188790_f.func_111108_a(), Collections.singleton(new AttributeModifier(ATTACK_SPEED_MODIFIER, "Weapon modifier", attackSpeed, 0)));
		}
		// For any slot other than the main hand, the superclass map comes back untouched.
		return map;
	}
}
