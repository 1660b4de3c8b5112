/*
 * Registers four mob effects under the "thetitans" namespace in one "mob_effect" register. Each
 * handle pairs a name with a constructor reference, so an effect object is built only when the
 * register calls that supplier, not when this class loads.
 */
package net.dalmenia.loader;

import net.minecraft.potion.Potion;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.effect.MobEffectAdvancedWither;
import net.dalmenia.effect.MobEffectDeath;
import net.dalmenia.effect.MobEffectElectricJudgment;
import net.dalmenia.effect.MobEffectRadiation;

public class TheTitansNeoMobEffects
{
	/**
	 * Declared first because static fields initialize in textual order, and the handles below call
	 * it as they initialize.
	 */
	public static final DeferredRegister<Potion> MOB_EFFECTS = DeferredRegister.create("mob_effect", "thetitans");

	public static final RegistryObject<Potion> ELECTRIC_JUDGMENT = MOB_EFFECTS.register("electric_judgment", MobEffectElectricJudgment::new);
	public static final RegistryObject<Potion> RADIATION = MOB_EFFECTS.register("radiation", MobEffectRadiation::new);
	public static final RegistryObject<Potion> ADVANCED_WITHER = MOB_EFFECTS.register("advanced_wither", MobEffectAdvancedWither::new);
	public static final RegistryObject<Potion> DEATH = MOB_EFFECTS.register("death", MobEffectDeath::new);
}
