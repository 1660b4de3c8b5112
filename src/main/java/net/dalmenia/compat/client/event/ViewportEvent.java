/*
 * Event types for fog colour and fog rendering, carrying no data.
 */
package net.dalmenia.compat.client.event;

public class ViewportEvent {

    public static class ComputeFogColor extends ViewportEvent {
    }

    public static class RenderFog extends ViewportEvent {
    }
}
