/*
 * Obsidian armor piece whose default attribute modifiers come from TitanArmorAttributeHelper. The
 * helper is called with the "obsidian" key and four numbers chosen by slot.
 */
package net.dalmenia.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

public class ItemObsidianArmor extends ArmorItem {
    public ItemObsidianArmor(ItemArmor.ArmorMaterial material, ArmorItem.Type type, Properties builder) {
        super(material, type, builder);
    }

    @Override
    public Multimap<String, AttributeModifier> getDefaultAttributeModifiers(final EntityEquipmentSlot slot) {
        // Slots other than the item's own func_185083_B_ slot fall back to the superclass, so
        // custom modifiers apply only where the piece is worn.
        if (slot != this.func_185083_B_()) {
            return super.getDefaultAttributeModifiers(slot);
        }
        if (slot == EntityEquipmentSlot.HEAD) {
            // Each of the four slots has its own set of four values; CHEST has the largest (3.0,
            // 8.0, 12.0, 8.0).
            return TitanArmorAttributeHelper.create("obsidian", slot, 1.5, 4.0, 4.0, 3.0);
        }
        if (slot == EntityEquipmentSlot.CHEST) {
            return TitanArmorAttributeHelper.create("obsidian", slot, 3.0, 8.0, 12.0, 8.0);
        }
        if (slot == EntityEquipmentSlot.LEGS) {
            return TitanArmorAttributeHelper.create("obsidian", slot, 2.5, 6.0, 10.0, 6.0);
        }
        if (slot == EntityEquipmentSlot.FEET) {
            return TitanArmorAttributeHelper.create("obsidian", slot, 1.0, 4.0, 4.0, 3.0);
        }
        // Reached only when the item's own slot is none of HEAD, CHEST, LEGS or FEET.
        return super.getDefaultAttributeModifiers(slot);
    }
}
