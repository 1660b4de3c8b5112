/*
 * Single-stack item that, when used on the server, reads the player's dimension id and either
 * sends a translated message or moves the player to dimension 3. In dimension 1 it refuses while
 * any EntityDragon lies within 1024 blocks of the player, and otherwise requires the player to
 * stand near x = 0, z = 0. The player then goes to dimension 3's spawn x and z at height 128,
 * keeping yaw and pitch. Only that move returns SUCCESS; every message path, and every client
 * call, returns PASS.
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

public class ItemRngRelinquisher extends Item {
	public ItemRngRelinquisher(Properties properties) {
		properties.stacksTo(1).applyTo(this);
	}

	public ActionResult<ItemStack> use(World level, EntityPlayer player, EnumHand hand) {
		// use simply forwards to func_77659_a, so both entry points behave the same.
		return this.func_77659_a(level, player, hand);
	}

	public ActionResult<ItemStack> func_77659_a(World level, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if(!player.field_70170_p.field_72995_K) {
			int dimension = player.field_70170_p.field_73011_w.getDimension();
			if(dimension == 1) {
				List<EntityDragon> entities = player.field_70170_p.func_72872_a(EntityDragon.class,player.func_174813_aQ().func_72314_b(1024.0D,1024.0D,1024.0D));
				if(!entities.isEmpty()) {
					player.func_145747_a(new TextComponentTranslation("item.thetitans.rng_relinquisher.end.killdragon",new Object[0]));
				} else if(player.field_70165_t < 5.0F && player.field_70165_t > -5.0F && player.field_70161_v < 5.0F && player.field_70161_v > -5.0F) {
					player.func_145747_a(new TextComponentTranslation("item.thetitans.rng_relinquisher.end.to",new Object[0]));
					player.func_70024_g(0,3D,0);
					WorldServer serverLevel = (WorldServer)player.field_70170_p;
					MinecraftServer server = serverLevel.func_73046_m();
					WorldServer nowhereLevel = server.func_71218_a(3);
					BlockPos spawnPos = nowhereLevel.func_175694_M();
					EntityPlayerMP serverPlayer = (EntityPlayerMP)player;
					serverPlayer.func_184204_a(3);
					// Height is fixed at 128, and only the spawn point's x and z are used.
					serverPlayer.func_70634_a((double)spawnPos.func_177958_n(), 128.0D, (double)spawnPos.func_177952_p());
					serverPlayer.field_70177_z = player.field_70177_z;
					serverPlayer.field_70125_A = player.field_70125_A;
					return new ActionResult<>(EnumActionResult.SUCCESS, stack);
				} else {
					player.func_145747_a(new TextComponentTranslation("item.thetitans.rng_relinquisher.end.pos",new Object[0]));
				}
			} else if(dimension == 3) {
				player.func_145747_a(new TextComponentTranslation("item.thetitans.rng_relinquisher.nowhere",new Object[0]));
			} else {
				player.func_145747_a(new TextComponentTranslation("item.thetitans.rng_relinquisher.other",new Object[0]));
			}
		}
		return new ActionResult<>(EnumActionResult.PASS, stack);
	}
}
