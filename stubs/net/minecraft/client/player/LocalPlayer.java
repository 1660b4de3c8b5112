// Stand-in for the host (1.17+ LocalPlayer): the same client player as the 1.12 class it extends.
package net.minecraft.client.player;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.World;

public class LocalPlayer extends EntityPlayerSP {
    public LocalPlayer(World world, String name) { super(world, name); }
}
