// Stand-in for the host (1.12 BlockOre): a stone ore block.
package net.minecraft.block;

public class BlockOre extends net.minecraft.world.level.block.Block {
    public BlockOre() { }
}
