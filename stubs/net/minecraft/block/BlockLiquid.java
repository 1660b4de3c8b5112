// Stand-in for the host (1.12 BlockLiquid): the kind of the water and lava blocks.
package net.minecraft.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class BlockLiquid extends net.minecraft.world.level.block.Block {
    protected BlockLiquid(BlockBehaviour.Properties properties) { super(properties); }
}
