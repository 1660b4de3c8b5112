// Stand-in for the host (AnimationChannel): the keyframes of one bone property.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record AnimationChannel(Targets target, Keyframe... keyframes) {
    public enum Targets { POSITION, ROTATION, SCALE }

    @FunctionalInterface
    public interface Interpolation {
        Vector3f apply(Vector3f destination, float progress, Keyframe[] keyframes, int startIndex, int endIndex, float scale);
    }

    /**
     * Only LINEAR is offered here; the real class also has CATMULLROM.
     */
    public static class Interpolations {
        public static final Interpolation LINEAR = (dest, progress, keyframes, start, end, scale) ->
                dest.set(keyframes[start].target()).lerp(keyframes[end].target(), progress).mul(scale);
    }
}
