/*
 * Builds one config spec from a single shared builder. Each static field adds one entry as the
 * class initialises, in declaration order. Flags carry a description and a default, and numeric
 * entries carry a default with a lower and upper bound. SPEC is built after every entry, and
 * getBoolean reads a flag but falls back when the flag or its value is missing.
 */
package net.dalmenia.loader;

import net.dalmenia.compat.common.ForgeConfigSpec;

/**
 * The mod's settings. Spawn rates named SpawnRate are percentages except the bishop and templar
 * rates, which are per-tick chances in percent.
 */
public class TheTitansNeoConfigs
{
	/**
	 * Every field below adds its entry through this one builder, so all entries come from the same
	 * instance that SPEC is built from.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.ConfigValue<Boolean> titanWeaponOldModel = BUILDER.comment("Titan weapons use the old model.").register("titanWeaponOldModel", false);
	public static final ForgeConfigSpec.ConfigValue<Boolean> titanBossBarAnimated = BUILDER.comment("Titan boss bars are animated.").register("titanBossBarAnimated", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> optimaAxeHiddenParticles = BUILDER.comment("Hide the Optima Axe's particles.").register("optimaAxeHiddenParticles", false);
	public static final ForgeConfigSpec.ConfigValue<Boolean> ultimaBladeHiddenParticles = BUILDER.comment("Hide the Ultima Blade's particles.").register("ultimaBladeHiddenParticles", false);
	public static final ForgeConfigSpec.ConfigValue<Boolean> adminiumArmorRadiation = BUILDER.comment("Adminium armour irradiates nearby entities.").register("adminiumArmorRadiation", true);
	/**
	 * The sense is inverted: true spares players, so the default of true keeps players out of
	 * adminium radiation; voidArmorRadiationPlayer below works the same way.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> adminiumArmorRadiationPlayer = BUILDER.comment("When true, players are skipped by adminium armour radiation.").register("adminiumArmorRadiationPlayer", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> adminiumArmorExplode = BUILDER.comment("Adminium armour explodes.").register("adminiumArmorExplode", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> adminiumArmorGravity = BUILDER.comment("Adminium armour pulls blocks down.").register("adminiumArmorGravity", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> voidArmorRadiation = BUILDER.comment("Void armour irradiates nearby entities.").register("voidArmorRadiation", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> voidArmorRadiationPlayer = BUILDER.comment("When true, players are skipped by void armour radiation.").register("voidArmorRadiationPlayer", true);
	/**
	 * With the default of true, lightning from electric judgment is limited to stormy weather;
	 * false lifts that limit.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> electricJudgmentIfStorm = BUILDER.comment("Electric judgment calls lightning only in a storm.").register("electricJudgmentIfStorm", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> minionCanSpawn = BUILDER.comment("Titans may summon minions.").register("minionCanSpawn", true);
	public static final ForgeConfigSpec.ConfigValue<Boolean> titanAttackCreateMode = BUILDER.comment("Titans target players in creative mode.").register("titanAttackCreateMode", true);

	/**
	 * Default 64, bounded 0 to 1024; a value of 0 is allowed.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> titanBossBarRange = BUILDER.defineInRange("titanBossBarRange", 64, 0, 1024);
	/**
	 * Each colour channel is bounded 0 to 255, so it fits one byte; with the defaults all at 255
	 * the three channels are equal and at their maximum.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> titanPartBoxRed = BUILDER.defineInRange("titanPartBoxRed", 255, 0, 255);
	public static final ForgeConfigSpec.ConfigValue<Integer> titanPartBoxGreen = BUILDER.defineInRange("titanPartBoxGreen", 255, 0, 255);
	public static final ForgeConfigSpec.ConfigValue<Integer> titanPartBoxBlue = BUILDER.defineInRange("titanPartBoxBlue", 255, 0, 255);

	/**
	 * Caps fall by rank, 40, 20, 10, 5, 3 and 1, each bounded 0 to 1000; a cap of 0 is allowed.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanMinionSpawnCap = BUILDER.defineInRange("piglinTitanMinionSpawnCap", 40, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanPriestSpawnCap = BUILDER.defineInRange("piglinTitanPriestSpawnCap", 20, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanZealotSpawnCap = BUILDER.defineInRange("piglinTitanZealotSpawnCap", 10, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanBishopSpawnCap = BUILDER.defineInRange("piglinTitanBishopSpawnCap", 5, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanTemplarSpawnCap = BUILDER.defineInRange("piglinTitanTemplarSpawnCap", 3, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSpecialSpawnCap = BUILDER.defineInRange("piglinTitanSpecialSpawnCap", 1, 0, 1000);
	/**
	 * Summon rates are whole percentages from 0 to 100 and fall by rank, 50, 25, 10, 5, 2 and 1;
	 * for example, the priest default of 25 means 25 in 100.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSummonMinionSpawnRate = BUILDER.defineInRange("piglinTitanSummonMinionSpawnRate", 50, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSummonPriestSpawnRate = BUILDER.defineInRange("piglinTitanSummonPriestSpawnRate", 25, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSummonZealotSpawnRate = BUILDER.defineInRange("piglinTitanSummonZealotSpawnRate", 10, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSummonBishopSpawnRate = BUILDER.defineInRange("piglinTitanSummonBishopSpawnRate", 5, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSummonTemplarSpawnRate = BUILDER.defineInRange("piglinTitanSummonTemplarSpawnRate", 2, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinTitanSummonSpecialMinionSpawnRate = BUILDER.defineInRange("piglinTitanSummonSpecialMinionSpawnRate", 1, 0, 100);

	/**
	 * The brute titan's defaults copy the piglin titan's exactly, but they are separate entries,
	 * so editing one leaves the other unchanged.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanMinionSpawnCap = BUILDER.defineInRange("piglinBruteTitanMinionSpawnCap", 40, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanPriestSpawnCap = BUILDER.defineInRange("piglinBruteTitanPriestSpawnCap", 20, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanZealotSpawnCap = BUILDER.defineInRange("piglinBruteTitanZealotSpawnCap", 10, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanBishopSpawnCap = BUILDER.defineInRange("piglinBruteTitanBishopSpawnCap", 5, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanTemplarSpawnCap = BUILDER.defineInRange("piglinBruteTitanTemplarSpawnCap", 3, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSpecialSpawnCap = BUILDER.defineInRange("piglinBruteTitanSpecialSpawnCap", 1, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSummonMinionSpawnRate = BUILDER.defineInRange("piglinBruteTitanSummonMinionSpawnRate", 50, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSummonPriestSpawnRate = BUILDER.defineInRange("piglinBruteTitanSummonPriestSpawnRate", 25, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSummonZealotSpawnRate = BUILDER.defineInRange("piglinBruteTitanSummonZealotSpawnRate", 10, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSummonBishopSpawnRate = BUILDER.defineInRange("piglinBruteTitanSummonBishopSpawnRate", 5, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSummonTemplarSpawnRate = BUILDER.defineInRange("piglinBruteTitanSummonTemplarSpawnRate", 2, 0, 100);
	public static final ForgeConfigSpec.ConfigValue<Integer> piglinBruteTitanSummonSpecialMinionSpawnRate = BUILDER.defineInRange("piglinBruteTitanSummonSpecialMinionSpawnRate", 1, 0, 100);

	/**
	 * The omegafish has caps up to templar and no special cap, and it has no summon-rate entries
	 * here.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> omegafishMinionSpawnCap = BUILDER.defineInRange("omegafishMinionSpawnCap", 40, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> omegafishPriestSpawnCap = BUILDER.defineInRange("omegafishPriestSpawnCap", 20, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> omegafishZealotSpawnCap = BUILDER.defineInRange("omegafishZealotSpawnCap", 10, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> omegafishBishopSpawnCap = BUILDER.defineInRange("omegafishBishopSpawnCap", 5, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> omegafishTemplarSpawnCap = BUILDER.defineInRange("omegafishTemplarSpawnCap", 3, 0, 1000);
	/**
	 * The proto ball's caps stop at bishop, with the same defaults as the other mobs for each rank
	 * it has.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> protoBallMinionSpawnCap = BUILDER.defineInRange("protoBallMinionSpawnCap", 40, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> protoBallPriestSpawnCap = BUILDER.defineInRange("protoBallPriestSpawnCap", 20, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> protoBallZealotSpawnCap = BUILDER.defineInRange("protoBallZealotSpawnCap", 10, 0, 1000);
	public static final ForgeConfigSpec.ConfigValue<Integer> protoBallBishopSpawnCap = BUILDER.defineInRange("protoBallBishopSpawnCap", 5, 0, 1000);

	/**
	 * Unlike the integer rates above, these are doubles, so rates below one percent can be set; as
	 * per-tick chances in percent, 0.5 means 0.5 in 100 on each tick.
	 */
	public static final ForgeConfigSpec.ConfigValue<Double> bishopSummonMinionSpawnRate = BUILDER.defineInRange("bishopSummonMinionSpawnRate", 0.5D, 0.0D, 100.0D);
	public static final ForgeConfigSpec.ConfigValue<Double> bishopSummonPriestSpawnRate = BUILDER.defineInRange("bishopSummonPriestSpawnRate", 0.25D, 0.0D, 100.0D);
	/**
	 * The templar repeats the bishop's minion and priest defaults and adds a zealot rate of 0.1.
	 */
	public static final ForgeConfigSpec.ConfigValue<Double> templarSummonMinionSpawnRate = BUILDER.defineInRange("templarSummonMinionSpawnRate", 0.5D, 0.0D, 100.0D);
	public static final ForgeConfigSpec.ConfigValue<Double> templarSummonPriestSpawnRate = BUILDER.defineInRange("templarSummonPriestSpawnRate", 0.25D, 0.0D, 100.0D);
	public static final ForgeConfigSpec.ConfigValue<Double> templarSummonZealotSpawnRate = BUILDER.defineInRange("templarSummonZealotSpawnRate", 0.1D, 0.0D, 100.0D);
	/**
	 * Only this entry may go below zero: the default is -0.5, bounded -10 to 10.
	 */
	public static final ForgeConfigSpec.ConfigValue<Double> titanFallBlockDecayFactor = BUILDER.defineInRange("titanFallBlockDecayFactor", -0.5D, -10.0D, 10.0D);

	/**
	 * Built after every define above, so every entry declared before it is in the spec; an entry
	 * declared below this line would be added after the build.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();

	/**
	 * The flag's value, or the fallback when the flag or its value is unset.
	 */
	public static boolean getBoolean(ForgeConfigSpec.ConfigValue<Boolean> value, boolean fallback)
	{
		// A null ConfigValue skips get() entirely; for example, getBoolean(null, true) returns
		// true without reading any config.
		Boolean set = value == null ? null : value.get();
		// The boxed value is unboxed only when it is non-null, so a missing value gives the
		// fallback and never throws on unboxing.
		return set == null ? fallback : set;
	}
}
