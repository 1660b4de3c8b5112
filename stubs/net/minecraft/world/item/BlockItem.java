// Stand-in for the host (BlockItem): the item that places its block where it is used.
package net.minecraft.world.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Placing: the block goes into the clicked block when that can be replaced, else next to it across the clicked
     * face, when that can be replaced and no living entity stands in the new block's box.
     */
    @Override public net.minecraft.util.EnumActionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
        net.minecraft.world.World world = context.getLevel();
        net.minecraft.util.math.BlockPos pos = context.getClickedPos();
        if (!world.func_180495_p(pos).func_185904_a().func_76222_j()) pos = pos.func_177972_a(context.getClickedFace());
        net.minecraft.item.ItemStack stack = context.getItemInHand();
        if (stack.func_190926_b() || !world.func_180495_p(pos).func_185904_a().func_76222_j()) return net.minecraft.util.EnumActionResult.FAIL;
        net.minecraft.block.state.IBlockState state = block.func_176223_P();
        net.minecraft.util.math.AxisAlignedBB box = state.func_185890_d(world, pos);
        if (box != null && !world.func_72872_a(net.minecraft.entity.EntityLivingBase.class, box.func_72317_d(pos.getX(), pos.getY(), pos.getZ())).isEmpty()) return net.minecraft.util.EnumActionResult.FAIL;
        world.func_175656_a(pos, state);
        stack.func_190918_g(1);
        return net.minecraft.util.EnumActionResult.SUCCESS;
    }

    public Block m_40614_() { return block; }
    public Block getBlock() { return block; }
}
