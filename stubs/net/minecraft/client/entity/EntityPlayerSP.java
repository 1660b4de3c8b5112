// Stand-in for the host (1.12 EntityPlayerSP): the player of this client.
package net.minecraft.client.entity;

import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;

public class EntityPlayerSP extends Player {
    public EntityPlayerSP(World world, String name) { super(world, name); }

    /** The hurt tilt of the camera starts straight ahead. */
    public void func_70057_ab() { field_70739_aP = 0.0F; }
}
