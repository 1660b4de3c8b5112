/*
 * Sets the mod up when its constructor runs: each deferred register and loader is handed the mod
 * event bus, then six handlers are hooked, four on the mod bus for setup and attributes and two on
 * the game bus for commands and world ticks. Registration happens inside the constructor, before
 * any of those handlers is added, so none of them can fire first. The attribute handlers read
 * entity and attribute registry objects that the constructor's register calls set up, so those
 * calls must stay ahead of the listeners. LOGGER is the only static state.
 */
package net.dalmenia;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.dalmenia.command.CommandTitanStr;
import net.dalmenia.compat.event.RegisterCommandsEvent;
import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.compat.event.entity.EntityAttributeCreationEvent;
import net.dalmenia.compat.event.entity.EntityAttributeModificationEvent;
import net.dalmenia.compat.fml.event.lifecycle.FMLClientSetupEvent;
import net.dalmenia.compat.fml.event.lifecycle.FMLCommonSetupEvent;
import net.dalmenia.compat.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalmenia.entity.EntityWitherTurretGround;
import net.dalmenia.entity.EntityWitherTurretMortar;
import net.dalmenia.entity.minion.EntityBlazeTitanMinion;
import net.dalmenia.entity.minion.EntityBreezeMinion;
import net.dalmenia.entity.minion.EntityCaveSpiderTitanMinion;
import net.dalmenia.entity.minion.EntityCreeperTitanMinion;
import net.dalmenia.entity.minion.EntityDragonMinion;
import net.dalmenia.entity.minion.EntityElderGuardianMinion;
import net.dalmenia.entity.minion.EntityEnderColossusMinion;
import net.dalmenia.entity.minion.EntityEndermiteMinion;
import net.dalmenia.entity.minion.EntityGhastGuardMinion;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;
import net.dalmenia.entity.minion.EntityGuardianMinion;
import net.dalmenia.entity.minion.EntityHuskMinion;
import net.dalmenia.entity.minion.EntityOmegafishMinion;
import net.dalmenia.entity.minion.EntityPiglinMinion;
import net.dalmenia.entity.minion.EntitySkeletonTitanMinion;
import net.dalmenia.entity.minion.EntitySpiderTitanMinion;
import net.dalmenia.entity.minion.EntityStrayMinion;
import net.dalmenia.entity.minion.EntityStrengthenCreaking;
import net.dalmenia.entity.minion.EntityWitherMinion;
import net.dalmenia.entity.minion.EntityWitherSkeletonTitanMinion;
import net.dalmenia.entity.minion.EntityWitherzillaMinion;
import net.dalmenia.entity.minion.EntityZombieTitanGiantMinion;
import net.dalmenia.entity.minion.EntityZombieTitanMinion;
import net.dalmenia.entity.minion.EntityZombifiedPiglinTitanMinion;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityBreezeTitan;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntityCreakingTitan;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityElderGuardianTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityEnderColossusCrystal;
import net.dalmenia.entity.titan.EntityEndermiteTitan;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.entity.titan.EntityGuardianTitan;
import net.dalmenia.entity.titan.EntityHuskTitan;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.entity.titan.EntityPiglinBruteTitan;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntitySkullBoss;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.entity.titan.EntityWitherzilla;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoArmorMaterials;
import net.dalmenia.loader.TheTitansNeoAttributes;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoDimensions;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoEntityRenderers;
import net.dalmenia.loader.TheTitansNeoEvents;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoMinions;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoNetworks;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTabs;
import net.dalmenia.loader.TheTitansNeoTriggers;
import net.dalmenia.structure.TitanStructureManager;
import net.dalmenia.util.TitanAttributeFixer;
import net.dalmenia.util.TitanRuntimeFixes;

/**
 * The mod: Forge constructs this once. The registers are filled first, blocks before the items
 * that wrap them and entity types last; the rest runs on the mod bus's lifecycle events. The
 * configs hold their defaults from their class's first use (compat loads no config file).
 */
