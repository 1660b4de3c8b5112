/*
 * VOID-tier hoe that shares the bonus-hit rule of the other void tools at 5000 damage. Its own
 * useOn converts grass-or-dirt-listed blocks into Blocks.field_150458_ak, but only when the space
 * above holds air.
 */
package net.dalmenia.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.item.context.UseOnContext;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;

public class ItemVoidHoe extends HoeItem {
    public ItemVoidHoe(Properties properties) {
        super(TheTitansNeoTiers.VOID, 1500, 0, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        if (entity != null && (entity.field_70131_O >= 6.0 || entity instanceof EntityTitan || !entity.field_70122_E)) {
            entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0f, 1.0f);
            // 2500 + 2500 = 5000 extra damage, twice the axe's 2500.
            entity.func_70097_a(DamageSource.func_76358_a(attacker), 2500 + 2500);
        }
        return super.hurtEnemy(stack, entity, attacker);
    }

    public EnumActionResult useOn(UseOnContext context) {
        World level = context.getLevel();
        EntityPlayer player = context.getPlayer();
        BlockPos blockPos = context.getClickedPos();
        IBlockState blockState = level.func_180495_p(blockPos);
        Block block = blockState.func_177230_c();

        IBlockState aboveState = level.func_180495_p(blockPos.func_177984_a());
        // If the block above is not air, the method returns PASS without touching the world or the
        // stack.
        if (aboveState.func_177230_c().isAir(aboveState, level, blockPos.func_177984_a())) {
            // Only these two block types convert. Any other block under air also ends in PASS.
            if (block == Blocks.field_150349_c || block == Blocks.field_150346_d) {
                // The sound and the block change happen before the side check, so they run on both
                // sides.
                level.func_184133_a(player, blockPos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0f, 1.0f);
                level.func_175656_a(blockPos, Blocks.field_150458_ak.func_176223_P());
                // Wear is applied only when level.field_72995_K is false and a player exists, so a
                // use without a player converts the block and leaves the stack untouched.
                if (!(level.field_72995_K) && player != null) {
                    context.getItemInHand().func_77972_a(1, player);
                }
                // SUCCESS follows any conversion, on both sides.
                return EnumActionResult.SUCCESS;
            }
        }

        return EnumActionResult.PASS;
    }
}
