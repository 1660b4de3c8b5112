// Stand-in for the host (1.12 CommandBase): permission check and argument helpers for commands.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }
    @Override public List<String> func_71514_a() { return Collections.emptyList(); }
    @Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }
    @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) { return Collections.emptyList(); }

    public static int func_175755_a(String input) throws NumberInvalidException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            // The game throws here with a translation key and the input as its argument; this stub
            // builds an English sentence instead.
            throw new NumberInvalidException("'" + input + "' is not a valid number");
        }
    }

    public static List<String> func_175762_a(String[] args, Collection<?> candidates) {
        String last = args[args.length - 1];
        List<String> out = new ArrayList<>();
        for (Object c : candidates) if (String.valueOf(c).regionMatches(true, 0, last, 0, last.length())) out.add(String.valueOf(c));
        return out;
    }
}
