// Stand-in for the host (1.12 GlStateManager): GL matrix and state calls; there is no GPU here, so they do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179094_E() { }
    public static void func_179121_F() { }
    public static void func_179091_B() { }
    public static void func_179101_C() { }
}
