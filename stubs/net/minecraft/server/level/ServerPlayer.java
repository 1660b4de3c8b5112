// Stand-in for the host (1.17+ ServerPlayer): the same joined player under 1.17+ names.
package net.minecraft.server.level;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class ServerPlayer extends EntityPlayerMP {
    public ServerPlayer(MinecraftServer server, WorldServer world, String name) { super(server, world, name); }

}
