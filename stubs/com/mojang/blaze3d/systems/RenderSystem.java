// Stand-in for the host (RenderSystem): keeps the shader textures and counts the vertices each drawn batch sends per
// render type; GPU state calls do nothing (there is no GPU here).
package com.mojang.blaze3d.systems;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];
    private static final Map<RenderType, Integer> DRAWN = new LinkedHashMap<>();

    /** A batch reaches the GPU. */
    public static void draw(RenderType renderType, int vertices) {
        if (vertices > 0) DRAWN.merge(renderType, vertices, Integer::sum);
    }
    /** The vertices drawn per render type since the last call, in the order first drawn. */
    public static Map<RenderType, Integer> takeDrawn() {
        Map<RenderType, Integer> drawn = new LinkedHashMap<>(DRAWN);
        DRAWN.clear();
        return drawn;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) { SHADER_TEXTURES[unit] = texture; }
    public static ResourceLocation getShaderTexture(int unit) { return SHADER_TEXTURES[unit]; }
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void m_69465_() { }
    public static void m_69482_() { }
}
