// Stand-in for the host (1.12 EntityPlayerMP): a player joined to the server; chat sent to it is printed.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.player.Player;

public class EntityPlayerMP extends Player {
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
    }

    @Override public MinecraftServer func_184102_h() { return field_71133_b; }
    @Override public void func_145747_a(net.minecraft.util.text.ITextComponent message) {
        field_71133_b.console().println("[to " + func_70005_c_() + "] " + message.func_150260_c());
    }
}
