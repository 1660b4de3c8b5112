/*
 * A crop that yields MALGRUM_SEEDS as its seed item and has a thin, centred column as its shape.
 */
package net.dalmenia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.dalmenia.loader.TheTitansNeoBlocks;

public class BlockMalgrumCrop extends CropBlock
{

    public BlockMalgrumCrop(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

        @Override
        public ItemLike m_6404_() {
            return TheTitansNeoBlocks.MALGRUM_SEEDS.get();
        }

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // m_49796_ takes sixteenths of a block, so 6 to 10 on x and z and 0 to 16 on y give a
            // column 4/16 wide and a full block tall.
            return Block.m_49796_(6, 0, 6, 10, 16, 10);
        }
    }
