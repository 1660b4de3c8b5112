package net.dalmenia.entity.ai.endercolossus;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.util.AnimationUtils;

/**
 * The Class AnimationEnderColossusAntiTitanAttack.
 */
public class AnimationEnderColossusAntiTitanAttack extends AIAnimation
{
	/** The ender colossus. */
	private EntityEnderColossus entity;

	/**
	 * Instantiates a new ender colossus anti titan attack.
	 * 
	 * @param entity the entity
	 */
	public AnimationEnderColossusAntiTitanAttack(EntityEnderColossus entity)
	{
		super(entity);
		this.entity = entity;
	}

	/*
	 * The attack ID is used by the client to display different animations in accordance with what animation is playing on the server.
	 */
	@Override
	public int getAnimationID()
	{
		// The client matches this ID to choose the animation, so it must agree on both sides.
		return 1;
	}

	/*
	 * Determines if the animation is automatically started by the AI.
	 */
	@Override
	public boolean isAutomatic()
	{
		return true;
	}

	/*
	 * Called to get the duration of the animation.
	 */
	public int getDuration()
	{
		return 30;
	}

	/*
	 * Called to determine if the animation should continue.
	 */
	public boolean func_75253_b()
	{
		// Continues only while the tick has not passed 30 and the colossus is not stunned. A stun
		// ends it at once, whatever the parent would return.
		return (entity.getAnimationTick() <= getDuration() && !entity.isStunned) ? super.func_75253_b() : false;
	}

	/*
	 * Called to start the animation.
	 */
	public void func_75249_e()
	{
		super.func_75249_e();
		// Runs after the parent start. The second argument is a random value from 0 to 3.
		AnimationUtils.sendAttackPacket(entity, entity.field_70170_p.field_73012_v.nextInt(4));
	}

	/*
	 * Called frequently during the animation. This method allows the user to define the custom behavior of the animation.
	 */
	public void func_75246_d()
	{
		if (this.entity.func_70638_az() != null)
		{
			this.entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5.0F, 40.0F);
		}
	}
}
