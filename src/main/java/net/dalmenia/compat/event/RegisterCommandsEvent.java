package net.dalmenia.compat.event;

import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class RegisterCommandsEvent {

    /**
     * This always returns null, so callers must handle a null result.
     */
    public FMLServerStartingEvent getDispatcher() {
        return null;
    }
}
