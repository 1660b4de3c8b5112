/*
 * Pairs an entity, a tick count and an animation; building one starts the entity's current
 * animation at that tick, but only when it is the very same instance (reference equality).
 */
package net.garreren.unknown5473lib.animate.server.animation;

public class AnimationPlay {
    private final IAnimatedEntity entity;
    private final int tickCount;
    private final Animation animation;

    private AnimationPlay(IAnimatedEntity entity, int tickCount, Animation animation) {
        this.entity = entity;
        this.tickCount = tickCount;
        this.animation = animation;
        if (this.entity.getAnimation() == animation) this.entity.getAnimation().start(this.tickCount);
    }
}
