/*
 * Registers the mod's items in one deferred item register under "thetitans" and keeps each item as
 * a static RegistryObject handle. Items come in three ways: plain() for items with no class of
 * their own, direct ITEMS.register calls whose supplier constructs a dedicated item class with
 * fresh Properties, and titanSpawnEgg(), which names an egg after an entity handle from
 * TheTitansNeoEntities. Static fields initialize in textual order, so ITEMS comes first. The egg
 * fields read entity handles and so initialize TheTitansNeoEntities before they run, and the armor
 * suppliers reach TheTitansNeoArmorMaterials only when they are invoked.
 */
package net.dalmenia.loader;

import net.minecraft.item.Item;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.item.ArmorItem;
import net.dalmenia.item.ItemAdminiumArmor;
import net.dalmenia.item.ItemAdminiumAxe;
import net.dalmenia.item.ItemAdminiumHoe;
import net.dalmenia.item.ItemAdminiumPickaxe;
import net.dalmenia.item.ItemAdminiumShovel;
import net.dalmenia.item.ItemAdminiumSword;
import net.dalmenia.item.ItemBreezeMinionSpawnEgg;
import net.dalmenia.item.ItemCreepyWitherDoll;
import net.dalmenia.item.ItemEndermiteMinionSpawnEgg;
import net.dalmenia.item.ItemFoodMalgrum;
import net.dalmenia.item.ItemGrowthSerum;
import net.dalmenia.item.ItemGuardianMinionSpawnEgg;
import net.dalmenia.item.ItemHarcadium;
import net.dalmenia.item.ItemHarcadiumArmor;
import net.dalmenia.item.ItemHarcadiumAxe;
import net.dalmenia.item.ItemHarcadiumBow;
import net.dalmenia.item.ItemHarcadiumHoe;
import net.dalmenia.item.ItemHarcadiumPickaxe;
import net.dalmenia.item.ItemHarcadiumShovel;
import net.dalmenia.item.ItemHarcadiumSword;
import net.dalmenia.item.ItemHuskMinionSpawnEgg;
import net.dalmenia.item.ItemObsidianArmor;
import net.dalmenia.item.ItemObsidianSword;
import net.dalmenia.item.ItemOptimaAxe;
import net.dalmenia.item.ItemPiglinMinionSpawnEgg;
import net.dalmenia.item.ItemPleasantBladeBrew;
import net.dalmenia.item.ItemPleasantBladeFlower;
import net.dalmenia.item.ItemRngRelinquisher;
import net.dalmenia.item.ItemSteelArmor;
import net.dalmenia.item.ItemSteelSword;
import net.dalmenia.item.ItemStrayMinionSpawnEgg;
import net.dalmenia.item.ItemStrayTitanBow;
import net.dalmenia.item.ItemTitanSpawnEgg;
import net.dalmenia.item.ItemUltimaBlade;
import net.dalmenia.item.ItemVoidArmor;
import net.dalmenia.item.ItemVoidAxe;
import net.dalmenia.item.ItemVoidHoe;
import net.dalmenia.item.ItemVoidPickaxe;
import net.dalmenia.item.ItemVoidShovel;
import net.dalmenia.item.ItemVoidSword;
import net.dalmenia.item.ItemWitherTurret;
import net.dalmenia.item.ItemWitherTurretGround;
import net.dalmenia.item.ItemWitherTurretMortar;
import net.dalmenia.item.Properties;

/**
 * Holds only static handles and two helpers. Every supplier here creates a new item with a new
 * Properties object, so no two items share one.
 */
