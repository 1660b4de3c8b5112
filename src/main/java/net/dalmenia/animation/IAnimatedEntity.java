package net.dalmenia.animation;

/**
 * Current animation id and tick. AIAnimation uses id 0 as none.
 */
public interface IAnimatedEntity
{

    int getAnimationID();

    void setAnimationID(int id);

    int getAnimationTick();

    void setAnimationTick(int tick);

    // The names AnimationUtils calls, on the same id and tick. Playback follows the id (0 stops
    // it), so start and stop have nothing more to do.
    default int getAnimatedID() { return getAnimationID(); }

    default void setAnimatedID(int id) { setAnimationID(id); }

    default void setAnimatedTick(int tick) { setAnimationTick(tick); }

    default void AnimatedStart() { }

    default void AnimatedStop() { }
}
