// Stand-in for the host (1.12 WorldServer): the running server world; every world here is one.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class WorldServer extends ServerLevel {
    public WorldServer(MinecraftServer server) { super(server); }

    public MinecraftServer func_73046_m() { return server; }
}
