package net.dalmenia.loader;

import net.minecraft.entity.monster.IMob;
import net.dalmenia.entity.PredicateTitanTarget;
import net.dalmenia.entity.titan.EntityTitan;

/**
 * The target rule of each titan kind; its minions pick targets by the same rule. Each titan's and
 * minion's own kind is excluded by their canAttackEntity and canAttackType, not here.
 */
public class TheTitansNeoPredicateTargets
{
	public static final PredicateTitanTarget BlazeTitan = nonMonsters();
	public static final PredicateTitanTarget BreezeTitan = nonMonsters();
	public static final PredicateTitanTarget CaveSpiderTitan = nonMonsters();
	/** The creaking titan also hunts the other titans. */
	public static final PredicateTitanTarget CreakingTitan = new PredicateTitanTarget(entity -> !(entity instanceof IMob) || entity instanceof EntityTitan);
	public static final PredicateTitanTarget ElderGuardianTitan = nonMonsters();
	public static final PredicateTitanTarget EnderColossus = nonMonsters();
	public static final PredicateTitanTarget Endermite = nonMonsters();
	public static final PredicateTitanTarget GhastTitan = nonMonsters();
	public static final PredicateTitanTarget GuardianTitan = nonMonsters();
	public static final PredicateTitanTarget HuskTitan = nonMonsters();
	public static final PredicateTitanTarget Omegafish = nonMonsters();
	public static final PredicateTitanTarget PiglinTitan = nonMonsters();
	public static final PredicateTitanTarget SkeletonTitan = nonMonsters();
	public static final PredicateTitanTarget SpiderTitan = nonMonsters();
	public static final PredicateTitanTarget StrayTitan = nonMonsters();
	public static final PredicateTitanTarget Witherzilla = nonMonsters();
	public static final PredicateTitanTarget ZombieTitan = nonMonsters();
	public static final PredicateTitanTarget ZombifiedPiglinTitan = nonMonsters();

	/**
	 * Titans hunt what is not a monster: players, villagers, golems and animals.
	 */
	private static PredicateTitanTarget nonMonsters()
	{
		return new PredicateTitanTarget(entity -> !(entity instanceof IMob));
	}
}
