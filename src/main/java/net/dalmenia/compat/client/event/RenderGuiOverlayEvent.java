/*
 * Overlay render event that carries the VanillaGuiOverlay involved and the PoseStack to draw with.
 * Both are fixed at construction. Pre and Post add no data and only mark whether the event comes
 * before or after that overlay's draw. getGuiGraphics builds a new GuiGraphics on every call, so
 * two calls return two separate instances.
 */
package net.dalmenia.compat.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.dalmenia.compat.client.gui.overlay.VanillaGuiOverlay;

public class RenderGuiOverlayEvent {
    private final VanillaGuiOverlay overlay;
    private final PoseStack poseStack;

    public RenderGuiOverlayEvent(VanillaGuiOverlay overlay, PoseStack poseStack) {
        this.overlay = overlay;
        this.poseStack = poseStack;
    }

    /**
     * The overlay just drawn (Post) or about to be drawn (Pre).
     */
    public VanillaGuiOverlay getOverlay() {
        return overlay;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public GuiGraphics getGuiGraphics() {
        return new GuiGraphics();
    }

    public boolean isCanceled() {
        return false;
    }

    public void setCanceled(boolean canceled) {
    }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(VanillaGuiOverlay overlay, PoseStack poseStack) {
            super(overlay, poseStack);
        }
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(VanillaGuiOverlay overlay, PoseStack poseStack) {
            super(overlay, poseStack);
        }
    }
}
