/*
 * Melee attack for a spider with 1.0 and true passed to the base, and it refuses to start while
 * func_184207_aI is true.
 */
package net.dalmenia.entity.ai.minion;

import net.minecraft.entity.monster.EntitySpider;

public class EntityAISpiderAttack extends EntityAIMeleeAttack{
	public EntityAISpiderAttack(EntitySpider spider) {
		super(spider, 1.0D, true);
	}
	
	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean func_75250_a() {
		return super.func_75250_a() && !mob.func_184207_aI();
	}
}
