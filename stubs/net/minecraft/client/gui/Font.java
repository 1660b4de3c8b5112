// Stand-in for the host (Font): text is as wide as its character count; each character draws one blank glyph quad;
// the lines drawn are kept, as the screen would show them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class Font {
    public static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "textures/font/ascii.png");
    public final int lineHeight = 9;
    private final List<String> drawn = new ArrayList<>();

    /**
     * Width is the code-point count here; the real Font adds up each glyph's own advance, so most
     * characters are several units wide.
     */
    public int width(String text) { return text.codePointCount(0, text.length()); }
    public int width(ITextComponent text) { return width(text.func_150260_c()); }

    public int draw(PoseStack poseStack, String text, float x, float y, int color) {
        return drawInBatch(text, x, y, color, false, poseStack, Minecraft.getInstance().renderBuffers().bufferSource(), 0xF000F0);
    }
    public int drawShadow(PoseStack poseStack, ITextComponent text, float x, float y, int color) {
        return drawInBatch(text.func_150260_c(), x, y, color, true, poseStack, Minecraft.getInstance().renderBuffers().bufferSource(), 0xF000F0);
    }

    /** Returns the x after the text, as the host does. */
    public int drawInBatch(String text, float x, float y, int color, boolean shadow, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        drawn.add(text);
        VertexConsumer consumer = buffers.getBuffer(RenderType.text(DEFAULT_FONT));
        if (shadow) glyphs(text, x + 1.0F, y + 1.0F, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, poseStack, consumer, packedLight);
        return (int) glyphs(text, x, y, color, poseStack, consumer, packedLight);
    }

    /** The lines drawn since the last call, in order. */
    public List<String> takeDrawn() {
        List<String> lines = new ArrayList<>(drawn);
        drawn.clear();
        return lines;
    }

    private float glyphs(String text, float x, float y, int color, PoseStack poseStack, VertexConsumer consumer, int packedLight) {
        int alpha = color >> 24 & 0xFF;
        if (alpha == 0) alpha = 0xFF;
        int red = color >> 16 & 0xFF, green = color >> 8 & 0xFF, blue = color & 0xFF;
        PoseStack.Pose pose = poseStack.last();
        // Each character is drawn as a blank quad one unit wide with UVs at 0, unlike the real
        // font's textured glyphs of their own widths.
        for (int i = 0, n = width(text); i < n; i++, x += 1.0F) {
            float[][] corners = {{x, y}, {x, y + lineHeight}, {x + 1.0F, y + lineHeight}, {x + 1.0F, y}};
            for (float[] corner : corners) {
                consumer.vertex(pose.pose(), corner[0], corner[1], 0.0F).color(red, green, blue, alpha).uv(0.0F, 0.0F).uv2(packedLight);
                consumer.endVertex();
            }
        }
        return x;
    }
}
