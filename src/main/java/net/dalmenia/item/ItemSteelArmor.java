/*
 * Armor item whose attribute modifiers are built by TitanArmorAttributeHelper under the name
 * "steel", with four numbers per slot. These apply only when the query is for the slot this piece
 * is worn in.
 */
package net.dalmenia.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

public class ItemSteelArmor extends ArmorItem {

	public ItemSteelArmor(ItemArmor.ArmorMaterial materialIn, ArmorItem.Type equipmentSlotIn, Properties propertiesIn) {
		super(materialIn, equipmentSlotIn, propertiesIn);
	}

	@Override
	public Multimap<String, AttributeModifier> getDefaultAttributeModifiers(EntityEquipmentSlot slot) {
		// For any other slot the parent's modifiers are returned, so a helmet queried for the
		// chest slot gets the default set.
		if (slot != this.func_185083_B_()) {
			return super.getDefaultAttributeModifiers(slot);
		}
		if (slot == EntityEquipmentSlot.HEAD) {
			// The four numbers change per slot, e.g. chest 8, 16, 30, 9 against feet 2, 8, 10, 4;
			// what each one sets is decided inside the helper.
			return TitanArmorAttributeHelper.create("steel", slot, 4.0D, 8.0D, 10.0D, 4.0D);
		}
		if (slot == EntityEquipmentSlot.CHEST) {
			return TitanArmorAttributeHelper.create("steel", slot, 8.0D, 16.0D, 30.0D, 9.0D);
		}
		if (slot == EntityEquipmentSlot.LEGS) {
			return TitanArmorAttributeHelper.create("steel", slot, 6.0D, 12.0D, 24.0D, 7.0D);
		}
		if (slot == EntityEquipmentSlot.FEET) {
			return TitanArmorAttributeHelper.create("steel", slot, 2.0D, 8.0D, 10.0D, 4.0D);
		}
		return super.getDefaultAttributeModifiers(slot);
	}
}
