/*
 * Implements the titanstr command, which places a named titan structure through
 * TitanStructureManager at the sender's position or at given integer coordinates and reports the
 * outcome, with tab completion for the name.
 */
package net.dalmenia.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.dalmenia.structure.TitanStructureManager;

public class CommandTitanStr extends CommandBase
{
	@Override
	public String func_71517_b() {
		return "titanstr";
	}

	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/titanstr <zombie|ske|creeper|spider|slime|ender> [x y z]";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// Only one argument (the name) or four (name plus x y z) are accepted, so two or three
		// coordinates give the usage error.
		if(args.length != 1 && args.length != 4)
			throw new WrongUsageException(this.func_71518_a(sender));
		

		BlockPos pos = sender.func_180425_c();
		// Parses with func_175755_a, so "/titanstr zombie 10 64 -5" yields (10, 64, -5); otherwise
		// the sender's own position stays.
		if (args.length == 4)pos = new BlockPos(func_175755_a(args[1]),func_175755_a(args[2]),func_175755_a(args[3]));
		

		World world = sender.func_130014_f_();
		// A false result from placeByName, called with true as its last argument, becomes a
		// CommandException naming the requested structure.
		if (!TitanStructureManager.placeByName(world,args[0], pos, true)) {
			throw new CommandException("未知或无法加载泰坦建筑: " + args[0]);
		}
		sender.func_145747_a(new TextComponentString("已强制开始生成泰坦建筑 " + args[0] + " 于 "
				+ pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p()));
	}

	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
			BlockPos targetPos) {
		// Completes only the first argument, against getCommandNames; coordinates get no
		// suggestions.
		if (args.length == 1)return func_175762_a(args, TitanStructureManager.getCommandNames());
		return Collections.emptyList();
	}
}
