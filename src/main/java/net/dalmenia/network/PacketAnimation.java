package net.dalmenia.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.World;
import net.dalmenia.animation.IAnimatedEntity;
import net.dalmenia.compat.network.NetworkEvent;

/**
 * Carries an entity's animation id from server to client: the entity id, then the animation id.
 */
public class PacketAnimation {
	private final int entityID;
	private final int animationID;

	public PacketAnimation(int entityID, int animationID) {
		this.entityID = entityID;
		this.animationID = animationID;
	}

	public static void toNetwork(PacketAnimation message, FriendlyByteBuf buf) {
		buf.writeInt(message.entityID);
		buf.writeInt(message.animationID);
	}

	public static PacketAnimation fromNetwork(FriendlyByteBuf buf) {
		return new PacketAnimation(buf.readInt(), buf.readInt());
	}

	public static void handle(PacketAnimation message, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> applyOnClient(message));
		ctx.get().setPacketHandled(true);
	}

	/**
	 * Runs only on the client, so the client classes are reached only here. An entity the client
	 * does not know, or no client world, drops the packet.
	 */
	private static void applyOnClient(PacketAnimation message) {
		World world = Minecraft.func_71410_x().field_71441_e;
		Entity entity = world == null ? null : world.func_73045_a(message.entityID);
		if (entity instanceof IAnimatedEntity) {
			IAnimatedEntity animated = (IAnimatedEntity) entity;
			// As on the server, only a new id restarts the tick.
			if (animated.getAnimationID() != message.animationID) {
				animated.setAnimationTick(0);
			}
			animated.setAnimationID(message.animationID);
		}
	}
}
