// Stand-in for the host (1.12 IBlockState): the state of one block position.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block func_177230_c();
}
