// Stand-in for the host's GPU interface (LWJGL GL11): the constants the mod names; calls do nothing (no GPU).
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000, GL_DEPTH_BUFFER_BIT = 0x100, GL_ENABLE_BIT = 0x2000, GL_LIGHTING_BIT = 0x40;
    public static final int GL_BLEND = 0xBE2, GL_CULL_FACE = 0xB44, GL_LIGHTING = 0xB50, GL_TEXTURE_2D = 0xDE1, GL_DEPTH_TEST = 0xB71;
    public static final int GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303, GL_ONE = 1, GL_QUADS = 7;
    public static final int GL_MODELVIEW = 0x1700, GL_TEXTURE = 0x1702;

    /**
     * No attribute or matrix stack is kept, so an unbalanced push or pop goes unnoticed here,
     * whereas real OpenGL records a stack overflow or underflow error.
     */
    public static void glPushAttrib(int mask) { }
    public static void glPopAttrib() { }
    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glBlendFunc(int src, int dst) { }
    public static void glColor4f(float r, float g, float b, float a) { }
    public static void glPushMatrix() { }
    public static void glPopMatrix() { }
    public static void glTranslatef(float x, float y, float z) { }
    public static void glMatrixMode(int mode) { }
    public static void glLoadIdentity() { }
    public static void glBegin(int mode) { }
    public static void glEnd() { }
    public static void glTexCoord2f(float u, float v) { }
    public static void glVertex3f(float x, float y, float z) { }
}
