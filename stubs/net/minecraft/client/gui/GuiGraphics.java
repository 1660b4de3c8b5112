// Stand-in for the host (GuiGraphics): HUD drawing; there is no screen here, so nothing is drawn.
package net.minecraft.client.gui;

public class GuiGraphics {
}
