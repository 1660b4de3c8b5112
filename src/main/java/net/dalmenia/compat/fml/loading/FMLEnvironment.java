package net.dalmenia.compat.fml.loading;

/**
 * Compatibility stub for net.minecraftforge.fml.loading.FMLEnvironment.
 */
public class FMLEnvironment {

    /** The current distribution: the client when the game's client classes are there, as a dedicated server has none. */
    public static final Dist dist = FMLEnvironment.class.getClassLoader().getResource("net/minecraft/client/Minecraft.class") != null
            ? Dist.CLIENT : Dist.DEDICATED_SERVER;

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
