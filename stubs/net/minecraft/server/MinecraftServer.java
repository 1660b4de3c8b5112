// Stand-in for the host (the dedicated server): its worlds by dimension (the overworld from the start, any other
// registered one made when first asked for, as Forge's dimension manager does; none for an unregistered one), the
// joined players, the command manager, and the tick that runs every world between a start and an end
// WorldTickEvent. As console it prints what it is told.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer implements ICommandSender {
    public WorldServer[] field_71305_c;
    private final ServerCommandManager commandManager = new ServerCommandManager(this);
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final PrintStream out;
    private int tickCounter;

    public MinecraftServer(PrintStream out) {
        this.out = out;
        this.field_71305_c = new WorldServer[]{new WorldServer(this, 0)};
    }

    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : field_71305_c) if (world.field_73011_w.getDimension() == dimension) return world;
        if (!net.minecraftforge.common.DimensionManager.isDimensionRegistered(dimension)) return null;
        WorldServer world = new WorldServer(this, dimension);
        WorldServer[] worlds = java.util.Arrays.copyOf(field_71305_c, field_71305_c.length + 1);
        worlds[field_71305_c.length] = world;
        field_71305_c = worlds;
        return world;
    }
    public ServerCommandManager func_71187_D() { return commandManager; }
    public List<EntityPlayerMP> getPlayers() { return players; }

    /** A player joins the overworld at its spawn. */
    public EntityPlayerMP joinPlayer(String name) {
        WorldServer world = func_71218_a(0);
        EntityPlayerMP player = new ServerPlayer(this, world, name);
        BlockPos spawn = func_180425_c();
        player.func_70012_b(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
        world.func_72838_d(player);
        players.add(player);
        return player;
    }

    public void tick() {
        tickCounter++;
        for (WorldServer world : field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        }
    }

    @Override public String func_70005_c_() { return "Server"; }
    @Override public BlockPos func_180425_c() { return new BlockPos(0, World.GROUND_Y, 0); }
    @Override public World func_130014_f_() { return func_71218_a(0); }
    @Override public MinecraftServer func_184102_h() { return this; }
    @Override public void func_145747_a(ITextComponent message) { out.println(message.func_150260_c()); }
    @Override public boolean func_70003_b(int permissionLevel, String commandName) { return true; }
    public PrintStream console() { return out; }
}
