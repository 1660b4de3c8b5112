/*
 * Adminium hoe with the glint. Like the other Adminium tools it adds a huge bonus hit against
 * tall, titan or airborne targets, here 1.0E9 damage with a quieter sound. Its useOn tills one of
 * two ground blocks when air is directly above, and passes on any other block.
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

public class ItemAdminiumHoe extends HoeItem {
   public ItemAdminiumHoe(Properties properties) {
      super(TheTitansNeoTiers.ADMINIUM, 1000000000, Float.MAX_VALUE, properties);
   }

   public boolean isFoil(ItemStack stack) {
      return true;
   }

   @Override
   public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
      // These are the same three target conditions as the other Adminium tools. The parent's
      // hurtEnemy still runs afterwards, and its result is returned.
      if (entity != null && (entity.field_70131_O >= 6.0F || entity instanceof EntityTitan || !entity.field_70122_E)) {
         entity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0F, 1.0F);
         entity.func_70097_a(DamageSource.func_76358_a(attacker), 1.0E9F);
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
      // Both conditions must hold: air directly above the clicked block, and the block being one
      // of the two listed.
      if (aboveState.func_177230_c().isAir(aboveState, level, blockPos.func_177984_a()) && (block == Blocks.field_150349_c || block == Blocks.field_150346_d)) {
         // The sound and the block change happen on both sides. Only the wear below is limited to
         // the server.
         level.func_184133_a(player, blockPos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
         level.func_175656_a(blockPos, Blocks.field_150458_ak.func_176223_P());
         // Only the server calls func_77972_a with 1 on the held stack, and only when a player is
         // present. A null player still gets the block changed and SUCCESS.
         if (!level.field_72995_K && player != null) {
            context.getItemInHand().func_77972_a(1, player);
         }

         return EnumActionResult.SUCCESS;
      } else {
         return EnumActionResult.PASS;
      }
   }
}
