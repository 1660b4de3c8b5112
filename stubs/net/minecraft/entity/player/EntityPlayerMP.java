// Stand-in for the host (1.12 EntityPlayerMP): a player joined to the server, with its hands on the server; chat sent
// to it is printed, and it can change worlds. Client and server are one program here, so it is the client's player too.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.player.Player;

public class EntityPlayerMP extends net.minecraft.client.player.LocalPlayer {
    public final MinecraftServer field_71133_b;
    public final net.minecraft.server.management.PlayerInteractionManager field_71134_c;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
        this.field_71134_c = new net.minecraft.server.management.PlayerInteractionManager(this);
    }

    @Override public MinecraftServer func_184102_h() { return field_71133_b; }
    @Override public void func_145747_a(net.minecraft.util.text.ITextComponent message) {
        field_71133_b.console().println("[to " + func_70005_c_() + "] " + message.func_150260_c());
    }

    /** Leaves this world for the server's world of the given dimension, at the same position. */
    public net.minecraft.entity.Entity func_184204_a(int dimension) {
        WorldServer target = field_71133_b.func_71218_a(dimension);
        if (target == field_70170_p) return this;
        field_70170_p.field_72996_f.remove(this);
        field_70170_p.field_73010_i.remove(this);
        target.func_72838_d(this);
        // the client, told at once, follows its player into the new world
        if (net.minecraft.client.Minecraft.getInstance().player == this) net.minecraft.client.Minecraft.getInstance().setLevel(target, this);
        return this;
    }
}
