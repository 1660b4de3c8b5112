/*
 * Interpolation functions for vanilla AnimationChannel. Each lambda gets the start and end
 * keyframe indices, a progress value and a scale, writes the point into destination and returns
 * it. Most curves only reshape progress and then hand it to the private interpolate helper for a
 * straight lerp. The Bézier, Catmull-Rom, elastic, punch and explosive variants compute the point
 * themselves, and some read neighbouring keyframes. Reshaped progress outside 0..1 pushes the
 * result past start or end.
 */
package net.garreren.unknown5473lib.animate.server.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public final class LAnimationChannel {
    private LAnimationChannel() {
    }

    /**
     * Scale multiplies the whole lerped vector, start included: start (0,0,0), end (10,0,0),
     * progress 0.25 and scale 2 give (5,0,0).
     */
    public static final AnimationChannel.Interpolation LINEAR = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        Vector3f start = (keyframes[startIndex]).target();
        Vector3f end = (keyframes[endIndex]).target();
        return destination.set(start).lerp(end, progress).mul(scale);
    };
    /**
     * The keyframes before start and after end guide the tangents; their indices are clamped, so
     * the first and last segments reuse their own endpoint. Each axis is splined separately,
     * passing through start at progress 0 and end at 1.
     */
    public static final AnimationChannel.Interpolation CATMULLROM = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        Vector3f before = (keyframes[Math.max(0, startIndex - 1)]).target();
        Vector3f start = (keyframes[startIndex]).target();
        Vector3f end = (keyframes[endIndex]).target();
        Vector3f after = (keyframes[Math.min(keyframes.length - 1, endIndex + 1)]).target();
        return destination.set(Mth.catmullrom(progress, before.x(), start.x(), end.x(), after.x()) * scale, Mth.catmullrom(progress, before.y(), start.y(), end.y(), after.y()) * scale, Mth.catmullrom(progress, before.z(), start.z(), end.z(), after.z()) * scale);
    };
    /**
     * Control points are the keyframe after start and the one before end, clamped to the array.
     * For adjacent keyframes these are end and start themselves, so start 0, end 8 and progress
     * 0.25 give weights 0.421875, 0.421875, 0.140625 and 0.015625, which yield 3.5 instead of the
     * linear 2.
     */
    public static final AnimationChannel.Interpolation CUBIC_BEZIER = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        Vector3f start = keyframes[startIndex].target();
        Vector3f control1 = keyframes[Math.min(keyframes.length - 1, startIndex + 1)].target();
        Vector3f control2 = keyframes[Math.max(0, endIndex - 1)].target();
        Vector3f end = keyframes[endIndex].target();

        float t = progress;
        float u = 1 - t;
        float tt = t * t;
        float uu = u * u;
        float uuu = uu * u;
        float ttt = tt * t;

        return destination.set(
                (uuu * start.x() + 3 * uu * t * control1.x() + 3 * u * tt * control2.x() + ttt * end.x()) * scale,
                (uuu * start.y() + 3 * uu * t * control1.y() + 3 * u * tt * control2.y() + ttt * end.y()) * scale,
                (uuu * start.z() + 3 * uu * t * control1.z() + 3 * u * tt * control2.z() + ttt * end.z()) * scale
        );
    };
    /**
     * The multiplier val is 0 at progress 0, since the sine there is sin(-π/2), and settles near 1
     * as 2^(-10t) decays, overshooting on the way. At 0.15 it is about 1.35, so the point lands
     * 35% beyond end. Scale applies only to the offset from start.
     */
    public static final AnimationChannel.Interpolation ELASTIC = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        Vector3f start = keyframes[startIndex].target();
        Vector3f end = keyframes[endIndex].target();
        float t = progress;
        float p = 0.3f;
        float s = p / 4;
        float val = (float) Math.pow(2, -10 * t) * (float) Math.sin((t - s) * Math.PI * 2 / p) + 1;
        return destination.set(
                start.x() + (end.x() - start.x()) * val * scale,
                start.y() + (end.y() - start.y()) * val * scale,
                start.z() + (end.z() - start.z()) * val * scale
        );
    };
    /**
     * Smoothstep 3p²−2p³, flat at both ends: 0.25 becomes 0.15625 and 0.5 stays 0.5.
     */
    public static final AnimationChannel.Interpolation EASE_IN_OUT = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        progress = 3 * progress * progress - 2 * progress * progress * progress;
        return interpolate(destination, keyframes, startIndex, endIndex, progress, scale);
    };
    /**
     * Holds start until progress reaches 0.5, then jumps to end; exactly 0.5 already selects end.
     */
    public static final AnimationChannel.Interpolation STEPPED = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress < 0.5f ? 0.0f : 1.0f;
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };
    /**
     * Cosine ease: 0.5 maps to 0.5 and 0.25 to about 0.146.
     */
    public static final AnimationChannel.Interpolation SINE = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = (float) (0.5 * (1 - Math.cos(progress * Math.PI)));
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };
    /**
     * Progress 0.5 becomes 0.25.
     */
    public static final AnimationChannel.Interpolation EASE_IN = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress * progress;
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };
    /**
     * Progress 0.5 becomes 0.75.
     */
    public static final AnimationChannel.Interpolation EASE_OUT = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = 1 - (1 - progress) * (1 - progress);
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };
    /**
     * Progress 0.5 becomes 0.125.
     */
    public static final AnimationChannel.Interpolation EASE_IN_CUBIC = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress * progress * progress; // 三次缓入
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * Progress 0.5 becomes 0.875.
     */
    public static final AnimationChannel.Interpolation EASE_OUT_CUBIC = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = 1 - (float) Math.pow(1 - progress, 3); // 三次缓出
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * The two halves meet at 0.5, because 4·0.125 = 1 − 1/2. Progress 0.25 gives 0.0625 and 0.75
     * gives 0.9375.
     */
    public static final AnimationChannel.Interpolation EASE_IN_OUT_CUBIC = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress < 0.5f ? 4 * progress * progress * progress : 1 - (float) Math.pow(-2 * progress + 2, 3) / 2; // 三次缓入缓出
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * Progress 0.5 becomes 0.0625.
     */
    public static final AnimationChannel.Interpolation EASE_IN_QUART = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress * progress * progress * progress; // 四次缓入
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * Progress 0.5 becomes 0.9375.
     */
    public static final AnimationChannel.Interpolation EASE_OUT_QUART = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = 1 - (float) Math.pow(1 - progress, 4); // 四次缓出
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * Both halves equal 0.5 at the join; progress 0.25 gives 8·0.00390625 = 0.03125.
     */
    public static final AnimationChannel.Interpolation EASE_IN_OUT_QUART = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress < 0.5f ? 8 * progress * progress * progress * progress : 1 - (float) Math.pow(-2 * progress + 2, 4) / 2; // 四次缓入缓出
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };


    /**
     * quadOut is 2t − t², the same curve as EASE_OUT, so 0.5 gives 0.75.
     */
    public static final AnimationChannel.Interpolation QUAD_OUT_INTERPOLATION = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = quadOut(progress);
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * Four parabolic arcs split at 1/2.75, 2/2.75 and 2.5/2.75. Each later arc is recentred by
     * reassigning progress and lifted by 0.75, 0.9375 or 0.984375, so the value touches 1 at every
     * split and at progress 1. Example: 0.5 falls in the second arc, 0.5 − 1.5/2.75 ≈ −0.0455,
     * squared times 7.5625 is 0.015625, and adding 0.75 gives 0.765625.
     */
    public static final AnimationChannel.Interpolation BOUNCE = (destination, progress, keyframes, startIndex, endIndex, scale) -> {

        float t;
        if (progress < (1 / 2.75f)) {
            t = 7.5625f * progress * progress;
        } else if (progress < (2 / 2.75f)) {
            progress -= (1.5f / 2.75f);
            t = 7.5625f * progress * progress + .75f;
        } else if (progress < (2.5f / 2.75f)) {
            progress -= (2.25f / 2.75f);
            t = 7.5625f * progress * progress + .9375f;
        } else {
            progress -= (2.625f / 2.75f);
            t = 7.5625f * progress * progress + .984375f;
        }
        return interpolate(destination, keyframes, startIndex, endIndex, t, scale);
    };

    /**
     * The single control point is the keyframe after start, clamped to the array. For adjacent
     * keyframes that is end itself, so progress 0.5 yields 0.25·start + 0.75·end, which is 6
     * between 0 and 8.
     */
    public static final AnimationChannel.Interpolation QUADRATIC_BEZIER = (destination, progress, keyframes, startIndex, endIndex, scale) -> {

        Vector3f start = keyframes[startIndex].target();
        Vector3f control = keyframes[Math.min(keyframes.length - 1, startIndex + 1)].target();
        Vector3f end = keyframes[endIndex].target();

        float t = progress;
        float u = 1 - t;
        return destination.set(
                (u * u * start.x() + 2 * u * t * control.x() + t * t * end.x()) * scale,
                (u * u * start.y() + 2 * u * t * control.y() + t * t * end.y()) * scale,
                (u * u * start.z() + 2 * u * t * control.z() + t * t * end.z()) * scale
        );
    };

    /**
     * Rises as (t/0.8)^0.2 and reaches end at 0.8, then falls along 1 − ((t − 0.8)/0.2)², so
     * progress 1 lands back on start, not end. A wobble of 0.1·sin(5πt)·(1 − t) is added: at 0.5
     * the punch is about 0.910 plus 0.05. Scale applies only to the offset from start.
     */
    public static final AnimationChannel.Interpolation POWER_PUNCH = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        Vector3f start = keyframes[startIndex].target();
        Vector3f end = keyframes[endIndex].target();
        float t = progress;
        float punch = t < 0.8f ? (float) (Math.pow(t / 0.8f, 0.2)) : 1 - (float) (Math.pow((t - 0.8f) / 0.2f, 2));
        float wobble = (float) Math.sin(t * Math.PI * 5) * 0.1f * (1 - t);
        punch += wobble;
        return destination.set(
                start.x() + (end.x() - start.x()) * punch * scale,
                start.y() + (end.y() - start.y()) * punch * scale,
                start.z() + (end.z() - start.z()) * punch * scale
        );
    };

    /**
     * The base curve is progress^0.3, so 0.5 gives about 0.812. Past 0.7, four sine periods damped
     * by (1 − w)² and sized 0.2 are added, where w is the fraction of the last 0.3. The ripple can
     * lift the sum above 1, about 1.08 near 0.72, and fades to 0 at progress 1.
     */
    public static final AnimationChannel.Interpolation SHOCKWAVE = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float base = (float) Math.pow(progress, 0.3); // 快速上升
        float wave = 0;
        if (progress > 0.7f) {
            float waveProgress = (progress - 0.7f) / 0.3f;
            wave = (float) (Math.sin(waveProgress * Math.PI * 8) * Math.pow(1 - waveProgress, 2) * 0.2);
        }
        return interpolate(destination, keyframes, startIndex, endIndex, base + wave, scale);
    };

    /**
     * Below 0.5 the curve is (2p)²/2, so 0.25 gives 0.125. From 0.5 it is 1 − √(2(1−p))/2, and
     * both halves equal 0.5 at the join. Between 0.6 and 0.8 a hump of up to 0.1 is added: at 0.7
     * the base 0.6127 becomes about 0.7127.
     */
    public static final AnimationChannel.Interpolation GRAVITY_DROP = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        float t = progress < 0.5f ? (float) (Math.pow(2 * progress, 2)) / 2 : 1 - (float) Math.pow(2 * (1 - progress), 0.5) / 2;
        float bounce = (progress > 0.6f && progress < 0.8f) ? (float) Math.sin((progress - 0.6f) * Math.PI / 0.2) * 0.1f : 0;
        return interpolate(destination, keyframes, startIndex, endIndex, t + bounce, scale);
    };

    /**
     * Quartic ease-out with jitter from Math.random(), so repeated calls at the same progress
     * differ. One jitter value is added to all three axes before scaling. It is at most 0.1·(1 −
     * p)², which is 0.025 at progress 0.5 and 0 at 1.
     */
    public static final AnimationChannel.Interpolation EXPLOSIVE = (destination, progress, keyframes, startIndex, endIndex, scale) -> {
        Vector3f start = keyframes[startIndex].target();
        Vector3f end = keyframes[endIndex].target();
        float explosive = (float) (1 - Math.pow(1 - progress, 4));
        float vibrate = (float) (Math.random() * 0.1 * Math.pow(1 - progress, 2));
        return destination.set(
                (start.x() + (end.x() - start.x()) * explosive + vibrate) * scale,
                (start.y() + (end.y() - start.y()) * explosive + vibrate) * scale,
                (start.z() + (end.z() - start.z()) * explosive + vibrate) * scale
        );
    };


    /**
     * Shared tail of the easing curves: a straight lerp at the already reshaped progress, then the
     * whole vector is multiplied by scale. Progress outside 0..1 extrapolates linearly beyond the
     * keyframes, and destination is overwritten and returned.
     */
    private static Vector3f interpolate(Vector3f destination, Keyframe[] keyframes, int startIndex, int endIndex, float progress, float scale) {
        Vector3f start = keyframes[startIndex].target();
        Vector3f end = keyframes[endIndex].target();
        return destination.set(start).lerp(end, progress).mul(scale);
    }


    /**
     * Maps 0 to 0 and 1 to 1, with slope 2 at the start and 0 at the end.
     */
    private static float quadOut(float t) {
        return -t * (t - 2);
    }
}