public class TheTitansNeoItems
{
	/**
	 * Must precede every handle below, because each of them calls ITEMS.register during static
	 * initialization and would fail on a null field. The "thetitans" namespace matches the one
	 * TheTitansNeoEntities uses.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("item", "thetitans");

	/**
	 * Materials and other items with no behaviour of their own go through plain(), so they are
	 * bare game items.
	 */
	public static final RegistryObject<Item> VOID = plain("void");
	public static final RegistryObject<Item> HARCADIUM_NUGGET = plain("harcadium_nugget");
	public static final RegistryObject<Item> COPPER_INGOT = plain("copper_ingot");
	public static final RegistryObject<Item> TIN_INGOT = plain("tin_ingot");
	public static final RegistryObject<Item> BRONZE_INGOT = plain("bronze_ingot");
	public static final RegistryObject<Item> STEEL_INGOT = plain("steel_ingot");
	public static final RegistryObject<Item> NAUTILUS_SHELL = plain("nautilus_shell");
	/**
	 * Harcadium and growth serum have their own item classes. growth_serum is also an entity name,
	 * but item and entity ids live in separate registries and do not clash.
	 */
	public static final RegistryObject<Item> HARCADIUM = ITEMS.register("harcadium", () -> new ItemHarcadium(new Properties()));
	public static final RegistryObject<Item> GROWTH_SERUM = ITEMS.register("growth_serum", () -> new ItemGrowthSerum(new Properties()));

	/**
	 * Each consumable or flower gets its own class, constructed with nothing but a fresh
	 * Properties.
	 */
	public static final RegistryObject<Item> MALGRUM_FRUIT = ITEMS.register("malgrum_fruit", () -> new ItemFoodMalgrum(new Properties()));
	public static final RegistryObject<Item> PLEASANT_BLADE_FLOWER = ITEMS.register("pleasant_blade_flower", () -> new ItemPleasantBladeFlower(new Properties()));
	public static final RegistryObject<Item> PLEASANT_BLADE_BREW = ITEMS.register("pleasant_blade_brew", () -> new ItemPleasantBladeBrew(new Properties()));

	/**
	 * The doll and the relinquisher take only Properties, like the tools and weapons below.
	 */
	public static final RegistryObject<Item> CREEPY_WITHER_DOLL = ITEMS.register("creepy_wither_doll", () -> new ItemCreepyWitherDoll(new Properties()));
	public static final RegistryObject<Item> RNG_RELINQUISHER = ITEMS.register("rng_relinquisher", () -> new ItemRngRelinquisher(new Properties()));
	/**
	 * These three share their names with the turret entity types, but their constructors take no
	 * entity handle, unlike the minion eggs further down.
	 */
	public static final RegistryObject<Item> WITHER_TURRET = ITEMS.register("wither_turret", () -> new ItemWitherTurret(new Properties()));
	public static final RegistryObject<Item> WITHER_TURRET_GROUND = ITEMS.register("wither_turret_ground", () -> new ItemWitherTurretGround(new Properties()));
	public static final RegistryObject<Item> WITHER_TURRET_MORTAR = ITEMS.register("wither_turret_mortar", () -> new ItemWitherTurretMortar(new Properties()));

	/**
	 * Swords, one per class, including the unique blade and axe above the material swords.
	 */
	public static final RegistryObject<Item> ULTIMA_BLADE = ITEMS.register("ultima_blade", () -> new ItemUltimaBlade(new Properties()));
	public static final RegistryObject<Item> OPTIMA_AXE = ITEMS.register("optima_axe", () -> new ItemOptimaAxe(new Properties()));
	public static final RegistryObject<Item> OBSIDIAN_SWORD = ITEMS.register("obsidian_sword", () -> new ItemObsidianSword(new Properties()));
	public static final RegistryObject<Item> STEEL_SWORD = ITEMS.register("steel_sword", () -> new ItemSteelSword(new Properties()));
	public static final RegistryObject<Item> HARCADIUM_SWORD = ITEMS.register("harcadium_sword", () -> new ItemHarcadiumSword(new Properties()));
	public static final RegistryObject<Item> VOID_SWORD = ITEMS.register("void_sword", () -> new ItemVoidSword(new Properties()));
	public static final RegistryObject<Item> ADMINIUM_SWORD = ITEMS.register("adminium_sword", () -> new ItemAdminiumSword(new Properties()));

