// Stand-in for the host (1.17+ CropBlock): a plant with an age from 0 to 7 that can be planted over.
package net.minecraft.world.level.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public static final PropertyInteger f_52244_ = PropertyInteger.func_177719_a("age", 0, 7);

    public CropBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, f_52244_); }
    public int m_7419_() { return 7; }
    public int m_52305_(BlockState state) { return state.func_177229_b(f_52244_); }
    public BlockState m_52289_(int age) { return (BlockState) m_49966_().func_177226_a(f_52244_, age); }
    /** The seed that plants this crop; each crop here names its own. */
    public ItemLike m_6404_() { return this; }
}
