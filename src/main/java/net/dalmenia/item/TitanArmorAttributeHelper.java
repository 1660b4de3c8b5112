/*
 * Builds the four attribute modifiers one armor piece gives: titan resistance, titan knockback
 * resistance, max health and armor. The result is an immutable multimap keyed by attribute name.
 * Each modifier's id and name are built from the material, the slot and an attribute suffix, so
 * equal inputs give equal modifiers.
 */
package net.dalmenia.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.dalmenia.loader.TheTitansNeoAttributes;

final class TitanArmorAttributeHelper {
	private TitanArmorAttributeHelper() {
	}

	static Multimap<String, AttributeModifier> create(String material, EntityEquipmentSlot slot,
			double titanResistance, double titanKnockbackResistance, double maxHealth, double armor) {
		ImmutableMultimap.Builder<String, AttributeModifier> builder = ImmutableMultimap.builder();
		// Every attribute is added even when its amount is zero.
		put(builder, TheTitansNeoAttributes.TITAN_RESISTANCE.get(), material, slot, "titan_resistance",
				titanResistance);
		put(builder, TheTitansNeoAttributes.TITAN_KNOCKBACK_RESISTANCE.get(), material, slot,
				"titan_knockback_resistance", titanKnockbackResistance);
		put(builder, SharedMonsterAttributes.field_111267_a, material, slot, "max_health", maxHealth);
		put(builder, SharedMonsterAttributes.field_188791_g, material, slot, "armor", armor);
		return builder.build();
	}

	private static void put(ImmutableMultimap.Builder<String, AttributeModifier> builder, IAttribute attribute,
			String material, EntityEquipmentSlot slot, String suffix, double amount) {
		builder.put(attribute.func_111108_a(), modifier(material, slot, suffix, amount));
	}

	private static AttributeModifier modifier(String material, EntityEquipmentSlot slot, String suffix,
			double amount) {
		// Name-based UUID so the same material, slot and attribute always yield the same modifier id.
		UUID id = UUID.nameUUIDFromBytes(
				("thetitans:" + material + ":" + slot.name().toLowerCase() + ":" + suffix).getBytes(StandardCharsets.US_ASCII));
		// Operation 0 adds the amount; material "steel" on HEAD gives the name
		// "thetitans.steel.head.armor".
		return new AttributeModifier(id, "thetitans." + material + "." + slot.name().toLowerCase() + "." + suffix,
				amount, 0);
	}
}
