/*
 * Piglin titan animation 9 as an automatic AIAnimation, reporting its ID and length and deciding
 * each tick whether it may keep running.
 */
package net.dalmenia.entity.ai.piglinTitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityPiglinTitan;

/**
 * Animation 9 for the piglin titan, running up to 190 ticks.
 */
public class AnimationPiglinTitanAttack4 extends AIAnimation {

	private final EntityPiglinTitan entity;

	public AnimationPiglinTitanAttack4(EntityPiglinTitan entity) {
		super(entity);
		this.entity = entity;
	}

	@Override
    public int getAnimationID() {
        return 9;
    }

    @Override
    public boolean isAutomatic() {
        return true;
    }

    @Override
    public int getDuration() {
        return 190;
    }

    @Override
    public boolean func_75253_b() {
        // The run stops once the tick passes the duration, e.g. at tick 191; tick 190 itself still
        // runs.
        if (entity.getAnimationTick() > this.getDuration())
            return false;
        // Any stun ends this animation, since only ID 8 survives a stun; when not stunned, the
        // base class decides.
        return entity.isStunned ? getAnimationID() == 8 ? super.func_75253_b() : false :
                super.func_75253_b();
    }

    @Override
    public void func_75246_d() {
        // ID 9 matches no case, so each tick does nothing.
        switch (getAnimationID()) {
            case 5:
            case 12:
                if (entity.func_70638_az() != null)
                    entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5.0F, 40.0F);
                break;
        }
    }
}
