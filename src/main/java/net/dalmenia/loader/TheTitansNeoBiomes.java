/*
 * Holds the resource key for the void biome, namespace "thetitans", path "the_void".
 */
package net.dalmenia.loader;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class TheTitansNeoBiomes {
	public static final ResourceKey<Biome> THE_VOID = ResourceKey.create("biome",
			new ResourceLocation("thetitans", "the_void"));
}
