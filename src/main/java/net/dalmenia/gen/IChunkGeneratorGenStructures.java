package net.dalmenia.gen;

public interface IChunkGeneratorGenStructures
{
	/**
	 * Three values so an implementer can defer with DEFAULT instead of forcing TRUE or FALSE.
	 */
	public static enum GenStructuresBoolean
	{
		DEFAULT, TRUE, FALSE
	}
	
	/**
	 * Whether structures should generate; DEFAULT leaves it to normal structure generation.
	 */
	default public GenStructuresBoolean shouldGenerateStructures()
	{
		return GenStructuresBoolean.DEFAULT;
	}
}
