/*
 * Spawn egg for EntityHuskMinion that gives each minion the minionType fixed at construction. The
 * older func_180614_a entry wraps its arguments in a UseOnContext and calls useOn, so both paths
 * share one spawning routine. On the server, useOn picks a position, spawns through the supplied
 * EntityType, then sets the type, passes func_110138_aP() to func_70606_j, and shrinks the stack.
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
import net.dalmenia.entity.minion.EntityHuskMinion;

public class ItemHuskMinionSpawnEgg extends ForgeSpawnEggItem {

    private final int minionType;

    public ItemHuskMinionSpawnEgg(Supplier<EntityType<EntityHuskMinion>> typeIn, int minionType, int primaryColor, int secondaryColor, Properties builder) {
        super(typeIn, primaryColor, secondaryColor, builder);
        // The properties are applied to this item again after the superclass constructor has run.
        builder.applyTo(this);
        this.minionType = minionType;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The hit coordinates are dropped; UseOnContext only receives the position and face.
        return this.useOn(new UseOnContext(worldIn, player, hand, player.func_184586_b(hand), pos, facing));

    }

    public EnumActionResult useOn(UseOnContext context) {
        World level = context.getLevel();
        // Spawning only happens when field_72995_K is false. The WorldServer cast below depends on
        // this check.
        if (!level.field_72995_K) {
            EntityType<?> entityType = (EntityType) getEntityTypeSupplier().get();
            ItemStack itemStack = context.getItemInHand();
            BlockPos blockPos = context.getClickedPos();
            EnumFacing direction = context.getClickedFace();
            IBlockState blockState = level.func_180495_p(blockPos);
            BlockPos pos;
            // When func_76220_a is true for the clicked block's material, the minion goes to the
            // neighbour across the clicked face. Otherwise it uses the clicked position itself.
            if (blockState.func_185904_a().func_76220_a()) {
                pos = blockPos.func_177972_a(direction);
            } else {
                pos = blockPos;
            }

            // The last flag is true only when the position moved and the clicked face is UP,
            // meaning the minion was placed on top of a block.
            Entity entity = entityType.spawn((WorldServer) level, itemStack, context.getPlayer(), pos, MobSpawnType.SPAWN_EGG, true, !blockPos.equals(pos) && direction == EnumFacing.UP);
            // The stack shrinks only when the spawn returns an EntityHuskMinion. A null result or
            // another type uses up nothing.
            if (entity instanceof EntityHuskMinion) {
                final EntityHuskMinion minion = (EntityHuskMinion) entity;
                minion.setMinionType(minionType);
                minion.func_70606_j(minion.func_110138_aP());
                itemStack.func_190918_g(1);
            }

        }
        // SUCCESS is returned on both sides, even when nothing spawned.
        return EnumActionResult.SUCCESS;
    }

}
