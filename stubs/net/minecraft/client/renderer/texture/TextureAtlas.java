// Stand-in for the host (TextureAtlas): a texture atlas by name, handing out one sprite per texture name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = net.minecraft.world.inventory.InventoryMenu.f_39692_;
    public static final ResourceLocation f_118259_ = LOCATION_BLOCKS;

    private final ResourceLocation location;
    private final Map<net.minecraft.util.ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location) { this.location = location; }

    public ResourceLocation location() { return location; }
    /**
     * The host gives unknown names its missing sprite; here each name gets its own sprite.
     */
    public TextureAtlasSprite getSprite(net.minecraft.util.ResourceLocation name) { return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(location, n)); }
    public TextureAtlasSprite m_118316_(net.minecraft.util.ResourceLocation name) { return getSprite(name); }
}
