package net.dalmenia.loader;

import net.minecraft.item.Item;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;

public class TheTitansNeoItems
{
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("item", "thetitans");

	public static final RegistryObject<Item> VOID = plain("void");
	public static final RegistryObject<Item> HARCADIUM_NUGGET = plain("harcadium_nugget");
	public static final RegistryObject<Item> COPPER_INGOT = plain("copper_ingot");
	public static final RegistryObject<Item> TIN_INGOT = plain("tin_ingot");
	public static final RegistryObject<Item> BRONZE_INGOT = plain("bronze_ingot");
	public static final RegistryObject<Item> STEEL_INGOT = plain("steel_ingot");
	public static final RegistryObject<Item> NAUTILUS_SHELL = plain("nautilus_shell");

	private static RegistryObject<Item> plain(String name)
	{
		return ITEMS.register(name, () -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
	}
}
