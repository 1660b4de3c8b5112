package net.dalmenia.compat.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiOverlayEvent {

    public GuiGraphics getGuiGraphics() {
        // A new GuiGraphics instance is returned on every call.
        return new GuiGraphics();
    }

    public boolean isCanceled() {
        // Always false, whatever was passed to setCanceled.
        return false;
    }

    public void setCanceled(boolean canceled) {
    }

    public static class Pre extends RenderGuiOverlayEvent {
    }

    public static class Post extends RenderGuiOverlayEvent {
    }
}
