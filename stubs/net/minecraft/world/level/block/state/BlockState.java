// Stand-in for the host (1.17+ BlockState): the same block state under 1.17+ names.
package net.minecraft.world.level.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class BlockState implements IBlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    @Override public Block func_177230_c() { return block; }
    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == net.minecraft.init.Blocks.field_150350_a; }
    public boolean isAir() { return m_60795_(); }
    @Override public String toString() { return "state of " + block; }
}
