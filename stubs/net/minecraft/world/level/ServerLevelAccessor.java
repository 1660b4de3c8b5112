// Stand-in for the host (ServerLevelAccessor): a world that a server runs, and the server world behind it.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelReader {
    ServerLevel m_6018_();
    default ServerLevel getLevel() { return m_6018_(); }
}
