// Stand-in for the host (1.17+ Block): the same block kind as the 1.12 class it extends.
package net.minecraft.world.level.block;

public class Block extends net.minecraft.block.Block {
    public Block() { }

    public net.minecraft.world.level.block.state.BlockState m_49966_() { return (net.minecraft.world.level.block.state.BlockState) func_176223_P(); }
}