	/**
	 * Harcadium, void and adminium each get the same four tools, axe, hoe, pickaxe and shovel,
	 * each tool with its own class.
	 */
	public static final RegistryObject<Item> HARCADIUM_AXE = ITEMS.register("harcadium_axe", () -> new ItemHarcadiumAxe(new Properties()));
	public static final RegistryObject<Item> HARCADIUM_HOE = ITEMS.register("harcadium_hoe", () -> new ItemHarcadiumHoe(new Properties()));
	public static final RegistryObject<Item> HARCADIUM_PICKAXE = ITEMS.register("harcadium_pickaxe", () -> new ItemHarcadiumPickaxe(new Properties()));
	public static final RegistryObject<Item> HARCADIUM_SHOVEL = ITEMS.register("harcadium_shovel", () -> new ItemHarcadiumShovel(new Properties()));
	public static final RegistryObject<Item> VOID_AXE = ITEMS.register("void_axe", () -> new ItemVoidAxe(new Properties()));
	public static final RegistryObject<Item> VOID_HOE = ITEMS.register("void_hoe", () -> new ItemVoidHoe(new Properties()));
	public static final RegistryObject<Item> VOID_PICKAXE = ITEMS.register("void_pickaxe", () -> new ItemVoidPickaxe(new Properties()));
	public static final RegistryObject<Item> VOID_SHOVEL = ITEMS.register("void_shovel", () -> new ItemVoidShovel(new Properties()));
	public static final RegistryObject<Item> ADMINIUM_AXE = ITEMS.register("adminium_axe", () -> new ItemAdminiumAxe(new Properties()));
	public static final RegistryObject<Item> ADMINIUM_HOE = ITEMS.register("adminium_hoe", () -> new ItemAdminiumHoe(new Properties()));
	public static final RegistryObject<Item> ADMINIUM_PICKAXE = ITEMS.register("adminium_pickaxe", () -> new ItemAdminiumPickaxe(new Properties()));
	public static final RegistryObject<Item> ADMINIUM_SHOVEL = ITEMS.register("adminium_shovel", () -> new ItemAdminiumShovel(new Properties()));

	/**
	 * Both bows have their own classes; the arrow that follows does not.
	 */
	public static final RegistryObject<Item> HARCADIUM_BOW = ITEMS.register("harcadium_bow", () -> new ItemHarcadiumBow(new Properties()));
	public static final RegistryObject<Item> STRAY_TITAN_BOW = ITEMS.register("stray_titan_bow", () -> new ItemStrayTitanBow(new Properties()));
	/**
	 * Registered through plain(), so this item carries no link to the harcadium_arrow entity type
	 * in TheTitansNeoEntities.
	 */
	public static final RegistryObject<Item> HARCADIUM_ARROW = plain("harcadium_arrow");

