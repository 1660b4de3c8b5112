// Stand-in for the host (BlockItem): the item that places a block.
package net.minecraft.world.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() { return block; }
    public Block getBlock() { return block; }
}
