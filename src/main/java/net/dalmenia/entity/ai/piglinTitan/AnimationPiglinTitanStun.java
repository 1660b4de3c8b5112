package net.dalmenia.entity.ai.piglinTitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityPiglinTitan;

/**
 * Animation 8 for the piglin titan, running up to 540 ticks. The titan lifts the stun at
 * tick 530, so the animation outlasts it.
 */
public class AnimationPiglinTitanStun extends AIAnimation {

	private final EntityPiglinTitan entity;

	public AnimationPiglinTitanStun(EntityPiglinTitan entity) {
		super(entity);
		this.entity = entity;
	}

	@Override
    public int getAnimationID() {
        return 8;
    }

    @Override
    public boolean isAutomatic() {
        return true;
    }

    @Override
    public int getDuration() {
        return 540;
    }

    @Override
    public boolean func_75253_b() {
        if (entity.getAnimationTick() > this.getDuration())
            return false;
        // The ID here is 8, so being stunned keeps this animation running.
        return entity.isStunned ? getAnimationID() == 8 ? super.func_75253_b() : false :
                super.func_75253_b();
    }

    @Override
    public void func_75246_d() {
        // Only IDs 5 and 12 track the target. With ID 8 each tick does nothing.
        switch (getAnimationID()) {
            case 5:
            case 12:
                if (entity.func_70638_az() != null)
                    entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5.0F, 40.0F);
                break;
        }
    }
}
