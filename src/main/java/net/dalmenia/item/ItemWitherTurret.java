/*
 * Single-stack item that spawns a turret entity on the clicked block. useOn asks getEntity for the
 * entity, which lets subclasses pick the turret kind while sharing placement. It then centres the
 * entity on top of the clicked block, copies the stack's Unbreaking level into it, and puffs
 * smoke. It adds the entity to the world only when level.field_72995_K is false. Finally it uses
 * up one item unless the player's func_184812_l_() is true.
 */
package net.dalmenia.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.dalmenia.entity.EntityWitherTurret;

public class ItemWitherTurret extends Item {
    public ItemWitherTurret(Properties properties) {
        // applyTo writes the one-per-stack limit straight into this item.
        properties.stacksTo(1).applyTo(this);
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        return true;
    }

    public int getEnchantmentValue() {
        return 50;
    }

    /**
     * useOn calls this once per use, so an override changes only which entity is placed.
     */
    public EntityWitherTurret getEntity(World level) {
        return new EntityWitherTurret(level);
    }

    public EnumActionResult useOn(UseOnContext context) {
        World level = context.getLevel();
        EntityPlayer player = context.getPlayer();
        ItemStack itemStack = context.getItemInHand();
        BlockPos blockPos = context.getClickedPos();

        EntityWitherTurret entity = this.getEntity(level);

        // The entity goes on the centre of the clicked block's top face: clicking (10, 64, -3)
        // places it at (10.5, 65, -2.5).
        entity.func_70107_b(blockPos.func_177958_n() + 0.5d, blockPos.func_177956_o() + 1d, blockPos.func_177952_p() + 0.5);
        entity.setPlayerCreated(true);
        int durabilityLevel = 0;
        if (durabilityLevel > 0) entity.durabilityLevel = durabilityLevel;
        int ferocityLevel = 0;
        if (ferocityLevel > 0) entity.ferocityLevel = ferocityLevel;
        int maniacLevel = 0;
        if (maniacLevel > 0) entity.maniacLevel = maniacLevel;
        int unstabilityLevel = 0;
        if (unstabilityLevel > 0) entity.unstabilityLevel = unstabilityLevel;
        int shurakinLevel = 0;
        if (shurakinLevel > 0) entity.shurakinLevel = shurakinLevel;
        // The stack's Unbreaking level reaches the entity only when it is above 0.
        int unbreakingLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.UNBREAKING, itemStack);
        if (unbreakingLevel > 0) entity.unbreakingLevel = unbreakingLevel;
        int titanKillerLevel = 0;
        if (titanKillerLevel > 0) entity.titanKillerLevel = titanKillerLevel;
        // 500 smoke particles fill a box three entity widths across and one block taller than the
        // entity, with no speed.
        for (int i = 0; i < (int) (500); ++i) {
            level.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, entity.field_70165_t + (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * entity.field_70130_N * 3, entity.field_70163_u + entity.field_70170_p.field_73012_v.nextDouble() * (entity.field_70131_O + 1D), entity.field_70161_v + (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * entity.field_70130_N * 3, 0, 0,
                    0
            );
        }
        // The particles above and the stack change below run on both sides, while the spawn
        // happens only on this side.
        if (!(level.field_72995_K)) level.func_72838_d(entity);
        // One item is consumed unless there is a player and player.func_184812_l_() is true.
        if (player == null || !(player.func_184812_l_())) itemStack.func_190918_g(1);
        // SUCCESS is returned for every click, whatever block was hit.
        return EnumActionResult.SUCCESS;
    }
}
