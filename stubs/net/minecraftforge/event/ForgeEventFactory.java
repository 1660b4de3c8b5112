// Stand-in for the host (Forge ForgeEventFactory): the Forge hooks the mod calls, answered as Forge does when no
// handler changes the outcome.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.entity.LivingEntity;

public class ForgeEventFactory {
    /** Whether the entity may change the world: the world's mobGriefing rule. */
    public static boolean getMobGriefingEvent(World world, Entity entity) { return world.func_82736_K().func_82766_b("mobGriefing"); }
    /** A nock result set by a handler; there is none, so drawing goes on as the item decides. */
    public static ActionResult<ItemStack> onArrowNock(ItemStack item, World world, EntityPlayer player, EnumHand hand, boolean hasAmmo) { return null; }
    /** The notice that an entity was converted into another; nothing here listens for it. */
    public static void onLivingConvert(LivingEntity entity, LivingEntity outcome) { }
}
