// Stand-in for the host (1.12 WorldServer): the running server world of one dimension; every world here is one.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class WorldServer extends ServerLevel {
    public WorldServer(MinecraftServer server, int dimension) { super(server, net.minecraftforge.common.DimensionManager.createProviderFor(dimension)); }

    public MinecraftServer func_73046_m() { return server; }
    public Entity func_175733_a(UUID uuid) {
        for (Entity e : field_72996_f) if (e.func_110124_au().equals(uuid)) return e;
        return null;
    }
    /** 1.12 spawnParticle from the server to the players near it: particles are not drawn here. */
    public void func_175739_a(net.minecraft.util.EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) { }
}
