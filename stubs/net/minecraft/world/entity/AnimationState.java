// Stand-in for the host (AnimationState): when an animation was started, in ticks.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    public void start(int tickCount) { startTick = tickCount; }
    public boolean isStarted() { return startTick != Long.MAX_VALUE; }
    public float getAccumulatedTime(float ageInTicks) { return isStarted() ? ageInTicks - startTick : 0.0F; }
}
