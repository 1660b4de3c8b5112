// Stand-in for the host (RenderSystem): keeps the shader textures; GPU state calls do nothing (there is no GPU here).
package com.mojang.blaze3d.systems;

import net.minecraft.util.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];

    public static void setShaderTexture(int unit, ResourceLocation texture) { SHADER_TEXTURES[unit] = texture; }
    public static ResourceLocation getShaderTexture(int unit) { return SHADER_TEXTURES[unit]; }
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void m_69465_() { }
    public static void m_69482_() { }
}
