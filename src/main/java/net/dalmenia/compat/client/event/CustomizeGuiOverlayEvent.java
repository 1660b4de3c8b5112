package net.dalmenia.compat.client.event;

public class CustomizeGuiOverlayEvent {

    public static class BossEventProgress extends CustomizeGuiOverlayEvent {

        /**
         * This call changes no state, so it has no effect on anything here.
         */
        public void setCanceled(boolean canceled) {
        }
    }
}