public class theTitans
{
	/**
	 * Named logger for the mod, under the same string as the thetitans namespace of its resource
	 * locations; nothing in this class writes to it.
	 */
	public static final Logger LOGGER = LogManager.getLogger("thetitans");

	public theTitans()
	{
		// The one bus used for every register and the four lifecycle handlers; clientSetup asks
		// FMLJavaModLoadingContext for it again rather than keeping this local.
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		// Sounds, effects and attributes are handed the bus before blocks, items and entity types;
		// TITAN_RESISTANCE and TITAN_KNOCKBACK_RESISTANCE from ATTRIBUTES are read later by
		// modifyAttributes.
		TheTitansNeoSounds.SOUNDS.register(modEventBus);
		TheTitansNeoMobEffects.MOB_EFFECTS.register(modEventBus);
		TheTitansNeoAttributes.ATTRIBUTES.register(modEventBus);
		TheTitansNeoBlocks.BLOCKS.register(modEventBus);
		TheTitansNeoItems.ITEMS.register(modEventBus);
		// ENTITY_TYPES holds every type that createAttributes reads with get(); the client test
		// expects 78 entries in it.
		TheTitansNeoEntities.ENTITY_TYPES.register(modEventBus);

		// registerMinions and registerDimensions take no bus, unlike the four calls between them,
		// each of which is given modEventBus.
		TheTitansNeoMinions.registerMinions();
		TheTitansNeoNetworks.registerNetworks(modEventBus);
		TheTitansNeoTabs.registerTabs(modEventBus);
		TheTitansNeoArmorMaterials.registerArmorMaterials(modEventBus);
		TheTitansNeoTriggers.registerTriggers(modEventBus);
		TheTitansNeoDimensions.registerDimensions();

		// registerEvents also takes no bus and runs after every register call above.
		TheTitansNeoEvents.registerEvents();

		// These four go to the mod bus, which carries the loading events; the two below go to
		// MinecraftForge.EVENT_BUS, which carries game-time events such as commands and ticks.
		modEventBus.addListener(this::commonSetup);
		modEventBus.addListener(this::clientSetup);
		modEventBus.addListener(this::createAttributes);
		modEventBus.addListener(this::modifyAttributes);
		// Command registration is a game bus event, not a mod bus one.
		MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
		// The bus delivers this handler both tick phases; the handler itself drops START.
		MinecraftForge.EVENT_BUS.addListener(this::worldTick);
	}

	/**
	 * The structure command, on each server's start.
	 */
	private void registerCommands(RegisterCommandsEvent event)
	{
		// A new CommandTitanStr instance is made each time the event fires.
		event.getDispatcher().registerServerCommand(new CommandTitanStr());
	}

	/**
	 * Queued titan structures go up a share of blocks at the end of each server world tick.
	 */
	private void worldTick(TickEvent.WorldTickEvent event)
	{
		// The tick event fires in a START and an END phase; only END is handled, so the structure
		// work runs after the world's own tick, for the world the event carries.
		if (event.phase == TickEvent.Phase.END)
			TitanStructureManager.tick(event.world);
	}

	/**
	 * Titans ask for values above the vanilla caps, so both sets of caps are lifted before any
	 * entity is made.
	 */
	private void commonSetup(FMLCommonSetupEvent event)
	{
		// Both patches run inside one task handed to enqueueWork, vanilla limits first and caps
		// second.
		event.enqueueWork(() -> {
			TitanRuntimeFixes.expandVanillaAttributeLimits();
			TitanAttributeFixer.patchVanillaAttributeCaps();
		});
	}

	/**
	 * The client draws each entity type with its renderer from here on.
	 */
	private void clientSetup(FMLClientSetupEvent event)
	{
		// Renderer registration reaches the mod bus only from client setup, so it depends on this
		// event firing.
		TheTitansNeoEntityRenderers.registerEntityRenderers(FMLJavaModLoadingContext.get().getModEventBus());
	}

