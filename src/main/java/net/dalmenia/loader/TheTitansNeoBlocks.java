package net.dalmenia.loader;

import net.minecraft.block.Block;
import net.dalmenia.compat.registries.DeferredRegister;

public class TheTitansNeoBlocks
{
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create("block", "thetitans");
}
