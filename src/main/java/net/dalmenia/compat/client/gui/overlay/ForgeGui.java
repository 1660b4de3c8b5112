/*
 * Empty class with no state or behaviour of its own.
 */
package net.dalmenia.compat.client.gui.overlay;

public class ForgeGui {
}
