// Stand-in for the host (Forge 1.12 SimpleNetworkWrapper): a packet channel. Both ends are this one process, so a
// packet sent is written to bytes, read back into a new packet and handed at once to the handlers registered for
// the receiving end; an answer goes back the same way.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private record Registration(Class<? extends IMessageHandler<?, ?>> handler, Class<? extends IMessage> type, int discriminator, Side side) { }

    private final String name;
    private final List<Registration> registrations = new ArrayList<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        for (Registration r : registrations) {
            if (r.side() == side && r.type() == type) throw new IllegalArgumentException("Message " + type.getName() + " is already registered on " + name + " for " + side);
        }
        registrations.add(new Registration(handler, type, discriminator, side));
    }

    /**
     * The player argument is ignored, so every client handler registered for the message gets it;
     * Forge sends it only to that player.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, Side.CLIENT); }
    public void sendToAll(IMessage message) { deliver(message, Side.CLIENT); }
    public void sendToServer(IMessage message) { deliver(message, Side.SERVER); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side to) {
        for (Registration r : registrations) {
            if (r.side() != to || r.type() != message.getClass()) continue;
            try {
                ByteBuf buf = Unpooled.buffer();
                buf.writeByte(r.discriminator());
                message.toBytes(buf);
                buf.readByte();
                IMessage received = r.type().getDeclaredConstructor().newInstance();
                received.fromBytes(buf);
                // A new handler is built for each packet, so handler fields do not last between
                // packets; Forge makes one handler when the message is registered.
                IMessageHandler handler = r.handler().getDeclaredConstructor().newInstance();
                IMessage reply = handler.onMessage(received, new MessageContext(to));
                if (reply != null) deliver(reply, to == Side.CLIENT ? Side.SERVER : Side.CLIENT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot deliver " + message.getClass().getName() + " on " + name, e);
            }
        }
    }
}
