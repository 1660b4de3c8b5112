/*
 * Event base type whose nested BossEventProgress holds one mutable int, the distance to the next
 * boss bar, which handlers read with getIncrement and replace with setIncrement.
 */
package net.dalmenia.compat.client.event;

public class CustomizeGuiOverlayEvent {

    public static class BossEventProgress extends CustomizeGuiOverlayEvent {
        /**
         * How far the next boss bar is drawn below this one.
         */
        private int increment;

        public BossEventProgress(int increment) {
            this.increment = increment;
        }

        public int getIncrement() {
            return increment;
        }

        public void setIncrement(int increment) {
            this.increment = increment;
        }

        public void setCanceled(boolean canceled) {
        }
    }
}
