/*
 * Declares two player attributes in a deferred register under the thetitans namespace. Each
 * attribute is a ranged value that starts at 0 and is bounded from 0 to 1024.
 */
package net.dalmenia.loader;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;

/**
 * Worn titan armour raises these on the player; combat reads them to rank the armour.
 */
public class TheTitansNeoAttributes
{
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create("attribute", "thetitans");

	/**
	 * Each supplier lambda delays building its attribute until the register asks for it; the first
	 * RangedAttribute argument is its translation key, and the second knockback entry follows the
	 * same pattern.
	 */
	public static final RegistryObject<Attribute> TITAN_RESISTANCE = ATTRIBUTES.register("titan_resistance",
			() -> new RangedAttribute("attribute.name.thetitans.titan_resistance", 0.0D, 0.0D, 1024.0D));
	public static final RegistryObject<Attribute> TITAN_KNOCKBACK_RESISTANCE = ATTRIBUTES.register("titan_knockback_resistance",
			() -> new RangedAttribute("attribute.name.thetitans.titan_knockback_resistance", 0.0D, 0.0D, 1024.0D));
}
