package net.dalmenia.compat.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.FriendlyByteBuf;
import net.dalmenia.compat.network.NetworkEvent;

/**
 * Compatibility stub for Forge networking:
 *   - net.minecraftforge.network.simple.SimpleChannel
 */
public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * Each message type is kept with its coders and handler; the id is not checked.
     */
    public <MSG> void registerMessage(
            int id,
            Class<MSG> messageType,
            MessageEncoder<MSG> encoder,
            MessageDecoder<MSG> decoder,
            MessageHandler<MSG> handler
    ) {
        messages.put(messageType, new Message<>(encoder, decoder, handler));
    }

    /**
     * To one player's client. Server and client are one program here, so the message is written,
     * read back and handed to its handler at once. An unregistered type is refused.
     */
    @SuppressWarnings("unchecked")
    public <MSG> void sendTo(MSG message, EntityPlayerMP player) {
        Message<MSG> registered = (Message<MSG>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.encoder().accept(message, buffer);
        MSG received = registered.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context();
        registered.handler().accept(received, () -> context);
    }

    private record Message<MSG>(MessageEncoder<MSG> encoder, MessageDecoder<MSG> decoder, MessageHandler<MSG> handler) { }

    /**
     * The encoder writes a message into the buffer, and the decoder reads it back from the same
     * layout.
     */
    @FunctionalInterface
    public interface MessageEncoder<MSG> {
        void accept(MSG message, FriendlyByteBuf buffer);
    }

    @FunctionalInterface
    public interface MessageDecoder<MSG> {
        MSG apply(FriendlyByteBuf buffer);
    }

    @FunctionalInterface
    public interface MessageHandler<MSG> {
        void accept(MSG message, Supplier<NetworkEvent.Context> ctxSupplier);
    }
}
