// Stand-in for the host (1.12 ICommandSender): who runs a command, where, and where its answers go.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();
    BlockPos func_180425_c();
    World func_130014_f_();
    MinecraftServer func_184102_h();
    void func_145747_a(ITextComponent message);
    boolean func_70003_b(int permissionLevel, String commandName);
}
