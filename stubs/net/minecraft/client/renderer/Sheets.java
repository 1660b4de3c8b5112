// Stand-in for the host (Sheets): the render types that draw from the block atlas.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureAtlas;

public class Sheets {
    public static RenderType m_110791_() { return RenderType.entityTranslucent(TextureAtlas.LOCATION_BLOCKS); }
}