	/**
	 * Every living entity of the mod starts with the attributes its class builds.
	 */
	private void createAttributes(EntityAttributeCreationEvent event)
	{
		// Each put pairs a registered type, read with get(), with the attribute set its class's
		// static createAttributes builds; the 54 puts here cover titans, the crystal, turrets, the
		// spirit and the minions, while the register's other types get no attributes from this
		// method.
		event.put(TheTitansNeoEntities.ZOMBIE_TITAN.get(), EntityZombieTitan.createAttributes());
		event.put(TheTitansNeoEntities.SKELETON_TITAN.get(), EntitySkeletonTitan.createAttributes());
		event.put(TheTitansNeoEntities.CREEPER_TITAN.get(), EntityCreeperTitan.createAttributes());
		event.put(TheTitansNeoEntities.SPIDER_TITAN.get(), EntitySpiderTitan.createAttributes());
		event.put(TheTitansNeoEntities.CAVE_SPIDER_TITAN.get(), EntityCaveSpiderTitan.createAttributes());
		event.put(TheTitansNeoEntities.SLIME_TITAN.get(), EntitySlimeTitan.createAttributes());
		event.put(TheTitansNeoEntities.MAGMACUBE_TITAN.get(), EntityMagmaCubeTitan.createAttributes());
		event.put(TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN.get(), EntityZombifiedPiglinTitan.createAttributes());
		event.put(TheTitansNeoEntities.BLAZE_TITAN.get(), EntityBlazeTitan.createAttributes());
		event.put(TheTitansNeoEntities.GHAST_TITAN.get(), EntityGhastTitan.createAttributes());
		event.put(TheTitansNeoEntities.ENDER_COLOSSUS.get(), EntityEnderColossus.createAttributes());
		event.put(TheTitansNeoEntities.OMEGAFISH.get(), EntityOmegafish.createAttributes());
		event.put(TheTitansNeoEntities.WITHERZILLA.get(), EntityWitherzilla.createAttributes());
		event.put(TheTitansNeoEntities.SNOW_GOLEM_TITAN.get(), EntitySnowGolemTitan.createAttributes());
		event.put(TheTitansNeoEntities.IRON_GOLEM_TITAN.get(), EntityIronGolemTitan.createAttributes());
		event.put(TheTitansNeoEntities.ENDERMITE_TITAN.get(), EntityEndermiteTitan.createAttributes());
		event.put(TheTitansNeoEntities.HUSK_TITAN.get(), EntityHuskTitan.createAttributes());
		event.put(TheTitansNeoEntities.STRAY_TITAN.get(), EntityStrayTitan.createAttributes());
		event.put(TheTitansNeoEntities.SKULL_BOSS.get(), EntitySkullBoss.createAttributes());
		event.put(TheTitansNeoEntities.PIGLIN_TITAN.get(), EntityPiglinTitan.createAttributes());
		event.put(TheTitansNeoEntities.PIGLIN_BRUTE_TITAN.get(), EntityPiglinBruteTitan.createAttributes());
		event.put(TheTitansNeoEntities.BREEZE_TITAN.get(), EntityBreezeTitan.createAttributes());
		event.put(TheTitansNeoEntities.GUARDIAN_TITAN.get(), EntityGuardianTitan.createAttributes());
		event.put(TheTitansNeoEntities.ELDER_GUARDIAN_TITAN.get(), EntityElderGuardianTitan.createAttributes());
		event.put(TheTitansNeoEntities.CREAKING_TITAN.get(), EntityCreakingTitan.createAttributes());
		event.put(TheTitansNeoEntities.ENDER_COLOSSUS_CRYSTAL.get(), EntityEnderColossusCrystal.createAttributes());
		// WITHER_TURRET and TITAN_SPIRIT take Mob.m_21552_() in place of a builder of their own
		// class, unlike the ground and mortar turrets below.
		event.put(TheTitansNeoEntities.WITHER_TURRET.get(), Mob.m_21552_());
		event.put(TheTitansNeoEntities.TITAN_SPIRIT.get(), Mob.m_21552_());
		event.put(TheTitansNeoEntities.WITHER_TURRET_GROUND.get(), EntityWitherTurretGround.createAttributes());
		event.put(TheTitansNeoEntities.WITHER_TURRET_MORTAR.get(), EntityWitherTurretMortar.createAttributes());
		// Minions follow the titans and turrets; each takes its own class's builder, not its
		// titan's.
		event.put(TheTitansNeoEntities.OMEGAFISH_MINION.get(), EntityOmegafishMinion.createAttributes());
		event.put(TheTitansNeoEntities.ENDERMITE_MINION.get(), EntityEndermiteMinion.createAttributes());
		event.put(TheTitansNeoEntities.ZOMBIE_TITAN_MINION.get(), EntityZombieTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.HUSK_MINION.get(), EntityHuskMinion.createAttributes());
		event.put(TheTitansNeoEntities.STRAY_MINION.get(), EntityStrayMinion.createAttributes());
		event.put(TheTitansNeoEntities.SKELETON_TITAN_MINION.get(), EntitySkeletonTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.WITHER_SKELETON_TITAN_MINION.get(), EntityWitherSkeletonTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.CREEPER_TITAN_MINION.get(), EntityCreeperTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.SPIDER_TITAN_MINION.get(), EntitySpiderTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.CAVE_SPIDER_TITAN_MINION.get(), EntityCaveSpiderTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.PIGLIN_MINION.get(), EntityPiglinMinion.createAttributes());
		event.put(TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN_MINION.get(), EntityZombifiedPiglinTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.BLAZE_TITAN_MINION.get(), EntityBlazeTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.BREEZE_MINION.get(), EntityBreezeMinion.createAttributes());
		event.put(TheTitansNeoEntities.GUARDIAN_MINION.get(), EntityGuardianMinion.createAttributes());
		event.put(TheTitansNeoEntities.ELDER_GUARDIAN_MINION.get(), EntityElderGuardianMinion.createAttributes());
		event.put(TheTitansNeoEntities.ENDER_COLOSSUS_MINION.get(), EntityEnderColossusMinion.createAttributes());
		event.put(TheTitansNeoEntities.GHAST_TITAN_MINION.get(), EntityGhastTitanMinion.createAttributes());
		event.put(TheTitansNeoEntities.GHAST_GUARD_MINION.get(), EntityGhastGuardMinion.createAttributes());
		event.put(TheTitansNeoEntities.WITHER_MINION.get(), EntityWitherMinion.createAttributes());
		event.put(TheTitansNeoEntities.WITHERZILLA_MINION.get(), EntityWitherzillaMinion.createAttributes());
		event.put(TheTitansNeoEntities.ZOMBIE_TITAN_GIANT_MINION.get(), EntityZombieTitanGiantMinion.createAttributes());
		event.put(TheTitansNeoEntities.DRAGON_MINION.get(), EntityDragonMinion.createAttributes());
		event.put(TheTitansNeoEntities.STRENGTHEN_CREAKING.get(), EntityStrengthenCreaking.createAttributes());
	}

	/**
	 * Players carry the titan resistances that worn titan armour raises.
	 */
	private void modifyAttributes(EntityAttributeModificationEvent event)
	{
		// Base 0.0 for both, so a player's value stays 0 until a modifier adds to it.
		event.add(EntityType.PLAYER, TheTitansNeoAttributes.TITAN_RESISTANCE.get(), 0.0D);
		event.add(EntityType.PLAYER, TheTitansNeoAttributes.TITAN_KNOCKBACK_RESISTANCE.get(), 0.0D);
	}
}
