package net.dalmenia.compat.network.simple;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.dalmenia.compat.network.NetworkEvent;

/**
 * Compatibility stub for Forge networking:
 *   - net.minecraftforge.network.simple.SimpleChannel
 */
public class SimpleChannel {

    /**
     * Nothing is stored, so ids, duplicate ids and message types go unchecked and the handler is
     * never called.
     */
    public <MSG> void registerMessage(
            int id,
            Class<MSG> messageType,
            MessageEncoder<MSG> encoder,
            MessageDecoder<MSG> decoder,
            MessageHandler<MSG> handler
    ) {
        // no-op for compilation-only scaffolding
    }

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
