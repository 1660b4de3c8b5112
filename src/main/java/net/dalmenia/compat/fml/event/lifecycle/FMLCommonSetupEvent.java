/*
 * Setup event whose enqueueWork runs the task immediately on the calling thread.
 */
package net.dalmenia.compat.fml.event.lifecycle;

public class FMLCommonSetupEvent {

    public void enqueueWork(Runnable runnable) {
        runnable.run();
    }
}
