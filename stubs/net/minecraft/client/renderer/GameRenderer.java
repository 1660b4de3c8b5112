// Stand-in for the host (GameRenderer): owns the overlay texture that entity drawing samples.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.OverlayTexture;

public class GameRenderer {
    private final OverlayTexture overlayTexture = new OverlayTexture();

    public OverlayTexture m_109154_() { return overlayTexture; }
}
