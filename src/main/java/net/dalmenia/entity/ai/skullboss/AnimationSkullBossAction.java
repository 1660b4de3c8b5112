/*
 * One AIAnimation class serves many skull boss animations, each built with its own ID and
 * duration. ID 10 runs only while the boss has death ticks, and every other ID stops as soon as
 * the boss has any.
 */
package net.dalmenia.entity.ai.skullboss;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntitySkullBoss;

public class AnimationSkullBossAction extends AIAnimation {
	private final EntitySkullBoss entity;
	private final int animationId;
	private final int duration;
	
	public AnimationSkullBossAction(EntitySkullBoss entitySkullBoss,  int animation, int duration) {
		super(entitySkullBoss);
		this.entity = entitySkullBoss;
		this.animationId = animation;
		this.duration = duration;
	}
	
	@Override
	public int getAnimationID() {
		return this.animationId;
	}
	
	@Override
	public boolean isAutomatic() {
		return true;
	}
	
	@Override
	public int getDuration() {
		return this.duration;
	}
	
	@Override
	public boolean func_75253_b() {
		// ID 10 ignores the superclass check and ends after its duration; with duration 40 it
		// still runs at tick 40 and stops at tick 41.
		if(this.animationId == 10)
			return (this.entity.deathTicks > 0) && (this.entity.getAnimationTick() <= getDuration());
		else
			return (this.entity.deathTicks <= 0) && (super.func_75253_b());
	}
	
	@Override
	public void func_75251_c() {
		if(this.animationId != 10)
			super.func_75251_c();
	}
}
