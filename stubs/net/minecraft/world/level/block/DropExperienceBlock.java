// Stand-in for the host (1.17+ DropExperienceBlock): a block that gives experience drawn from a range when broken.
package net.minecraft.world.level.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.RandomSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(BlockBehaviour.Properties properties, IntProvider xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }

    /**
     * Samples the range on every break; in Forge a silk-touch break gives no experience.
     */
    @Override public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        return xpRange.m_214085_(world instanceof World w ? (RandomSource) w.field_73012_v : RandomSource.m_216327_());
    }
}
