/*
 * Spawn egg that spawns an EntityPiglinMinion and stamps onto it the minion type fixed at
 * construction. func_180614_a wraps its arguments in a UseOnContext and forwards them to useOn.
 * useOn does all of its work on the server: it picks the spawn position, spawns through the entity
 * type supplier, then sets the type, heals the minion to max health and uses up one egg.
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
import net.dalmenia.entity.minion.EntityPiglinMinion;

/**
 * A class for spawn eggs for the Piglin Minion, with configurable types
 */
public class ItemPiglinMinionSpawnEgg extends ForgeSpawnEggItem {
    /**
     * Value handed to setMinionType for every minion this egg spawns.
     */
    private final int minionType;

    public ItemPiglinMinionSpawnEgg(Supplier<EntityType<EntityPiglinMinion>> entityType, int minionType, int primaryColor, int secondaryColor, Properties properties) {
        super(entityType, primaryColor, secondaryColor, properties);
        properties.applyTo(this);
        this.minionType = minionType;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World level, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return this.useOn(new UseOnContext(level, player, hand, player.func_184586_b(hand), pos, facing));
    }

    public EnumActionResult useOn(UseOnContext context) {
        World level = context.getLevel();
        if (!(level.field_72995_K)) {
            EntityType<?> entityType = this.getEntityTypeSupplier().get();
            ItemStack itemstack = context.getItemInHand();
            BlockPos blockpos = context.getClickedPos();
            EnumFacing direction = context.getClickedFace();
            IBlockState blockstate = level.func_180495_p(blockpos);
            BlockPos blockpos1;
            // When the clicked block's material is solid, the spawn moves one block out through
            // the clicked face; otherwise the clicked position itself is used.
            if (blockstate.func_185904_a().func_76220_a()) {
                blockpos1 = blockpos.func_177972_a(direction);
            } else {
                blockpos1 = blockpos;
            }
            // The last flag is true only when the position was shifted and the top face was
            // clicked, e.g. clicking the top of a solid block at (0, 64, 0) spawns at (0, 65, 0)
            // with the flag set.
            Entity entity = entityType.spawn((WorldServer) level, itemstack, context.getPlayer(), blockpos1, MobSpawnType.SPAWN_EGG, true, !blockpos.equals(blockpos1) && direction == EnumFacing.UP);

            // Type, health and stack count change only when the spawn yields a minion, so a failed
            // spawn leaves the egg in hand; SUCCESS is returned on both sides regardless.
            if (entity instanceof EntityPiglinMinion) {
                EntityPiglinMinion minion = (EntityPiglinMinion) entity;
                minion.setMinionType(this.minionType);
                minion.func_70606_j(minion.func_110138_aP());
                itemstack.func_190918_g(1);
            }
        }
        return EnumActionResult.SUCCESS;
    }
}
