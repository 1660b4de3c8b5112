package net.dalmenia.loader;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.DimensionManager;

public class TheTitansNeoDimensions
{
	/**
	 * The void (2), where the creepy wither doll takes the player from the End, and nowhere (3), where the RNG
	 * relinquisher does: an empty world each.
	 */
	public static final DimensionType THE_VOID = DimensionType.register("the_void", "_the_void", 2, WorldProviderEmpty.class, false);
	public static final DimensionType NOWHERE = DimensionType.register("nowhere", "_nowhere", 3, WorldProviderEmpty.class, false);

	public static void registerDimensions()
	{
		DimensionManager.registerDimension(2, THE_VOID);
		DimensionManager.registerDimension(3, NOWHERE);
	}

	/**
	 * A world of air alone (the void preset's one layer of air).
	 */
	public static class WorldProviderEmpty extends WorldProvider
	{
		@Override
		public DimensionType func_186058_p()
		{
			return DimensionType.func_186069_a(this.getDimension());
		}

		@Override
		public IChunkGenerator func_186060_c()
		{
			return new ChunkGeneratorFlat(this.field_76579_a, this.field_76579_a.func_72905_C(), false, "3;minecraft:air;127");
		}
	}
}
