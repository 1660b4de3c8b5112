package net.dalmenia.compat.fml.javafmlmod;

import net.dalmenia.compat.eventbus.api.IEventBus;

/**
 * Compatibility stub for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.
 *
 * In real Forge, this is used like:
 *   FMLJavaModLoadingContext.get().getModEventBus().addListener(...)
 * Here we just provide a dummy event bus.
 */
public class FMLJavaModLoadingContext {
    /**
     * A single shared context, so every caller of get() receives the same event bus.
     */
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    /**
     * The anonymous class overrides nothing, so it compiles only while every IEventBus method has
     * a default body.
     */
    private final IEventBus bus = new IEventBus() {};

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return bus;
    }
}
