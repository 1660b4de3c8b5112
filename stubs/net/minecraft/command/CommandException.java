// Stand-in for the host (1.12 CommandException): a command's failure, shown to its sender.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... args) { super(args.length == 0 ? message : String.format(message, args)); }
}
