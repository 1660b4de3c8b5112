// Stand-in for the host (1.17+ Player): the same player under 1.17+ names.
package net.minecraft.world.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class Player extends EntityPlayer {
    protected Player(World world, String name) { super(world, name); }

}
