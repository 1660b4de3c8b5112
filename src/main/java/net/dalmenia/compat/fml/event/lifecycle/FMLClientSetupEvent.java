/*
 * Client setup event that inherits enqueueWork from the common setup event.
 */
package net.dalmenia.compat.fml.event.lifecycle;

public class FMLClientSetupEvent extends FMLCommonSetupEvent {
}
