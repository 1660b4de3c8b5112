// Stand-in for the host (RenderType): a named way of drawing with its texture; buffers collect vertices per render type.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.util.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;
    private final float uOffset, vOffset;

    protected RenderType(String name, ResourceLocation texture, float uOffset, float vOffset) {
        this.name = name;
        this.texture = texture;
        this.uOffset = uOffset;
        this.vOffset = vOffset;
    }

    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture, 0.0F, 0.0F); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture, 0.0F, 0.0F); }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture, 0.0F, 0.0F); }
    public static RenderType entitySmoothCutout(ResourceLocation texture) { return new RenderType("entity_smooth_cutout", texture, 0.0F, 0.0F); }
    public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture, 0.0F, 0.0F); }
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture, 0.0F, 0.0F); }
    public static RenderType eyes(ResourceLocation texture) { return new RenderType("eyes", texture, 0.0F, 0.0F); }
    public static RenderType energySwirl(ResourceLocation texture, float uOffset, float vOffset) { return new RenderType("energy_swirl", texture, uOffset, vOffset); }
    public static RenderType lines() { return new RenderType("lines", null, 0.0F, 0.0F); }
    public static RenderType lightning() { return new RenderType("lightning", null, 0.0F, 0.0F); }
    public static RenderType text(ResourceLocation texture) { return new RenderType("text", texture, 0.0F, 0.0F); }
    public static RenderType guiTextured(ResourceLocation texture) { return new RenderType("gui_textured", texture, 0.0F, 0.0F); }
    public static RenderType cutout() { return new RenderType("cutout", TextureAtlas.LOCATION_BLOCKS, 0.0F, 0.0F); }
    public static RenderType m_110436_(ResourceLocation texture, float uOffset, float vOffset) { return energySwirl(texture, uOffset, vOffset); }
    public static RenderType m_110470_(ResourceLocation texture) { return entitySolid(texture); }

    public String name() { return name; }
    /** The texture drawn with, or null for an untextured type. */
    public ResourceLocation getTexture() { return texture; }

    @Override public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
    @Override public boolean equals(Object o) {
        return o instanceof RenderType r && name.equals(r.name) && Objects.equals(texture, r.texture) && uOffset == r.uOffset && vOffset == r.vOffset;
    }
    @Override public int hashCode() { return Objects.hash(name, texture, uOffset, vOffset); }
}
