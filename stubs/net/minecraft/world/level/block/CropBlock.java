// Stand-in for the host (1.17+ CropBlock): a plant with an age from 0 to 7 that can be planted over, grows on random
// ticks and drops its seeds.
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

    /** A random tick in full light (there is no light engine) grows the crop one age, at 1 in (25 / speed) + 1. */
    @Override public void func_180645_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState state, java.util.Random random) {
        int age = m_52305_((BlockState) state);
        if (age < m_7419_() && random.nextInt((int) (25.0F / growthSpeed(world, pos)) + 1) == 0) world.func_180501_a(pos, m_52289_(age + 1), 2);
    }
    /** One, plus one for farmland below and a quarter for each farmland block around that; halved next to the same crop on both axes or on a diagonal. */
    private float growthSpeed(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) {
        float f = 1.0F;
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                float f1 = world.func_180495_p(pos.func_177982_a(i, -1, j)).func_177230_c() == net.minecraft.init.Blocks.field_150458_ak ? 1.0F : 0.0F;
                f += i != 0 || j != 0 ? f1 / 4.0F : f1;
            }
        }
        boolean alongX = isThis(world, pos.func_177982_a(-1, 0, 0)) || isThis(world, pos.func_177982_a(1, 0, 0));
        boolean alongZ = isThis(world, pos.func_177982_a(0, 0, -1)) || isThis(world, pos.func_177982_a(0, 0, 1));
        boolean diagonal = isThis(world, pos.func_177982_a(-1, 0, -1)) || isThis(world, pos.func_177982_a(1, 0, -1)) || isThis(world, pos.func_177982_a(1, 0, 1)) || isThis(world, pos.func_177982_a(-1, 0, 1));
        return alongX && alongZ || diagonal ? f / 2.0F : f;
    }
    private boolean isThis(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) { return world.func_180495_p(pos).func_177230_c() == this; }

    /** What its loot table gives where its mod ships one, else its seed, and at full age three more chances of one at 4 in 7. */
    @Override public java.util.List<net.minecraft.item.ItemStack> getDrops(net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState state, int fortune) {
        java.util.List<net.minecraft.item.ItemStack> drops = lootTableDrops(world, state);
        if (drops != null) return drops;
        drops = new java.util.ArrayList<>();
        drops.add(new net.minecraft.item.ItemStack(m_6404_().m_5456_()));
        java.util.Random random = world instanceof net.minecraft.world.World w ? w.field_73012_v : new java.util.Random();
        if (m_52305_((BlockState) state) >= m_7419_()) {
            for (int i = 0; i < 3; i++) if (random.nextInt(2 * m_7419_()) <= m_7419_()) drops.add(new net.minecraft.item.ItemStack(m_6404_().m_5456_()));
        }
        return drops;
    }
}
