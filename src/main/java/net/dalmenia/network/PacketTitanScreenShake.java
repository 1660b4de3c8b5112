/*
 * Carries a single double, a screen-shake amount, between sides; toBytes writes it and fromBytes
 * reads it back in the same order. On receipt, Handler acts only on the client side and passes the
 * amount to a client effects class found by reflection, so this class holds no compile-time link
 * to client code. If that class or method is missing, the shake is silently dropped.
 */
package net.dalmenia.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketTitanScreenShake implements IMessage
{
    private double amount;

    /**
     * Used when decoding an incoming message; amount is then filled in by fromBytes.
     */
    public PacketTitanScreenShake() {
    }

    public PacketTitanScreenShake(double amount) {
        this.amount = amount;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.amount = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(this.amount);
    }

    public static class Handler implements IMessageHandler<PacketTitanScreenShake, IMessage> {
        @Override
        public IMessage onMessage(PacketTitanScreenShake message, MessageContext ctx) {
            if (ctx.side == Side.CLIENT) {
                ClientBridge.addScreenShake(message.amount);
            }
            // Returning null sends no reply.
            return null;
        }
    }

    private static final class ClientBridge
    {
        private static void addScreenShake(double amount) {
            try {
                Class<?> effects = Class.forName("net.dalmenia.client.ClientTitanEffects");
                effects.getMethod("addScreenShake", double.class).invoke(null, amount);
            } catch (ReflectiveOperationException ex) {
                // Classe ou méthode client introuvable : l'effet est ignoré.
            }
        }
    }
}
