/*
 * Holds one global screen-shake state in static fields. setIsscreenShakeAmount raises the strength
 * and duration, and each decayScreenShake call counts one tick down and scales the amount linearly
 * from its initial value. The getters expose the current values.
 */
package net.garreren.unknown5473lib.util;

public class WorldUtil {

    private static double screenShakeAmount, screenShakeInitialAmount;
    private static int screenShakeTicks, screenShakeDuration;

    public static void setIsscreenShakeAmount(double amount) {
        double safeAmount = Math.max(0.0D, amount);
        // A weaker shake never lowers a stronger one already running, but it can still extend the
        // duration below.
        if (safeAmount >= screenShakeAmount) {
            screenShakeAmount = safeAmount;
            screenShakeInitialAmount = safeAmount;
        }

        // 震动持续时间随强度增加，限制在 8~30 tick 之间。
        int ticks = 8 + (int)(safeAmount * 4.0D);
        // For example, amount 3 gives 8+12=20 ticks, and amount 6 gives 32, clamped to 30; the
        // duration only grows until decay resets it.
        screenShakeDuration = Math.max(screenShakeDuration, Math.min(30, Math.max(8, ticks)));
        screenShakeTicks = Math.max(screenShakeTicks, screenShakeDuration);
    }

    public static double getIsscreenShakeAmount() {
        return screenShakeAmount;
    }

    public static double getScreenShakeInitialAmount() {
        return screenShakeInitialAmount <= 0.0D ? screenShakeAmount : screenShakeInitialAmount;
    }

    public static int getScreenShakeTicks() {
        return screenShakeTicks;
    }

    public static int getScreenShakeDuration() {
        return screenShakeDuration <= 0 ? 1 : screenShakeDuration;
    }

    public static void decayScreenShake(double amount) {
        if (screenShakeTicks > 0) {
            screenShakeTicks--;
        }

        if (screenShakeTicks <= 0) {
            screenShakeAmount = 0.0D;
            screenShakeInitialAmount = 0.0D;
            screenShakeDuration = 0;
            return;
        }

        // For example, initial 2.0 with 10 of 20 ticks left gives 1.0.
        double progress = screenShakeDuration <= 0 ? 0.0D : (double)screenShakeTicks / (double)screenShakeDuration;
        screenShakeAmount = Math.max(0.0D, getScreenShakeInitialAmount() * progress);
    }
}
