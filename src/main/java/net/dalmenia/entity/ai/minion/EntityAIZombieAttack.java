package net.dalmenia.entity.ai.minion;

import net.minecraft.entity.monster.EntityZombie;

/**
 * Melee attack that also counts ticks since the attack started in raiseArmTicks.
 */
public class EntityAIZombieAttack extends EntityAIMeleeAttack
{
	/** Reference to the zombie entity */
	private EntityZombie zombie;
	/**
	 * Used to keep track of how long the entity has been raising their arms for.
	 */
	private int raiseArmTicks;
	
	public EntityAIZombieAttack(EntityZombie zombie, double speedIn, boolean longMemoryIn) {
		super(zombie, speedIn, longMemoryIn);
		this.zombie = zombie;
	}
	
	@Override
	public void func_75249_e(){
		super.func_75249_e();
		// Reset on each start so the five-tick threshold below counts from the new attack.
		this.raiseArmTicks = 0;
	}
	
	@Override
	public void func_75251_c(){
		super.func_75251_c();
	}
	
	@Override
	public void func_75246_d(){
		super.func_75246_d();
		++this.raiseArmTicks;

		if (this.raiseArmTicks >= 5 && this.getTicksUntilNextAttack() < this.getAttackInterval() / 2)
		{
		}
	}
}
