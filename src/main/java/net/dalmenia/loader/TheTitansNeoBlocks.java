/*
 * Fills a deferred block register with the mod's blocks, then adds items to
 * TheTitansNeoItems.ITEMS, the register owned by that class. The item suppliers call get() on the
 * block RegistryObjects, so each block must already be created when its item supplier runs. Field
 * order matters during static initialisation: blockItem receives the RegistryObject itself, so the
 * block fields have to be declared above the item fields that pass them in.
 */
package net.dalmenia.loader;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.dalmenia.block.BlockHarcadiumBlock;
import net.dalmenia.block.BlockHarcadiumOre;
import net.dalmenia.block.BlockMalgrumCrop;
import net.dalmenia.block.BlockPleasantBladeCrop;
import net.dalmenia.block.BlockVoidBlock;
import net.dalmenia.block.BlockVoidOre;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.item.ItemMalgrumSeeds;
import net.dalmenia.item.Properties;

/**
 * The mod's blocks, and the items that stand for them. Those items go into TheTitansNeoItems.ITEMS
 * under the block's own name; the seeds, which plant the crops, under their own.
 */
public class TheTitansNeoBlocks
{
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create("block", "thetitans");

	/**
	 * The three solid blocks share one settings chain that starts from a material; they differ
	 * only in material and the two float arguments, which are 60 and 2000 here, 40 and 2000 for
	 * the ore, and 100 and 6000 for the void block.
	 */
	public static final RegistryObject<Block> HARCADIUM_BLOCK = BLOCKS.register("harcadium_block", () -> new BlockHarcadiumBlock(BlockBehaviour.Properties.m_60939_(Material.field_151573_f).m_60913_(60.0F, 2000.0F).m_60999_()));
	public static final RegistryObject<Block> HARCADIUM_ORE = BLOCKS.register("harcadium_ore", () -> new BlockHarcadiumOre(BlockBehaviour.Properties.m_60939_(Material.field_151576_e).m_60913_(40.0F, 2000.0F).m_60999_()));
	public static final RegistryObject<Block> VOID_BLOCK = BLOCKS.register("void_block", () -> new BlockVoidBlock(BlockBehaviour.Properties.m_60939_(Material.field_151576_e).m_60913_(100.0F, 6000.0F).m_60999_()));
	// BlockVoidOre is a 1.12 ore and takes no settings from its argument.
	public static final RegistryObject<Block> VOID_ORE = BLOCKS.register("void_ore", () -> new BlockVoidOre(BlockBehaviour.Properties.m_60939_(Material.field_151576_e)));
	/**
	 * Both crops get their settings from crop(), so a change there applies to the two crops alike.
	 */
	public static final RegistryObject<Block> MALGRUM_CROP = BLOCKS.register("malgrum_crop", () -> new BlockMalgrumCrop(crop()));
	public static final RegistryObject<Block> PLEASANT_BLADE_CROP = BLOCKS.register("pleasant_blade_crop", () -> new BlockPleasantBladeCrop(crop()));

	/**
	 * HARCADIUM_BLOCK is read now, while the class initialises, so it must be declared above this
	 * line; if it were declared below, blockItem would receive null.
	 */
	public static final RegistryObject<Item> HARCADIUM_BLOCK_BLOCK_ITEM = blockItem("harcadium_block", HARCADIUM_BLOCK);
	public static final RegistryObject<Item> HARCADIUM_ORE_BLOCK_ITEM = blockItem("harcadium_ore", HARCADIUM_ORE);
	public static final RegistryObject<Item> VOID_BLOCK_BLOCK_ITEM = blockItem("void_block", VOID_BLOCK);
	public static final RegistryObject<Item> VOID_ORE_BLOCK_ITEM = blockItem("void_ore", VOID_ORE);
	/**
	 * Both seeds use ItemMalgrumSeeds and differ only in the crop they are given;
	 * MALGRUM_CROP.get() runs only when this supplier runs, so the crop block has to be registered
	 * first.
	 */
	public static final RegistryObject<Item> MALGRUM_SEEDS = TheTitansNeoItems.ITEMS.register("malgrum_seeds", () -> new ItemMalgrumSeeds(MALGRUM_CROP.get(), new Properties()));
	public static final RegistryObject<Item> PLEASANT_BLADE_SEED = TheTitansNeoItems.ITEMS.register("pleasant_blade_seed", () -> new ItemMalgrumSeeds(PLEASANT_BLADE_CROP.get(), new Properties()));

	/**
	 * Crops are passed through, grow on random ticks and break at once.
	 */
	private static BlockBehaviour.Properties crop()
	{
		return BlockBehaviour.Properties.m_60939_(Material.field_151585_k).m_60910_().m_60977_().m_60966_();
	}

	/**
	 * Registers a plain BlockItem with default settings under the given name, which callers keep
	 * equal to the block's own name; it uses the vanilla Item.Properties, not the mod's
	 * Properties.
	 */
	private static RegistryObject<Item> blockItem(String name, RegistryObject<Block> block)
	{
		// block.get() sits inside the supplier, so the block is looked up when the item is built,
		// not when blockItem is called.
		return TheTitansNeoItems.ITEMS.register(name, () -> new BlockItem(block.get(), new net.minecraft.world.item.Item.Properties()));
	}
}
