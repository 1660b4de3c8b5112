package net.dalmenia.compat.fml.javafmlmod;

import net.dalmenia.compat.eventbus.api.IEventBus;

/**
 * Compatibility stub for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.
 *
 * In real Forge, this is used like:
 *   FMLJavaModLoadingContext.get().getModEventBus().addListener(...)
 * Here the mod bus is the host's: listeners and handlers registered on it get the events the host posts.
 */
public class FMLJavaModLoadingContext {
    /**
     * A single shared context, so every caller of get() receives the same event bus.
     */
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus bus = new net.minecraftforge.fml.common.eventhandler.EventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return bus;
    }
}
