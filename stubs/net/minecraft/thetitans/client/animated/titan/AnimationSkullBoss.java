// Stand-in for the mod's skull boss keyframe data (missing art): each animation a blank placeholder without bone channels.
package net.minecraft.thetitans.client.animated.titan;

import java.util.Map;

import net.minecraft.client.animation.AnimationDefinition;

public class AnimationSkullBoss {
    public static final AnimationDefinition RUN_CHARGE = new AnimationDefinition(0.0F, true, Map.of());
    public static final AnimationDefinition IDLE_ALERT = new AnimationDefinition(0.0F, true, Map.of());
}
