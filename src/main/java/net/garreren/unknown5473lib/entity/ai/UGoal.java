/*
 * Binds a goal to one entity; update runs tick on it only when isStart, which returns false unless
 * overridden, accepts it.
 */
package net.garreren.unknown5473lib.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;

public class UGoal<T extends EntityLiving> {
    public final T entity;
    public UGoal(T entity) {
        this.entity = entity;
    }
    public boolean isStart(@Nullable T t) { return false; }
    public void tick(T t) {}

    public void update() {
        if(isStart(entity)) {
            tick(entity);
        }
    }
}
