// Stand-in for the host (BlockTags): makes block tag keys.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static TagKey<Block> create(ResourceLocation id) { return new TagKey<>("block", id); }
}
