// Stand-in for the host (FluidState): the fluid at a position; there are no fluids here, so it is always empty.
package net.minecraft.world.level.material;

import net.minecraft.init.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    /** The block an empty fluid leaves behind: air. */
    public BlockState m_76188_() { return (BlockState) Blocks.field_150350_a.func_176223_P(); }
}
