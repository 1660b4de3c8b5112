// Stand-in for the host (FloatGoal): a mob in water or lava jumps to stay afloat.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.EntityLiving;

public class FloatGoal extends Goal {
    private final EntityLiving mob;

    public FloatGoal(EntityLiving mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override public boolean canUse() { return mob.func_70090_H() || mob.func_180799_ab(); }
    @Override public void tick() { if (mob.func_70681_au().nextFloat() < 0.8F) mob.setJumping(true); }
}
