package net.dalmenia.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

// Each obfuscated vanilla method forwards to a named hook that subclasses can override.
public class ArmorItem extends ItemArmor {
	public ArmorItem(ItemArmor.ArmorMaterial material, Type type, Properties builder) {
		super(material, 0, type.getSlot());
		builder.applyTo(this);
	}

	/**
	 * Default hook. It must call super.func_111205_h, not func_111205_h, since the override below
	 * sends that call back here and would recurse forever.
	 */
	public Multimap<String, AttributeModifier> getDefaultAttributeModifiers(EntityEquipmentSlot slot) {
		return super.func_111205_h(slot);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		return getDefaultAttributeModifiers(slot);
	}

	public void inventoryTick(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
		super.func_77663_a(itemstack, world, entity, slot, selected);
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
		inventoryTick(itemstack, world, entity, slot, selected);
	}

	public boolean isFoil(ItemStack itemstack) {
		return super.func_77636_d(itemstack);
	}

	@Override
	public boolean func_77636_d(ItemStack itemstack) {
		return isFoil(itemstack);
	}

	/**
	 * The kind of piece, named as the armour items are, and the slot it is worn in.
	 */
	public enum Type {
		HELMET(EntityEquipmentSlot.HEAD),
		CHESTPLATE(EntityEquipmentSlot.CHEST),
		LEGGINGS(EntityEquipmentSlot.LEGS),
		BOOTS(EntityEquipmentSlot.FEET);

		private final EntityEquipmentSlot slot;

		Type(EntityEquipmentSlot slot) {
			this.slot = slot;
		}

		public EntityEquipmentSlot getSlot() {
			return slot;
		}
	}
}
