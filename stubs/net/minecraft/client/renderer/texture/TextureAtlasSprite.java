// Stand-in for the host (TextureAtlasSprite): a named region of an atlas; missing art is blank and spans the whole atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlas, name;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name) { this.atlas = atlas; this.name = name; }

    public float getU0() { return 0.0F; }
    public float getU1() { return 1.0F; }
    public float getV0() { return 0.0F; }
    public float getV1() { return 1.0F; }
    public float getU(double u) { return getU0() + (getU1() - getU0()) * (float) u / 16.0F; }
    public float getV(double v) { return getV0() + (getV1() - getV0()) * (float) v / 16.0F; }

    @Override public String toString() { return atlas + "/" + name; }
}
