// Stand-in for the host (Forge 1.12 IMessageHandler): handles a received packet, and may answer with one.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
