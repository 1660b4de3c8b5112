// Stand-in for the host (1.17+ Mth under its 1.12 package, as the mod imports it): plain math helpers.
package net.minecraft.util;

public class Mth extends net.minecraft.util.math.MathHelper {
    public static float catmullrom(float t, float p0, float p1, float p2, float p3) {
        return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
    }
    public static float clamp(float v, float min, float max) { return func_76131_a(v, min, max); }
    public static double clamp(double v, double min, double max) { return func_151237_a(v, min, max); }
    public static int clamp(int v, int min, int max) { return func_76125_a(v, min, max); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    /**
     * Exact Math.sin and Math.cos through MathHelper, where the game's Mth reads a lookup table.
     */
    public static float sin(float v) { return func_76126_a(v); }
    public static float cos(float v) { return func_76134_b(v); }
    public static int floor(double v) { return func_76128_c(v); }
    public static float m_14031_(float v) { return func_76126_a(v); }
    public static float m_14089_(float v) { return func_76134_b(v); }
    public static int m_14107_(double v) { return func_76128_c(v); }
    public static double m_14136_(double y, double x) { return func_181159_b(y, x); }
    public static float m_14177_(float deg) { return func_76142_g(deg); }
}
