/*
 * A spawn egg for titans that looks up its entity type by registry id each time it is used instead
 * of holding the type. func_180614_a wraps the click in a UseOnContext for useOn. useOn returns
 * FAIL when getEntityType gives null. Otherwise, while level.field_72995_K is false, it spawns the
 * entity, sets a titan's health through setTitanHealth, runs the OnSpawned callback and takes one
 * egg. specialId is only stored and read back through getSpecialId. initializeClient hands over
 * the special item renderer's extensions.
 */
package net.dalmenia.item;

import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.dalmenia.compat.client.extensions.common.IClientItemExtensions;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.render.item.TitanSpecialItemRenderer;

public class ItemTitanSpawnEgg extends Item {
    private ResourceLocation entityId;
    private int specialId;
    /**
     * The callback runs after each successful spawn. The two-argument constructor supplies a
     * callback that does nothing and a specialId of 0.
     */
    private OnSpawned onSpawned;
    public ItemTitanSpawnEgg(Properties properties, ResourceLocation entityId, int specialId, OnSpawned onSpawned) {
    	properties.applyTo(this);
        this.entityId = entityId;
        this.specialId = specialId;
        this.onSpawned = onSpawned;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(TitanSpecialItemRenderer.createExtensions());
    }

    public ItemTitanSpawnEgg(Properties properties, ResourceLocation entityId) {
        this(properties, entityId, 0, (level, entity) -> {});
    }
    
    public EntityType<?> getEntityType() {
        // The id is resolved on every call, so it only needs to be registered by the time the egg
        // is used.
        return BuiltInRegistries.ENTITY_TYPE.get(this.entityId);
    }

    public int getSpecialId() {
    	return this.specialId;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World level, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return useOn(new UseOnContext(level, player, hand, player.func_184586_b(hand), pos, facing));
    }

    public EnumActionResult useOn(UseOnContext context) {
        EntityType<?> entityType = getEntityType();

        if (entityType == null) {
            return EnumActionResult.FAIL;
        } else {
            World level = context.getLevel();

            if (!level.field_72995_K) {
                ItemStack itemStack = context.getItemInHand();
                BlockPos blockPos = context.getClickedPos();
                EnumFacing direction = context.getClickedFace();
                IBlockState blockState = level.func_180495_p(blockPos);
                BlockPos pos;
                // When the clicked block's material passes func_76220_a, the spawn moves to the
                // neighbouring block on the clicked face. Otherwise it stays in the clicked block.
                if (blockState.func_185904_a().func_76220_a()) {
                    pos = blockPos.func_177972_a(direction);
                } else {
                    pos = blockPos;
                }

                // The last flag is true only when the position was shifted and the clicked face
                // was UP.
                Entity entity = entityType.spawn((WorldServer) level, itemStack, context.getPlayer(), pos, MobSpawnType.SPAWN_EGG, true, !blockPos.equals(pos) && direction == EnumFacing.UP);
                // A null spawn skips the health change, the callback and the stack shrink, yet
                // SUCCESS is still returned.
                if (entity != null) {
                    if (entity instanceof EntityTitan) {
                        EntityTitan titan = (EntityTitan) entity;
                        // Only titans get their health set, through setTitanHealth with
                        // func_110138_aP; other entity types keep the health they spawned with.
                        titan.setTitanHealth(titan.func_110138_aP());
                    }

                    // The callback runs before the stack shrinks and gets the level cast to
                    // WorldServer.
                    onSpawned.onSpawned((WorldServer) level, entity);
                    itemStack.func_190918_g(1);
                }
            }

            return EnumActionResult.SUCCESS;
        }
    }

    /**
     * A hook run once for each entity this egg spawns, given the server level and the new entity.
     */
    public interface OnSpawned {
        void onSpawned(WorldServer level, Entity entity);
    }
}
