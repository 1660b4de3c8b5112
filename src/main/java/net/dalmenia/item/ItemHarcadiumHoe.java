/*
 * Hoe on the HARCADIUM tier with two behaviours. Its hits add a TITAN_PUNCH func_70097_a call with
 * an amount of 300 when the target passes the size, type and ground test. Its right-click turns
 * field_150349_c or field_150346_d into field_150458_ak when there is air above, playing a sound
 * and costing one durability. Unlike the axe, pickaxe and shovel, it keeps the superclass use
 * animation.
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

public class ItemHarcadiumHoe extends HoeItem {

    public ItemHarcadiumHoe(Properties properties) {
        super(TheTitansNeoTiers.HARCADIUM, 46, 0F, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
        if (entity != null) {
            // Any one of these is enough: field_70131_O is at least 6, the target is an
            // EntityTitan, or field_70122_E is false. super.hurtEnemy runs in every case
            // afterwards.
            if (entity.field_70131_O >= 6 || entity instanceof EntityTitan || !entity.field_70122_E) {
                entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                entity.func_70097_a(DamageSource.func_76358_a(attacker), 300);
            }
        }
        return super.hurtEnemy(itemstack, entity, attacker);
    }

    @Override
    public EnumActionResult useOn(UseOnContext context) {
        World level = context.getLevel();
        EntityPlayer player = context.getPlayer();
        BlockPos pos = context.getClickedPos();
        IBlockState blockState = level.func_180495_p(pos);
        Block block = blockState.func_177230_c();
        IBlockState aboveState = level.func_180495_p(pos.func_177984_a());


        // The block above the clicked position must report isAir. If not, the method goes straight
        // to PASS, even for blocks that could be tilled.
        if (aboveState.func_177230_c().isAir(aboveState, level, pos.func_177984_a())) {

            // Only field_150349_c and field_150346_d are converted. Every other block returns PASS
            // here without reaching the superclass's tilling.
            if (block == Blocks.field_150349_c || block == Blocks.field_150346_d) {
                // The sound and the block change run on both sides. Durability is only reduced on
                // the server, and only when the context has a player, so a use without a player
                // converts the block for free.
                level.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
                level.func_175656_a(pos, Blocks.field_150458_ak.func_176223_P());
                if (!level.field_72995_K && player != null) {
                    context.getItemInHand().func_77972_a(1, player);
                }
                // SUCCESS is returned on both client and server once the block qualifies.
                return EnumActionResult.SUCCESS;
            }
        }

        return EnumActionResult.PASS;
    }

}
