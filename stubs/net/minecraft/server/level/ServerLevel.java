// Stand-in for the host (1.17+ ServerLevel): a world run by a server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public abstract class ServerLevel extends Level {
    protected final MinecraftServer server;

    protected ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
}