	/**
	 * Each armor supplier calls asArmorMaterial() on its material constant when the supplier runs,
	 * not when this field is set. Each material yields four pieces, and the ArmorItem.Type passed
	 * chooses helmet, chestplate, leggings or boots.
	 */
	public static final RegistryObject<Item> OBSIDIAN_HELMET = ITEMS.register("obsidian_helmet", () -> new ItemObsidianArmor(TheTitansNeoArmorMaterials.OBSIDIAN.asArmorMaterial(), ArmorItem.Type.HELMET, new Properties()));
	public static final RegistryObject<Item> OBSIDIAN_CHESTPLATE = ITEMS.register("obsidian_chestplate", () -> new ItemObsidianArmor(TheTitansNeoArmorMaterials.OBSIDIAN.asArmorMaterial(), ArmorItem.Type.CHESTPLATE, new Properties()));
	public static final RegistryObject<Item> OBSIDIAN_LEGGINGS = ITEMS.register("obsidian_leggings", () -> new ItemObsidianArmor(TheTitansNeoArmorMaterials.OBSIDIAN.asArmorMaterial(), ArmorItem.Type.LEGGINGS, new Properties()));
	public static final RegistryObject<Item> OBSIDIAN_BOOTS = ITEMS.register("obsidian_boots", () -> new ItemObsidianArmor(TheTitansNeoArmorMaterials.OBSIDIAN.asArmorMaterial(), ArmorItem.Type.BOOTS, new Properties()));
	/**
	 * Steel armor follows the same four-piece pattern, pairing the steel item class with the STEEL
	 * material.
	 */
	public static final RegistryObject<Item> STEEL_HELMET = ITEMS.register("steel_helmet", () -> new ItemSteelArmor(TheTitansNeoArmorMaterials.STEEL.asArmorMaterial(), ArmorItem.Type.HELMET, new Properties()));
	public static final RegistryObject<Item> STEEL_CHESTPLATE = ITEMS.register("steel_chestplate", () -> new ItemSteelArmor(TheTitansNeoArmorMaterials.STEEL.asArmorMaterial(), ArmorItem.Type.CHESTPLATE, new Properties()));
	public static final RegistryObject<Item> STEEL_LEGGINGS = ITEMS.register("steel_leggings", () -> new ItemSteelArmor(TheTitansNeoArmorMaterials.STEEL.asArmorMaterial(), ArmorItem.Type.LEGGINGS, new Properties()));
	public static final RegistryObject<Item> STEEL_BOOTS = ITEMS.register("steel_boots", () -> new ItemSteelArmor(TheTitansNeoArmorMaterials.STEEL.asArmorMaterial(), ArmorItem.Type.BOOTS, new Properties()));
	/**
	 * The harcadium armor class always pairs with the HARCADIUM material in these four lines.
	 */
	public static final RegistryObject<Item> HARCADIUM_HELMET = ITEMS.register("harcadium_helmet", () -> new ItemHarcadiumArmor(TheTitansNeoArmorMaterials.HARCADIUM.asArmorMaterial(), ArmorItem.Type.HELMET, new Properties()));
	public static final RegistryObject<Item> HARCADIUM_CHESTPLATE = ITEMS.register("harcadium_chestplate", () -> new ItemHarcadiumArmor(TheTitansNeoArmorMaterials.HARCADIUM.asArmorMaterial(), ArmorItem.Type.CHESTPLATE, new Properties()));
	public static final RegistryObject<Item> HARCADIUM_LEGGINGS = ITEMS.register("harcadium_leggings", () -> new ItemHarcadiumArmor(TheTitansNeoArmorMaterials.HARCADIUM.asArmorMaterial(), ArmorItem.Type.LEGGINGS, new Properties()));
	public static final RegistryObject<Item> HARCADIUM_BOOTS = ITEMS.register("harcadium_boots", () -> new ItemHarcadiumArmor(TheTitansNeoArmorMaterials.HARCADIUM.asArmorMaterial(), ArmorItem.Type.BOOTS, new Properties()));
	/**
	 * The void armor class uses the VOID material for all four slots.
	 */
	public static final RegistryObject<Item> VOID_HELMET = ITEMS.register("void_helmet", () -> new ItemVoidArmor(TheTitansNeoArmorMaterials.VOID.asArmorMaterial(), ArmorItem.Type.HELMET, new Properties()));
	public static final RegistryObject<Item> VOID_CHESTPLATE = ITEMS.register("void_chestplate", () -> new ItemVoidArmor(TheTitansNeoArmorMaterials.VOID.asArmorMaterial(), ArmorItem.Type.CHESTPLATE, new Properties()));
	public static final RegistryObject<Item> VOID_LEGGINGS = ITEMS.register("void_leggings", () -> new ItemVoidArmor(TheTitansNeoArmorMaterials.VOID.asArmorMaterial(), ArmorItem.Type.LEGGINGS, new Properties()));
	public static final RegistryObject<Item> VOID_BOOTS = ITEMS.register("void_boots", () -> new ItemVoidArmor(TheTitansNeoArmorMaterials.VOID.asArmorMaterial(), ArmorItem.Type.BOOTS, new Properties()));
	/**
	 * Adminium armor completes the five materials, each repeated across the four slot types.
	 */
	public static final RegistryObject<Item> ADMINIUM_HELMET = ITEMS.register("adminium_helmet", () -> new ItemAdminiumArmor(TheTitansNeoArmorMaterials.ADMINIUM.asArmorMaterial(), ArmorItem.Type.HELMET, new Properties()));
	public static final RegistryObject<Item> ADMINIUM_CHESTPLATE = ITEMS.register("adminium_chestplate", () -> new ItemAdminiumArmor(TheTitansNeoArmorMaterials.ADMINIUM.asArmorMaterial(), ArmorItem.Type.CHESTPLATE, new Properties()));
	public static final RegistryObject<Item> ADMINIUM_LEGGINGS = ITEMS.register("adminium_leggings", () -> new ItemAdminiumArmor(TheTitansNeoArmorMaterials.ADMINIUM.asArmorMaterial(), ArmorItem.Type.LEGGINGS, new Properties()));
	public static final RegistryObject<Item> ADMINIUM_BOOTS = ITEMS.register("adminium_boots", () -> new ItemAdminiumArmor(TheTitansNeoArmorMaterials.ADMINIUM.asArmorMaterial(), ArmorItem.Type.BOOTS, new Properties()));

