// Stand-in for the host (UseOnContext): who used which stack in which hand on which block face.
package net.minecraft.world.item.context;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class UseOnContext {
    private final World level;
    private final EntityPlayer player;
    private final EnumHand hand;
    private final ItemStack stack;
    private final BlockPos pos;
    private final EnumFacing face;

    /**
     * The stack is passed in, unlike the real class, which reads it from the player's hand, so the
     * two may differ here.
     */
    public UseOnContext(World level, EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face) {
        this.level = level; this.player = player; this.hand = hand; this.stack = stack; this.pos = pos; this.face = face;
    }

    public World getLevel() { return level; }
    public EntityPlayer getPlayer() { return player; }
    public EnumHand getHand() { return hand; }
    public ItemStack getItemInHand() { return stack; }
    public BlockPos getClickedPos() { return pos; }
    public EnumFacing getClickedFace() { return face; }
}
