// Stand-in for the host (1.12 Block): a block kind with one default state and registry names.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final IBlockState defaultState = new BlockState(this);
    private ResourceLocation registryName;

    public Block() { }

    public IBlockState func_176223_P() { return defaultState; }
    public Block setRegistryName(ResourceLocation name) { registryName = name; return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    /** The translation name; there is no language table here, so it is not kept. */
    public Block func_149663_c(String name) { return this; }
    @Override public String toString() { return registryName != null ? registryName.toString() : getClass().getSimpleName(); }
}