	// One egg for each titan entity type, named spawn_egg_ and the entity's id.
	public static final RegistryObject<Item> SPAWN_EGG_ZOMBIE_TITAN = titanSpawnEgg(TheTitansNeoEntities.ZOMBIE_TITAN);
	/**
	 * Each of these lines passes a titan handle; the egg's name and id come from that handle
	 * inside titanSpawnEgg.
	 */
	public static final RegistryObject<Item> SPAWN_EGG_SKELETON_TITAN = titanSpawnEgg(TheTitansNeoEntities.SKELETON_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_CREEPER_TITAN = titanSpawnEgg(TheTitansNeoEntities.CREEPER_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_SPIDER_TITAN = titanSpawnEgg(TheTitansNeoEntities.SPIDER_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_CAVE_SPIDER_TITAN = titanSpawnEgg(TheTitansNeoEntities.CAVE_SPIDER_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_SLIME_TITAN = titanSpawnEgg(TheTitansNeoEntities.SLIME_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_MAGMACUBE_TITAN = titanSpawnEgg(TheTitansNeoEntities.MAGMACUBE_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_ZOMBIFIED_PIGLIN_TITAN = titanSpawnEgg(TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_BLAZE_TITAN = titanSpawnEgg(TheTitansNeoEntities.BLAZE_TITAN);
	/**
	 * Reading TheTitansNeoEntities.GHAST_TITAN here returns a handle that has already been set,
	 * because referring to the field finishes that class's static initialization first.
	 */
	public static final RegistryObject<Item> SPAWN_EGG_GHAST_TITAN = titanSpawnEgg(TheTitansNeoEntities.GHAST_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_ENDER_COLOSSUS = titanSpawnEgg(TheTitansNeoEntities.ENDER_COLOSSUS);
	public static final RegistryObject<Item> SPAWN_EGG_OMEGAFISH = titanSpawnEgg(TheTitansNeoEntities.OMEGAFISH);
	public static final RegistryObject<Item> SPAWN_EGG_WITHERZILLA = titanSpawnEgg(TheTitansNeoEntities.WITHERZILLA);
	public static final RegistryObject<Item> SPAWN_EGG_SNOW_GOLEM_TITAN = titanSpawnEgg(TheTitansNeoEntities.SNOW_GOLEM_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_IRON_GOLEM_TITAN = titanSpawnEgg(TheTitansNeoEntities.IRON_GOLEM_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_ENDERMITE_TITAN = titanSpawnEgg(TheTitansNeoEntities.ENDERMITE_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_HUSK_TITAN = titanSpawnEgg(TheTitansNeoEntities.HUSK_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_STRAY_TITAN = titanSpawnEgg(TheTitansNeoEntities.STRAY_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_SKULL_BOSS = titanSpawnEgg(TheTitansNeoEntities.SKULL_BOSS);
	public static final RegistryObject<Item> SPAWN_EGG_PIGLIN_TITAN = titanSpawnEgg(TheTitansNeoEntities.PIGLIN_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_PIGLIN_BRUTE_TITAN = titanSpawnEgg(TheTitansNeoEntities.PIGLIN_BRUTE_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_BREEZE_TITAN = titanSpawnEgg(TheTitansNeoEntities.BREEZE_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_GUARDIAN_TITAN = titanSpawnEgg(TheTitansNeoEntities.GUARDIAN_TITAN);
	public static final RegistryObject<Item> SPAWN_EGG_ELDER_GUARDIAN_TITAN = titanSpawnEgg(TheTitansNeoEntities.ELDER_GUARDIAN_TITAN);
	/**
	 * The egg list stops at the creaking titan, so the crystal, item, remains, experience orb and
	 * titan spirit types get no eggs.
	 */
	public static final RegistryObject<Item> SPAWN_EGG_CREAKING_TITAN = titanSpawnEgg(TheTitansNeoEntities.CREAKING_TITAN);

	// The minion eggs make plain (loyalist) minions; the colours are those of the vanilla mob's egg.
	public static final RegistryObject<Item> SPAWN_EGG_BREEZE_MINION = ITEMS.register("spawn_egg_breeze_minion", () -> new ItemBreezeMinionSpawnEgg(TheTitansNeoEntities.BREEZE_MINION, EnumMinionType.LOYALIST.getId(), 0xAF94DF, 0x9166DF, new Properties()));
	public static final RegistryObject<Item> SPAWN_EGG_STRAY_MINION = ITEMS.register("spawn_egg_stray_minion", () -> new ItemStrayMinionSpawnEgg(TheTitansNeoEntities.STRAY_MINION, EnumMinionType.LOYALIST.getId(), 0x617677, 0xDDEAEA, new Properties()));
	public static final RegistryObject<Item> SPAWN_EGG_HUSK_MINION = ITEMS.register("spawn_egg_husk_minion", () -> new ItemHuskMinionSpawnEgg(TheTitansNeoEntities.HUSK_MINION, EnumMinionType.LOYALIST.getId(), 0x797061, 0xE6CC94, new Properties()));
	/**
	 * Unlike its neighbours, this egg receives GUARDIAN_MINION::get, a method reference. The
	 * handle is bound when the supplier runs, but get() is called only when the egg invokes the
	 * reference.
	 */
	public static final RegistryObject<Item> SPAWN_EGG_GUARDIAN_MINION = ITEMS.register("spawn_egg_guardian_minion", () -> new ItemGuardianMinionSpawnEgg(TheTitansNeoEntities.GUARDIAN_MINION::get, EnumMinionType.LOYALIST.getId(), 0x5A8272, 0xF17D30, new Properties()));
	/**
	 * Same constructor shape as the stray and husk eggs above: handle, loyalist id, two colours,
	 * Properties.
	 */
	public static final RegistryObject<Item> SPAWN_EGG_ENDERMITE_MINION = ITEMS.register("spawn_egg_endermite_minion", () -> new ItemEndermiteMinionSpawnEgg(TheTitansNeoEntities.ENDERMITE_MINION, EnumMinionType.LOYALIST.getId(), 0x161616, 0x6E6E6E, new Properties()));
	/**
	 * The last minion egg, built the same way as the others.
	 */
	public static final RegistryObject<Item> SPAWN_EGG_PIGLIN_MINION = ITEMS.register("spawn_egg_piglin_minion", () -> new ItemPiglinMinionSpawnEgg(TheTitansNeoEntities.PIGLIN_MINION, EnumMinionType.LOYALIST.getId(), 0x995F40, 0xF9F3A4, new Properties()));

	/**
	 * Builds a bare item from the game's own item class and its own Properties, not from the mod's
	 * Properties that the other suppliers use.
	 */
	private static RegistryObject<Item> plain(String name)
	{
		// A new item and a new properties object are created each time the register invokes this
		// supplier.
		return ITEMS.register(name, () -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
	}

	/**
	 * Takes the entity's registry handle rather than the built type, so an egg can be declared
	 * before the entity type has been built.
	 */
	private static RegistryObject<Item> titanSpawnEgg(RegistryObject<? extends EntityType<?>> entityType)
	{
		// The name is "spawn_egg_" followed by what m_135815_ returns for the entity's id,
		// computed right away. The supplier instead gives the egg the id itself when it runs, so
		// the egg is tied to the entity by id rather than by type.
		return ITEMS.register("spawn_egg_" + entityType.getId().m_135815_(), () -> new ItemTitanSpawnEgg(new Properties(), entityType.getId()));
	}
}
