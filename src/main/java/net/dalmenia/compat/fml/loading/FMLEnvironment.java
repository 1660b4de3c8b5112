package net.dalmenia.compat.fml.loading;

/**
 * Compatibility stub for net.minecraftforge.fml.loading.FMLEnvironment.
 */
public class FMLEnvironment {

    /** The current distribution; always CLIENT in this stub. */
    public static final Dist dist = Dist.CLIENT;

    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        /**
         * True only for CLIENT; DEDICATED_SERVER gives false.
         */
        public boolean isClient() {
            return this == CLIENT;
        }
    }
}
