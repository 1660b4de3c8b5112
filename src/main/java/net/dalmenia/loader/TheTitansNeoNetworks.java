/*
 * Creates two packet channels and registers one message on each. CHANNEL uses protocol version
 * "1", and both of its predicates accept a version only when it equals that string. LEGACY_CHANNEL
 * is a Forge SimpleNetworkWrapper named "thetitans".
 */
package net.dalmenia.loader;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.compat.network.NetworkRegistry;
import net.dalmenia.compat.network.simple.SimpleChannel;
import net.dalmenia.network.PacketAnimation;
import net.dalmenia.network.PacketTitanScreenShake;

public class TheTitansNeoNetworks
{
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("thetitans", "main"),
																					() -> PROTOCOL_VERSION,
																					PROTOCOL_VERSION::equals,
																					PROTOCOL_VERSION::equals);
	public static final SimpleNetworkWrapper LEGACY_CHANNEL = net.minecraftforge.fml.common.network.NetworkRegistry.INSTANCE.newSimpleChannel("thetitans");
	
	public static void registerNetworks(IEventBus modEventBus)
	{
		// One counter feeds both channels, so PacketAnimation gets discriminator 0 and
		// PacketTitanScreenShake gets 1; reordering these calls swaps the ids.
		int index = 0;
		
		CHANNEL.registerMessage(index++, PacketAnimation.class, PacketAnimation::toNetwork, PacketAnimation::fromNetwork, PacketAnimation::handle);
		
		// Side.CLIENT registers the handler for messages received on the client.
		LEGACY_CHANNEL.registerMessage(PacketTitanScreenShake.Handler.class, PacketTitanScreenShake.class, index++, Side.CLIENT);
	}
}
