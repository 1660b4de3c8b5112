/*
 * Immutable animation descriptor that is also a vanilla AnimationState, so one object carries both
 * the play state and fixed metadata: a numeric id, a maximum time and five flags. Instances come
 * only from create, because the constructor is private, and none of the values can change
 * afterwards.
 */
package net.garreren.unknown5473lib.animate.server.animation;

import net.minecraft.world.entity.AnimationState;

public class Animation extends AnimationState {
    /**
     * The five flags are only stored and read back through the is... getters; nothing in this
     * class acts on them.
     */
    private final boolean walk, air, jump, idle,superposition;
    private final int id, maxTime;


    private Animation(int id, int maxTime, boolean walk, boolean air, boolean jump, boolean idle, boolean superposition) {
        this.id = id;
        this.maxTime = maxTime;
        this.walk = walk;
        this.air = air;
        this.jump = jump;
        this.idle = idle;
        this.superposition = superposition;
    }

    public static Animation create(int id, int maxTime, boolean walk, boolean air, boolean jump, boolean idle, boolean superposition) {
        return new Animation(id, maxTime, walk, air, jump, idle, superposition);
    }

    public int getId() {
        return this.id;
    }

    public int getMaxTime() {
        return this.maxTime;
    }

    public boolean isWalk() {
        return this.walk;
    }

    public boolean isAir() {
        return this.air;
    }

    public boolean isJump() {
        return this.jump;
    }

    public boolean isIdle() {
        return this.idle;
    }

    public boolean isSuperposition() {
        return this.superposition;
    }
}
