// Stand-in for the host (1.12 BlockStateContainer): a block's properties and its states, one shared object per
// combination of values, so states compare by identity as in the game.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties = new ArrayList<>();
    private final Map<Map<IProperty<?>, Comparable<?>>, BlockState> states = new LinkedHashMap<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        for (IProperty<?> p : properties) this.properties.add(p);
    }

    /** The state with every property at its first allowed value. */
    public IBlockState func_177621_b() {
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> p : properties) values.put(p, p.func_177700_c().iterator().next());
        return state(values);
    }
    public Collection<BlockState> states() { return states.values(); }
    /** The shared state for these values. */
    public BlockState state(Map<IProperty<?>, Comparable<?>> values) {
        return states.computeIfAbsent(ImmutableMap.copyOf(values), v -> new BlockState(block, this, v));
    }
}
