package net.dalmenia.compat.event;

import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class RegisterCommandsEvent {
    private final FMLServerStartingEvent dispatcher;

    public RegisterCommandsEvent(FMLServerStartingEvent dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The starting server's event, through which commands are registered.
     */
    public FMLServerStartingEvent getDispatcher() {
        return dispatcher;
    }
}
