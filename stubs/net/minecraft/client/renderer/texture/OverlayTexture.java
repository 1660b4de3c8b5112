// Stand-in for the host (OverlayTexture): the packed "no overlay" value; binding the overlay needs a GPU, so it does nothing.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;

    public void m_109896_() { }
    public void m_109891_() { }
}
