// Stand-in for the host (1.12 ItemSeeds): planted on the top face of its soil block when air is above. The block use
// is one chain (func_180614_a, then useOn); the planting is the chain's last link, also when an override of useOn
// calls back into func_180614_a.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.item.context.UseOnContext;

public class ItemSeeds extends Item {
    private final Block crops;
    private final Block soil;
    private int useDepth;

    public ItemSeeds(Block crops, Block soil) {
        this.crops = crops;
        this.soil = soil;
    }

    @Override public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (useDepth > 0) return plant(player, world, pos, hand, facing);
        useDepth++;
        try { return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ); } finally { useDepth--; }
    }
    @Override public EnumActionResult useOn(UseOnContext context) {
        return plant(context.getPlayer(), context.getLevel(), context.getClickedPos(), context.getHand(), context.getClickedFace());
    }

    private EnumActionResult plant(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing) {
        ItemStack stack = player.func_184586_b(hand);
        if (facing == EnumFacing.UP && world.func_180495_p(pos).func_177230_c() == soil && world.func_175623_d(pos.func_177984_a())) {
            world.func_175656_a(pos.func_177984_a(), crops.func_176223_P());
            stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }
}
