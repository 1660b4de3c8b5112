package net.dalmenia.compat.network;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Compatibility stubs for net.minecraftforge.network.*.
 */
public class NetworkEvent {

    public static class Context {

        /**
         * Runs the work at once on the calling thread, before this method returns.
         */
        public void enqueueWork(Runnable runnable) {
            runnable.run();
        }

        public void setPacketHandled(boolean handled) {}

        /**
         * Always null here, so handlers that read the sender must cope with null.
         */
        public EntityPlayerMP getSender() {
            // No sender is tracked by this stub.
            return null;
        }
    }
}
