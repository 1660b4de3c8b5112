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
}
