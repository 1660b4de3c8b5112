/*
 * Automatic omegafish animation task with ID 11 that lasts 30 ticks. On start it sends an attack
 * packet carrying a random value from 0 to 3 through AnimationUtils, and each tick it keeps the
 * look helper on the target.
 */
package net.dalmenia.entity.ai.omegafish;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.util.AnimationUtils;

public class AnimationOmegafishAntiTitanAttack extends AIAnimation {

	private EntityOmegafish entity;

	public AnimationOmegafishAntiTitanAttack(EntityOmegafish entity) {
		super(entity);

		this.entity = entity;
	}

	@Override
	public int getAnimationID() {
		return 11;
	}

	@Override
	public boolean isAutomatic() {
		return true;
	}

	@Override
	public int getDuration() {
		return 30;
	}

	@Override
	public boolean func_75253_b() {
		if (entity.getAnimationTick() > this.getDuration())
			return false;
		// The task ends once the tick passes 30 or while isStunned is set; otherwise AIAnimation
		// decides.
		return entity.isStunned ? false : super.func_75253_b();
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();

		AnimationUtils.sendAttackPacket(entity, entity.field_70170_p.field_73012_v.nextInt(4));
	}

	@Override
	public void func_75246_d() {
		if (entity.func_70638_az() != null)
			entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5.0F, 40.0F);
	}
}
