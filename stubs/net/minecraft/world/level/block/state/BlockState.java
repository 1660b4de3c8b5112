// Stand-in for the host (1.17+ BlockState): the one block state object, under its 1.12 and 1.17+ names.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class BlockState implements IBlockState {
    private final Block block;
    private final BlockStateContainer container;
    private final Map<IProperty<?>, Comparable<?>> values;

    public BlockState(Block block, BlockStateContainer container, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block; this.container = container; this.values = values;
    }

    @Override public Block func_177230_c() { return block; }
    @Override public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }
    @SuppressWarnings("unchecked")
    @Override public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }
    @Override public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block);
        Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return container.state(changed);
    }

    public net.minecraft.world.level.block.Block m_60734_() { return (net.minecraft.world.level.block.Block) block; }
    public net.minecraft.world.level.block.Block getBlock() { return m_60734_(); }
    /**
     * Asks the 1.12 block with no world or position, where a 1.17+ state reads the air flag set by
     * its block's properties.
     */
    public boolean m_60795_() { return block.isAir(this, null, null); }
    public boolean isAir() { return m_60795_(); }
    /** A full solid block (what conducts redstone in the game). */
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return func_185913_b(); }
    /** How much light the block stops: all of it for a full solid block, none otherwise. */
    public int m_60739_(BlockGetter level, BlockPos pos) { return func_185913_b() ? 15 : 0; }
    /**
     * Prints the block's toString and the property map as Map.toString gives it, not the game's
     * name[key=value] form.
     */
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
