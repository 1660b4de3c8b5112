/*
 * A spawn egg that places an Endermite minion and stamps it with the minionType fixed when this
 * egg was built. The legacy func_180614_a click callback builds a UseOnContext and forwards it to
 * useOn, which acts only when field_72995_K is false. A spawned entity of the expected class gets
 * its type set, receives the func_110138_aP value through func_70606_j, and costs one item from
 * the stack.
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
import net.dalmenia.entity.minion.EntityEndermiteMinion;

public class ItemEndermiteMinionSpawnEgg extends ForgeSpawnEggItem {
    /**
     * Set once in the constructor and copied onto every minion this egg spawns, so eggs for one
     * entity type differ only by this value.
     */
    private final int minionType;

    public ItemEndermiteMinionSpawnEgg(Supplier<EntityType<EntityEndermiteMinion>> entityType, int minionType, int primaryColor, int secondaryColor, Properties properties) {
        super(entityType, primaryColor, secondaryColor, properties);
        // The same Properties go to both the superclass constructor and applyTo on this item.
        properties.applyTo(this);
        this.minionType = minionType;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing face, float hitX, float hitY, float hitZ) {
        // Converts the old callback's arguments into a context using the stack in the given hand;
        // hitX, hitY and hitZ are dropped.
        return useOn(new UseOnContext(world, player, hand, player.func_184586_b(hand), pos, face));
    }

    public EnumActionResult useOn(UseOnContext context) {
        World world = context.getLevel();
        if (!world.field_72995_K) {
            EntityType<?> entityType = getEntityTypeSupplier().get();
            ItemStack itemStack = context.getItemInHand();
            BlockPos blockPos = context.getClickedPos();
            EnumFacing direction = context.getClickedFace();
            IBlockState blockState = world.func_180495_p(blockPos);
            // If func_76220_a on the clicked block's material is true, the spawn moves one block
            // out through the clicked face; otherwise the clicked position is used. Clicking the
            // east face of such a block at (0, 70, 0) spawns at (1, 70, 0).
            BlockPos spawnPos = !blockState.func_185904_a().func_76220_a()
                    ? blockPos
                    : blockPos.func_177972_a(direction);

            // The last argument is true only for the moved-and-UP case, a spawn resting on top of
            // the clicked block.
            Entity entity = entityType.spawn(
                    (WorldServer) world,
                    itemStack,
                    context.getPlayer(),
                    spawnPos,
                    MobSpawnType.SPAWN_EGG,
                    true,
                    !blockPos.equals(spawnPos) && direction == EnumFacing.UP);

            // A null or unexpected result leaves the stack untouched and the minion unconfigured.
            if (entity instanceof EntityEndermiteMinion) {
                EntityEndermiteMinion minion = (EntityEndermiteMinion) entity;
                minion.setMinionType(minionType);
                minion.func_70606_j(minion.func_110138_aP());
                itemStack.func_190918_g(1);
            }
        }

        // Returned regardless of side or of whether the spawn worked.
        return EnumActionResult.SUCCESS;
    }
}
