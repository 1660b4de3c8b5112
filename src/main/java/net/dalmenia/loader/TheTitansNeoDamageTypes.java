package net.dalmenia.loader;

import net.minecraft.world.damagesource.DamageSource;

public class TheTitansNeoDamageTypes
{
	/**
	 * The damage type name that radiation damage carries.
	 */
	public static final String RADIATION = "radiation";

	public static boolean isRadiation(DamageSource source)
	{
		return RADIATION.equals(source.m_19385_());
	}
}
