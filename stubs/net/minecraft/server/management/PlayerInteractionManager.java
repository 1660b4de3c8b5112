// Stand-in for the host (1.12 PlayerInteractionManager): a joined player's hands on the server: the right-click in
// the air and on a block, and breaking a block, with the item and block hooks each one runs.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public final EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(EntityPlayerMP player) { this.field_73090_b = player; }

    /**
     * 1.12 processRightClick: the held item's right-click; a stack it changed, or one now in use, is what the hand
     * holds after, and an emptied one leaves the hand empty.
     */
    public EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        int count = stack.func_190916_E(), damage = stack.func_77952_i();
        ActionResult<ItemStack> result = stack.func_77957_a(world, player, hand);
        ItemStack after = result.func_188398_b();
        if (after == stack && after.func_190916_E() == count && after.func_77988_m() <= 0 && after.func_77952_i() == damage) return result.func_188397_a();
        if (result.func_188397_a() == EnumActionResult.FAIL && after.func_77988_m() > 0 && !player.func_184587_cr()) return result.func_188397_a();
        player.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
        return result.func_188397_a();
    }

    /** 1.12 processRightClickBlock: the block's own right-click unless the player sneaks, else the held item's use on it. */
    public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!player.func_70093_af() || player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b()) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) return EnumActionResult.SUCCESS;
        }
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        EnumActionResult result = stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
        if (stack.func_190926_b() && player.func_184586_b(hand) == stack) player.func_184611_a(hand, ItemStack.field_190927_a);
        return result;
    }

    /**
     * 1.12 tryHarvestBlock with Forge's break: the held item hears of the mined block, the block is removed by the
     * player (its harvest hook runs), its drops fall, and the experience it gives without Silk Touch comes out as orbs.
     * False for air and for blocks that cannot be broken.
     */
    public boolean func_180237_b(BlockPos pos) {
        EntityPlayerMP player = field_73090_b;
        World world = player.field_70170_p;
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block.isAir(state, world, pos) || state.func_185887_b(world, pos) < 0.0F) return false;
        ItemStack stack = player.func_184614_ca();
        int exp = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0 ? 0 : block.getExpDrop(state, world, pos, 0);
        world.func_175718_b(2001, pos, Block.func_176210_f(state));
        boolean creative = player.func_184812_l_();
        if (!creative && !stack.func_190926_b()) {
            stack.func_77973_b().func_179218_a(stack, world, state, pos, player);
            if (stack.func_190926_b()) player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
        boolean removed = block.removedByPlayer(state, world, pos, player, !creative);
        if (removed && !creative) {
            block.func_176226_b(world, pos, state, 0);
            for (int left = exp; left > 0; ) {
                int orb = EntityXPOrb.func_70527_a(left);
                left -= orb;
                world.func_72838_d(new EntityXPOrb(world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, orb));
            }
        }
        return removed;
    }
}
