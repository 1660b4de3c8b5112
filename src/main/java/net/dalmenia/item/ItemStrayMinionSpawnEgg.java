/*
 * A spawn egg for stray minions that stamps each minion it spawns with the variant number fixed at
 * construction. The click entry point func_180614_a wraps its arguments in a UseOnContext and
 * hands them to useOn. useOn spawns only while level.field_72995_K is false. It then sets the
 * minion's variant, sets its health from func_110138_aP and takes one egg from the stack.
 */
package net.dalmenia.item;

import java.util.function.Supplier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.dalmenia.compat.common.ForgeSpawnEggItem;
import net.dalmenia.entity.minion.EntityStrayMinion;

public class ItemStrayMinionSpawnEgg extends ForgeSpawnEggItem {
	private final int minionType;

	public ItemStrayMinionSpawnEgg(Supplier<EntityType<EntityStrayMinion>> entityType, int minionType, int primaryColor, int secondaryColor, Properties properties) {
		super(entityType, primaryColor, secondaryColor, properties);
		properties.applyTo(this);
		this.minionType = minionType;
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World level, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return useOn(new UseOnContext(level, player, hand, player.func_184586_b(hand), pos, facing));
	}

	public EnumActionResult useOn(UseOnContext context) {
		World level = context.getLevel();

		if (!level.field_72995_K) {
			EntityType<?> entityType =  getEntityTypeSupplier().get();
			ItemStack itemStack      = context.getItemInHand();
			BlockPos blockPos        = context.getClickedPos();
			EnumFacing direction     = context.getClickedFace();
			IBlockState blockState   = level.func_180495_p(blockPos);

			// When the clicked block's material passes func_76220_a, the minion is placed in the
			// neighbouring block on the clicked face. Otherwise it is placed in the clicked block
			// itself.
			BlockPos pos = blockState.func_185904_a().func_76220_a() ? blockPos.func_177972_a(direction) : blockPos;

			// The last flag is true only when the position was shifted off the block and the
			// clicked face was UP.
			Entity entity = entityType.spawn(
					  (WorldServer) level,
					  itemStack,
					  context.getPlayer(),
					  pos,
					  MobSpawnType.SPAWN_EGG,
					  true,
					  !blockPos.equals(pos) && direction == EnumFacing.UP
					);

			// A null spawn result fails the instanceof test, so the variant, health and stack
			// changes are skipped and the egg is not used up.
			if (entity instanceof EntityStrayMinion) {
				EntityStrayMinion minion = (EntityStrayMinion) entity;
				minion.setMinionType(minionType);
				minion.func_70606_j(minion.func_110138_aP());
				itemStack.func_190918_g(1);
			}
		}

		// SUCCESS is returned whether or not a minion appeared, including when field_72995_K is
		// true and nothing was attempted.
		return EnumActionResult.SUCCESS;	
	}
}
