// Stand-in for the host (1.12 MathHelper): plain math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static double func_151237_a(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static float func_76131_a(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static int func_76125_a(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
    /**
     * Exact Math.sin and Math.cos; the game's helper reads a 65536-entry table, so its results
     * differ slightly.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76141_d(float v) { return (int) Math.floor(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    /**
     * Exact Math.atan2; the game's 1.12 helper computes an approximation from tables.
     */
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static float func_76142_g(float deg) { deg %= 360.0F; if (deg >= 180.0F) deg -= 360.0F; if (deg < -180.0F) deg += 360.0F; return deg; }
}
