// Stand-in for the host (AnimationDefinition): a named set of channels per bone, with a length.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final float length;
        private boolean looping;
        private final Map<String, List<AnimationChannel>> bones = new LinkedHashMap<>();

        private Builder(float length) { this.length = length; }

        public static Builder withLength(float seconds) { return new Builder(seconds); }
        public Builder looping() { looping = true; return this; }
        public Builder addAnimation(String bone, AnimationChannel channel) { bones.computeIfAbsent(bone, b -> new ArrayList<>()).add(channel); return this; }
        public AnimationDefinition build() { return new AnimationDefinition(length, looping, bones); }
    }
}
