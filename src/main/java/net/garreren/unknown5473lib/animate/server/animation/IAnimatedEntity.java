/*
 * Contract for an entity with two animation slots, main and idle, each exposing an Animation, a
 * tick counter and an ID, plus hooks to start and stop them.
 */
package net.garreren.unknown5473lib.animate.server.animation;

public interface IAnimatedEntity {
    /**
     * One shared instance for every implementer, with id 0, maxTime 0 and every flag true.
     */
    Animation NO_ANIMATION = Animation.create(0, 0, true, true, true, true, true);

    void NewGoals();

    void NewIdelGoals();

    void AnimatedStart();

    void AnimatedStop();

    void IdelAnimatedStop();

    int getAnimatedTick();

    void setAnimatedTick(int tick);

    int getAnimatedID();

    void setAnimatedID(int ID);

    void setIdleAnimatedTick(int tick);

    int getIdleAnimatedTick();

    void setIdleAnimatedID(int ID);

    int getIdleAnimatedID();

    void setAnimation(Animation animation);

    Animation getAnimation();

    void setIdleAnimation(Animation idleAnimation);

    Animation getIdleAnimation();
}
