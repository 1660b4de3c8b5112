/*
 * Immediate-mode GL helpers. renderItemPlane draws a textured rectangle centred on the origin with
 * alpha blending and no face culling. beginEnergySwirl and endEnergySwirl must be called as a pair
 * around the caller's own drawing: the first pushes attribute state and a translated texture
 * matrix, and the second pops both.
 */
package net.dalmenia.util;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Small legacy OpenGL helper for drawing simple textured quads.
 */
public final class RenderLegacyTexturedQuad {
    private RenderLegacyTexturedQuad() {
    }

    public static void renderItemPlane(ResourceLocation texture, float width, float height) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // The pushed groups cover the blend, cull and depth changes below, so glPopAttrib restores
        // the caller's settings.
        GL11.glPushAttrib(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_ENABLE_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The second copy sits 0.001 further along z; with culling off, both faces of each quad
        // are drawn.
        drawPlane(width, height, 0.0F);
        drawPlane(width, height, 0.001F);
        GL11.glPopAttrib();
    }

    public static void beginEnergySwirl(ResourceLocation texture, float xOffset, float yOffset) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        GL11.glPushAttrib(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_ENABLE_BIT | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_LIGHTING_BIT);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Translating the texture matrix shifts every texture coordinate by the offsets; mode is
        // left at MODELVIEW so the caller's geometry transforms normally.
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glTranslatef(xOffset, yOffset, 0.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
    }

    public static void endEnergySwirl() {
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        // Current colour is not among the pushed groups, so it is reset to opaque white
        // explicitly.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopAttrib();
    }

    /**
     * Corners lie at ±width/2 and ±height/2 in plane z: width 2 and height 1 give x in [-1, 1] and
     * y in [-0.5, 0.5], with texture v 1 on the top edge and 0 on the bottom.
     */
    private static void drawPlane(float width, float height, float z) {
        float halfWidth = width * 0.5F;
        float halfHeight = height * 0.5F;

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(-halfWidth, halfHeight, z);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(halfWidth, halfHeight, z);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(halfWidth, -halfHeight, z);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(-halfWidth, -halfHeight, z);
        GL11.glEnd();
    }
}
