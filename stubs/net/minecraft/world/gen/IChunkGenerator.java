// Stand-in for the host (1.12 IChunkGenerator): what makes a world's ground; every world here is flat, so a
// generator answers the block state at each height.
package net.minecraft.world.gen;

import net.minecraft.block.state.IBlockState;

public interface IChunkGenerator {
    IBlockState groundState(int y);
}
