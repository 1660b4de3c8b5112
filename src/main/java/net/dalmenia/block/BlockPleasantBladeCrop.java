/*
 * A crop that can be picked more than once. When fully grown, using it drops a pleasant blade
 * flower above the player and sets the crop back one stage. Otherwise the use passes on.
 */
package net.dalmenia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoItems;

public class BlockPleasantBladeCrop extends CropBlock
{
    public BlockPleasantBladeCrop(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public ItemLike m_6404_() {
        return TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(6, 0, 6, 10, 16, 10);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Picking happens only once m_52305_ of the state reaches m_7419_; any lower value falls
        // through to PASS.
        if (m_52305_(state) >= m_7419_()) {
            // The flower appears one block above the player's position, not at the crop.
            ItemEntity itemEntity = new ItemEntity(level, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), new ItemStack(TheTitansNeoItems.PLEASANT_BLADE_FLOWER.get()));
            // Only the side where m_5776_ is false adds the entity, but the state change below
            // runs on both.
            if (!level.m_5776_()) {
                level.m_7967_(itemEntity);
            }
            // One stage below the checked value, so the crop must grow once more before it can be
            // picked again.
            level.m_7731_(pos, m_52289_(m_52305_(state) - 1), 2);
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.PASS;
    }

}
