// Stand-in for the host (1.17+ ServerLevel): a world run by a server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class ServerLevel extends Level implements ServerLevelAccessor {
    protected final MinecraftServer server;

    /**
     * Takes only a server and a provider, unlike the game's much longer constructor.
     */
    protected ServerLevel(MinecraftServer server, WorldProvider provider) {
        super(false, provider);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
}
