/*
 * A held-use item, stacking to one, whose effect depends on the dimension id of the player's world
 * and which acts only when that world's field_72995_K is false. In dimension 1 it looks for any
 * EntityDragon within a box grown by 1024 each way around the player. If it finds none and the
 * player stands near x 0, z 0, it moves the player to dimension 2 at that world's func_175694_M x
 * and z and height 85. Each other case sends the player one translated message, and only the
 * transfer returns SUCCESS.
 */
package net.dalmenia.item;

import java.util.List;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ItemCreepyWitherDoll extends Item {
    public ItemCreepyWitherDoll(Properties properties) {
        properties.stacksTo(1).applyTo(this);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World level, EntityPlayer player, EnumHand hand) {
        // The stack is read before any branch so that every result, PASS or SUCCESS, returns the
        // same held stack.
        ItemStack stack = player.func_184586_b(hand);

        // The player's own world, field_70170_p, is checked here rather than the level argument.
        if (!player.field_70170_p.field_72995_K) {
            if (player.field_70170_p.field_73011_w.getDimension() == 1) {
                List<EntityDragon> list = player.field_70170_p
                        .func_72872_a(EntityDragon.class, player.func_174813_aQ().func_72314_b(1024.0D, 1024.0D, 1024.0D));

                // Any dragon in range blocks the trip and only sends the killdragon message.
                if (!list.isEmpty()) {
                    player.func_145747_a(new TextComponentTranslation(
                            "item.thetitans.creepy_wither_doll.end.killdragon"));
                } else if (player.field_70165_t < 5.0D && player.field_70165_t > -5.0D && player.field_70161_v < 5.0D
                        && player.field_70161_v > -5.0D) {
                    // The position test is strict on both axes: x and z must each lie strictly
                    // between -5 and 5, so a player at exactly x 5.0 gets the pos message instead.
                    player.func_145747_a(new TextComponentTranslation("item.thetitans.creepy_wither_doll.end.to"));
                    // func_70024_g is called with 3.0 on the vertical before the dimension change.
                    player.func_70024_g(0.0D, 3.0D, 0.0D);

                    WorldServer serverLevel = (WorldServer) player.field_70170_p;
                    MinecraftServer server = serverLevel.func_73046_m();
                    // Only the x and z of the dimension 2 world's func_175694_M position are used;
                    // the height is always 85.
                    WorldServer voidLevel = server.func_71218_a(2);
                    BlockPos spawnPos = voidLevel.func_175694_M();
                    EntityPlayerMP serverPlayer = (EntityPlayerMP) player;

                    serverPlayer.func_184204_a(2);
                    serverPlayer.func_70634_a((double) spawnPos.func_177958_n(), 85.0D,
                            (double) spawnPos.func_177952_p());
                    serverPlayer.field_70177_z = player.field_70177_z;
                    serverPlayer.field_70125_A = player.field_70125_A;
                    // The sole SUCCESS path; every message branch falls through to PASS below.
                    return new ActionResult<>(EnumActionResult.SUCCESS, stack);
                } else {
                    player.func_145747_a(new TextComponentTranslation("item.thetitans.creepy_wither_doll.end.pos"));
                }
            } else if (player.field_70170_p.field_73011_w.getDimension() == 3) {
                player.func_145747_a(new TextComponentTranslation("item.thetitans.creepy_wither_doll.nowhere"));
            } else if (player.field_70170_p.field_73011_w.getDimension() == 2) {
                player.func_145747_a(new TextComponentTranslation("item.thetitans.creepy_wither_doll.void"));
            } else {
                player.func_145747_a(new TextComponentTranslation("item.thetitans.creepy_wither_doll.other"));
            }
        }

        // Also reached when field_72995_K is true, where nothing else happens.
        return new ActionResult<>(EnumActionResult.PASS, stack);
    }
}
