// Stand-in for the host (1.12 WrongUsageException): a command given the wrong arguments; carries the usage.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String usage, Object... args) { super(usage, args); }
}
