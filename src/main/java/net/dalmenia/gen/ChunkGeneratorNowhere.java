/*
 * Declares a final class without members, which code outside it cannot instantiate or extend.
 */
package net.dalmenia.gen;

public final class ChunkGeneratorNowhere
{
	private ChunkGeneratorNowhere()
	{
	}
}
