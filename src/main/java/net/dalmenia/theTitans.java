package net.dalmenia;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.world.entity.EntityType;
import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.compat.event.entity.EntityAttributeModificationEvent;
import net.dalmenia.compat.fml.event.lifecycle.FMLCommonSetupEvent;
import net.dalmenia.compat.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalmenia.loader.TheTitansNeoAttributes;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTriggers;
import net.dalmenia.util.TitanAttributeFixer;
import net.dalmenia.util.TitanRuntimeFixes;

/**
 * The mod: Forge constructs this once. The registers are filled first, blocks before the items
 * that wrap them and entity types last; the rest runs on the mod bus's lifecycle events. The
 * configs hold their defaults from their class's first use (compat loads no config file).
 */
public class theTitans
{
	public static final Logger LOGGER = LogManager.getLogger("thetitans");

	public theTitans()
	{
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		TheTitansNeoSounds.SOUNDS.register(modEventBus);
		TheTitansNeoMobEffects.MOB_EFFECTS.register(modEventBus);
		TheTitansNeoAttributes.ATTRIBUTES.register(modEventBus);
		TheTitansNeoBlocks.BLOCKS.register(modEventBus);
		TheTitansNeoItems.ITEMS.register(modEventBus);
		TheTitansNeoEntities.ENTITY_TYPES.register(modEventBus);

		TheTitansNeoTriggers.registerTriggers(modEventBus);

		modEventBus.addListener(this::commonSetup);
		modEventBus.addListener(this::modifyAttributes);
	}

	/**
	 * Titans ask for values above the vanilla caps, so both sets of caps are lifted before any
	 * entity is made.
	 */
	private void commonSetup(FMLCommonSetupEvent event)
	{
		event.enqueueWork(() -> {
			TitanRuntimeFixes.expandVanillaAttributeLimits();
			TitanAttributeFixer.patchVanillaAttributeCaps();
		});
	}

	/**
	 * Players carry the titan resistances that worn titan armour raises.
	 */
	private void modifyAttributes(EntityAttributeModificationEvent event)
	{
		event.add(EntityType.PLAYER, TheTitansNeoAttributes.TITAN_RESISTANCE.get(), 0.0D);
		event.add(EntityType.PLAYER, TheTitansNeoAttributes.TITAN_KNOCKBACK_RESISTANCE.get(), 0.0D);
	}
}
